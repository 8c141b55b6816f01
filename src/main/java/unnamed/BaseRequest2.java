package unnamed;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the requests built from an {@link ApiRequest.Builder} that read their signed body text and JSON
 * parameters under these names; sent through Volley as a JSON request unless the subclass sends itself.
 */
public abstract class BaseRequest2 extends ApiRequest {

    /** The answer code of a successful call. */
    public static final int SUCCESS_CODE = 0;

    public BaseRequest2(ApiRequest.Builder builder) {
        super(builder);
    }

    public String getBodyText(boolean shouldCompress) throws JSONException {
        return buildRequestBody(shouldCompress);
    }

    public JSONObject getJsonParams() {
        return buildParams();
    }

    @Override
    public Request<?> createRequest(String requestBody, JSONObject params) {
        return new JsonApiRequest.JsonResponseRequest(method, url, params, requestBody, shouldCache,
                successListener, errorListener, SUCCESS_CODE);
    }
}
