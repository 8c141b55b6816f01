package unnamed;

import com.android.volley.Request;

/**
 * The handle of a sent request: lets the caller cancel it or ask whether it was cancelled.
 */
public final class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle create(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle from(Request<?> request) {
        return create(request);
    }

    public static RequestHandle of(Request<?> request) {
        return create(request);
    }

    public void cancel() {
        request.cancel();
    }

    public boolean isCanceled() {
        return request.isCanceled();
    }

    public Request<?> getRequest() {
        return request;
    }
}
