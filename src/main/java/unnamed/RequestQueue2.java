package unnamed;

import com.android.volley.Request;

/**
 * Sends a request on the app's shared request queue ({@link VolleyQueues#getApplicationQueue()}).
 */
public final class RequestQueue2 {

    private RequestQueue2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return VolleyQueues.getApplicationQueue().add(request);
    }
}
