package unnamed;

import org.json.JSONObject;

/**
 * Where the SDK's stored statistics are sent: posts one batch (the JSON the stat reporter built).
 */
public interface Flushable {
    void postData(JSONObject data);
}
