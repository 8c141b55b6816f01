package unnamed;

import com.android.volley.VolleyError;

/**
 * The listeners a request reports to: the parsed answer, or the error.
 */
public final class Callbacks {

    private Callbacks() {
    }

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }
}
