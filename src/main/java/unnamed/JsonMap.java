package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object that keeps its names in the order they were put (org.json's JSONObject keeps insertion order),
 * with typed put methods that return the object for chaining.
 */
public class JsonMap extends JSONObject {

    public JsonMap() {
        super();
    }

    public JsonMap putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public JsonMap putValue(String name, Object value) throws JSONException {
        put(name, value);
        return this;
    }
}
