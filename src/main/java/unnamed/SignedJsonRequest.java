/*
 * Volley JSON request that keeps the parent's constructors and retry option but passes its body
 * through FileUtils4.gzipCompress and adds one decoded header to the parent's headers.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignedJsonRequest extends JsonApiRequest2 {
    
    public SignedJsonRequest(int method, String url, JSONObject jsonRequest,
                             String contentType,
                             Callbacks.SuccessListener<JSONObject> listener,
                             Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, contentType, listener, errorListener);
    }
    
    public SignedJsonRequest(int method, String url, JSONObject jsonRequest,
                             String contentType,
                             Callbacks.SuccessListener<JSONObject> listener,
                             Callbacks.ErrorListener errorListener,
                             int retryMaxTimes) {
        super(method, url, jsonRequest, contentType, listener, errorListener, retryMaxTimes);
    }
    
    @Override
    public byte[] getBody() {
        // The parent builds the body first, and the conversion runs on that result at each getBody
        // call, so the sent bytes differ from the JSON text given to the constructor.
        byte[] postBody = super.getBody();
        return FileUtils4.gzipCompress(postBody);
    }
    
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copying into a new HashMap lets put work even if the parent returns an unmodifiable map,
        // and leaves the parent's map unchanged.
        Map<String, String> map = new HashMap<>(super.getHeaders());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }
}
