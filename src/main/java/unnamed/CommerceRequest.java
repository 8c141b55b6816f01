/*
 * Sends requests to a commerce host path through the ApiRequester builder and passes the caller's
 * success and error listeners straight through. The two send methods build the request the same
 * way except for the method code given to setMethod.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest extends ApiRequester {
    private final String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void postData(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        // The URL is resolved on each call, and each call builds and executes a new request
        // without reusing an earlier builder.
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(url).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build3().execute();
    }

    public void getData(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(url).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(0).build3().execute();
    }
}
