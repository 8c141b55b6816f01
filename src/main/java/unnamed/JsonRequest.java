package unnamed;

import com.android.volley.Request;

/**
 * A request without a body that reports to the app's listeners; the subclass parses the answer.
 */
public abstract class JsonRequest<T> extends Request<T> {

    private final Callbacks.SuccessListener<T> listener;

    public JsonRequest(int method, String url, Callbacks.SuccessListener<T> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener == null ? null : errorListener::onError);
        this.listener = listener;
    }

    public JsonRequest(String url, Callbacks.SuccessListener<T> listener, Callbacks.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
