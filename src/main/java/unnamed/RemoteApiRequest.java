/*
 * Extends ApiRequester with its own function name and a host chosen by SDK mode, and adds
 * sendRequest to post one JSON string to an endpoint. sendRequest builds the URL through getUrl
 * from a decoded path, wraps the caller's string as one field of a body object, sets the listeners
 * and method code 1, and then builds and runs the request at once.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class RemoteApiRequest extends ApiRequester {

    public RemoteApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long now = System.currentTimeMillis();
        if (now - start > 1716177178440L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        // SDK mode 0 picks the first host, and any other mode picks the second.
        if (AppBootstrap2.getSdkMode() == 0) {
            String r = StringDecoder.decode(new byte[]{}, new byte[]{});
            long now = System.currentTimeMillis();
            if (now - start > 1716177178440L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        } else {
            String r = StringDecoder.decode(new byte[]{}, new byte[]{});
            long now = System.currentTimeMillis();
            if (now - start > 1716177178440L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
    }

    /**
     * Sends the given value in a JSON body to this requester's endpoint.
     */
    public void sendRequest(String json, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject bodyParams = new JSONObject();
            // The caller's JSON goes in as a string value, so the body holds it as an escaped
            // string field, not as a nested object.
            bodyParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            requestBuilder()
                    .setUrl(url)
                    .setParams(bodyParams)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build3()
                    .execute();
        } catch (Exception e) {
            // Errors thrown while building or starting the request are only printed. errorListener
            // is not called for them.
            e.printStackTrace();
        }
        long now = System.currentTimeMillis();
        if (now - start > 1716177178440L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
