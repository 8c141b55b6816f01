package unnamed;

import com.android.volley.toolbox.JsonRequest;

/**
 * A request that posts a text body and reports to the app's listeners; the subclass parses the answer.
 */
public abstract class BaseRequest3<T> extends JsonRequest<T> {

    public BaseRequest3(int method, String url, String requestBody,
                        Callbacks.SuccessListener<T> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, requestBody,
                listener == null ? null : listener::onSuccess,
                errorListener == null ? null : errorListener::onError);
    }
}
