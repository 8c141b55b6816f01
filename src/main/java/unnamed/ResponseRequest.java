/*
 * Wraps an ApiRequest3 built from the same RequestBuilder2 and registers itself as that executor's
 * success and error listener, so each outcome of send() comes back through onSuccess or onError
 * here. A JSONObject success goes raw to the JSON listener taken from the base class and, if a
 * converter is set, goes as a converted T to the typed listener. Errors are normalized and passed
 * to both the base-class error listener and the one set here. Listener calls are posted through
 * ThreadUtils2.runOnMainThread, and setters return this for chaining.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class ResponseRequest<T> extends BaseRequest2 implements Callbacks.SuccessListener, Callbacks.ErrorListener {

    private final ApiRequest3 executor;
    private final Callbacks.SuccessListener<JSONObject> jsonListener;
    /**
     * Error listener inherited from the base request, captured once in the constructor; onError
     * calls it before errorListener.
     */
    private final Callbacks.ErrorListener fallbackErrorListener;
    private Callbacks.SuccessListener<T> listener;
    private Callbacks.ErrorListener errorListener;
    private ResponseConverter<T, JSONObject> converter;
    /**
     * Last body text the executor produced without throwing; getBodyText falls back to it.
     */
    private String cachedResult;

    public ResponseRequest(RequestBuilder2 request) {
        super(request.builder);
        executor = new ApiRequest3(request);
        // Copies inherited fields right after super(...); super. is needed on the next line
        // because this class declares its own errorListener, which hides the inherited one.
        jsonListener = successListener;
        fallbackErrorListener = super.errorListener;
        // From here on the executor reports to this object, so onSuccess and onError are the only
        // way results reach any listener.
        executor.setSuccessListener(this);
        executor.setErrorListener(this);
    }

    public ResponseRequest<T> setConverter(ResponseConverter<T, JSONObject> converter) {
        long j = System.currentTimeMillis();
        this.converter = converter;
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ResponseRequest<T> setListener(Callbacks.SuccessListener<T> listener) {
        long j = System.currentTimeMillis();
        this.listener = listener;
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Starts the executor; the outcome arrives later through onSuccess or onError, not as a return
     * value.
     */
    public final void send() {
        long j = System.currentTimeMillis();
        executor.execute();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject getJsonParams() {
        long j = System.currentTimeMillis();
        JSONObject params = executor.getJsonParams();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Sends only once a user id is known. If UserService cannot be looked up, it logs and returns
     * without sending or telling any listener. TextUtils.isEmpty treats both null and the empty
     * string as missing, and then user info is requested first: success triggers send() whatever
     * UserInfo it carries, and failure goes through this class's onError so both error listeners
     * see it. With a non-empty id, send() runs at once.
     */
    public final void ensureUserThenSend() {
        long j = System.currentTimeMillis();
        UserService userService;
        try {
            userService = ModuleManager.getModule(UserService.class);
        } catch (Exception e) {
            LogUtils2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - j;
            if (time > 1716177184059L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UserInfo userInfo = userService.getUserInfo();
        String userId = userInfo == null ? null : userInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userService.requestUserInfo(new Callbacks.SuccessListener<UserInfo>() {

                @Override
                public void onSuccess(UserInfo userInfo) {
                    long j1 = System.currentTimeMillis();
                    send();
                    long time1 = System.currentTimeMillis() - j1;
                    if (time1 > 1716177184059L) {
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {

                @Override
                public void onError(VolleyError error) {
                    long j1 = System.currentTimeMillis();
                    ResponseRequest.this.onError(error);
                    long time1 = System.currentTimeMillis() - j1;
                    if (time1 > 1716177184059L) {
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            send();
        }
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the executor for the body and caches it; if that throws, the stack trace is printed and
     * the previously cached text is returned, or null if no call has succeeded. For example, a
     * call yielding "a" followed by a failing call returns "a" both times.
     */
    @Override
    public String getBodyText(boolean isJson) {
        long j = System.currentTimeMillis();
        try {
            cachedResult = executor.getBodyText(isJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = cachedResult;
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts the raw response to jsonListener, then converts it on the calling thread and posts the
     * model to listener. Without a converter the typed listener is never called, even if set, and
     * an exception from convert reaches the caller after the JSON listener was already handed to
     * runOnMainThread.
     */
    public void deliverSuccess(final JSONObject response) {
        long j = System.currentTimeMillis();
        if (jsonListener != null) {
            ThreadUtils2.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    long j1 = System.currentTimeMillis();
                    jsonListener.onSuccess(response);
                    long time1 = System.currentTimeMillis() - j1;
                    if (time1 > 1716177184058L) {
                        System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (converter != null) {
            T model = converter.convert(response);
            if (listener != null) {
                ThreadUtils2.runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        long j1 = System.currentTimeMillis();
                        listener.onSuccess(model);
                        long time1 = System.currentTimeMillis() - j1;
                        if (time1 > 1716177184058L) {
                            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Normalizes the error once and posts a single runnable, so both listeners get the same
     * instance in a fixed order, fallback first; a null listener is skipped.
     */
    @Override
    public void onError(VolleyError nested) {
        long j = System.currentTimeMillis();
        final VolleyError error = ErrorUtils.normalizeError(nested);
        ThreadUtils2.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                long j1 = System.currentTimeMillis();
                if (fallbackErrorListener != null) {
                    fallbackErrorListener.onError(error);
                }
                if (errorListener != null) {
                    errorListener.onError(error);
                }
                long time1 = System.currentTimeMillis() - j1;
                if (time1 > 1716177184058L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback from the executor; the cast means any response that is not a JSONObject
     * throws ClassCastException here instead of reaching a listener.
     */
    @Override
    public void onSuccess(Object o) {
        long j = System.currentTimeMillis();
        deliverSuccess((JSONObject) o);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels through the executor only; runnables already handed to runOnMainThread are not
     * withdrawn here.
     */
    public final void cancel() {
        long j = System.currentTimeMillis();
        executor.cancel();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ResponseRequest<?>, so calls chained after it lose T; set the typed listener and
     * converter before this one.
     */
    public ResponseRequest<?> setErrorListener(Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        this.errorListener = errorListener;
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * These static accessors return the private listener fields of a given request as raw types,
     * and each returns null if that listener was never set.
     */
    public static Callbacks.SuccessListener getJsonListener(ResponseRequest request) {
        long j = System.currentTimeMillis();
        Callbacks.SuccessListener jsonListener = request.jsonListener;
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonListener;
    }

    public static Callbacks.ErrorListener getErrorListener(ResponseRequest request) {
        long j = System.currentTimeMillis();
        Callbacks.ErrorListener errorListener = request.errorListener;
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorListener;
    }

    public static Callbacks.SuccessListener getListener(ResponseRequest request) {
        long j = System.currentTimeMillis();
        Callbacks.SuccessListener listener = request.listener;
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static Callbacks.ErrorListener getFallbackErrorListener(ResponseRequest request) {
        long j = System.currentTimeMillis();
        Callbacks.ErrorListener fallbackErrorListener = request.fallbackErrorListener;
        long time = System.currentTimeMillis() - j;
        if (time > 1716177184059L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackErrorListener;
    }
}
