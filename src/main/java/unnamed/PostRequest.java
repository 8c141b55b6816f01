/*
 * Sends JSON requests through the ApiRequester base class: postJson resolves a URL with getUrl,
 * then sets the body, the listeners and method code 1 on the base class's request builder before
 * building and executing it. Results reach the caller only through the supplied success and error
 * listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class PostRequest extends ApiRequester {

    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The Context is passed straight to ApiRequester; this class keeps no state of its own besides
     * the endpoint string.
     */
    public PostRequest(Context context) { super(context); }

    /**
     * Supplies ApiRequester with this requester's name, a fixed string from StringDecoder.
     */
    @Override
    public String getFunName() {
        long now = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716177178136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * body is passed unchanged as the request parameters and the listeners go to the builder as
     * given, so this method itself reports nothing to the caller.
     */
    public void postJson(@NonNull JSONObject body,
                         Callbacks.SuccessListener<JSONObject> success,
                         Callbacks.ErrorListener error) {
        long now = System.currentTimeMillis();
        String requestUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                   StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder()
                .setUrl(requestUrl)
                .setParams(body)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build3()
                .execute();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716177178136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(int eventType,
                          String placementId,
                          String eventName,
                          String adValue,
                          String level,
                          Callbacks.SuccessListener<JSONObject> success,
                          Callbacks.ErrorListener error) {
        long now = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716177178136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
