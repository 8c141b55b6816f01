package unnamed;

/**
 * Event bus message from a web page: what happened and its JSON data.
 */
public class WebEvent {

    public final int what;
    public final String json;

    public WebEvent(int what, String json) {
        this.what = what;
        this.json = json;
    }


}
