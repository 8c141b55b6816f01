/*
 * Sends JSON to a URL supplied by a subclass and routes incoming JSON into an EventDispatcher that
 * holds this object as its receiver. postData builds one request through createRequestBuilder,
 * whose listener passes each received object to dispatcher.handleResponse, while postData's own
 * listeners only write log lines. dispatch and flush forward straight to the dispatcher.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class JsonRequestBase extends ApiRequester implements Flushable, EventReceiver {
    private final EventDispatcher dispatcher = new EventDispatcher(this);

    public JsonRequestBase(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        dispatcher.flush();
    }

    @Override
    public final String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void postData(JSONObject data) {
        // One retry is allowed and the URL is read from the subclass on every call; the response
        // reaches the dispatcher only through the builder's listener.
        createRequestBuilder().setUrl(getRequestUrl()).setRequestBody(data).setRetryCount(1).setResponseListener(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorHandler(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            }
        }).build().execute();
    }

    public final JsonRequestFactory.Builder createRequestBuilder() {
        // Each builder made here carries a listener that hands the JSON it receives to the
        // dispatcher.
        return new JsonRequestFactory.Builder(mContext).setErrorListener(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                dispatcher.handleResponse(data);
            }
        });
    }

    public abstract String getRequestUrl();

    @Override
    public final void dispatch(String type, JSONObject data) {
        dispatcher.dispatch(type, data);
    }
}
