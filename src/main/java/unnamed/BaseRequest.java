package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The base of the app's backend APIs: the application context, the shared request queue, and the
 * service path of the API (its endpoint) that the request URLs are built with.
 */
public abstract class BaseRequest {

    protected final Context context;
    protected final RequestQueue requestQueue;

    public BaseRequest(Context context) {
        this.context = context;
        this.requestQueue = VolleyQueues.getApplicationQueue();
    }

    /** The service path of this API. */
    public abstract String getEndpoint();
}
