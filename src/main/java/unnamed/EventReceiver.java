package unnamed;

import org.json.JSONObject;

/**
 * Takes the SDK's events: dispatch() keeps one, flush() sends what is kept, postData() posts one batch.
 */
public interface EventReceiver {
    void dispatch(String type, JSONObject data);

    void flush();

    void postData(JSONObject data);
}
