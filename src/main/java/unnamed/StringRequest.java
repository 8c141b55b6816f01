/*
 * Volley request that turns the raw response body into a String and delivers it as a successful
 * Response carrying cache metadata from the response headers. Both constructors pass method, URL
 * and listeners straight to JsonRequest; the shorter one leaves the method choice to the parent.
 */
package unnamed;




import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import java.io.UnsupportedEncodingException;

public class StringRequest
        extends JsonRequest {
    public StringRequest(int paramMethod,
                         String paramString,
                         Callbacks.SuccessListener<String> paramSuccessListener,
                         Callbacks.ErrorListener paramErrorListener) {
        super(paramMethod, paramString, paramSuccessListener, paramErrorListener);
    }

    public StringRequest(String paramString,
                         Callbacks.SuccessListener<String> paramSuccessListener,
                         Callbacks.ErrorListener paramErrorListener) {
        super(paramString, paramSuccessListener, paramErrorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse paramNetworkResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        try {
            // Decodes the body with the charset named by the decoded string; if that name is not
            // supported, it falls back to the platform default charset rather than failing the
            // request.
            str = new String(paramNetworkResponse.data,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            str = new String(paramNetworkResponse.data);
        }
        // parseCacheHeaders builds a cache entry from the response headers, such as expiry and
        // ETag, so Volley can cache this result.
        Response localResponse = Response.success(str, HttpHeaderParser.parseCacheHeaders(paramNetworkResponse));
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178866L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localResponse;
    }
}
