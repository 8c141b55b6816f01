package unnamed;

/**
 * Event bus message carrying a code.
 */
public class CodeEvent {

    public final int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
