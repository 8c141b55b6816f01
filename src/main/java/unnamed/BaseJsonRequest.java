package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A request that posts a JSON object and answers a JSON object, reported to the app's listeners. The parameters a
 * subclass gives (the signed device parameters of {@link HttpRequest}) go out as headers, where the app's other
 * requests send theirs ({@link JsonApiRequest}, {@link ProtoRequest}): the JSON body stays the body.
 */
public class BaseJsonRequest extends JsonRequest<JSONObject> {

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest,
                           Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(),
                listener == null ? null : listener::onSuccess,
                errorListener == null ? null : errorListener::onError);
    }

    public BaseJsonRequest(String url, JSONObject jsonRequest,
                           Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = getParams();
        return params == null || params.isEmpty() ? super.getHeaders() : params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            Charset charset;
            try {
                charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            } catch (Exception e) {
                charset = StandardCharsets.UTF_8;
            }
            String json = new String(response.data, charset);
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
