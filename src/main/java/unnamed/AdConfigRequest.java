/*
 * Sends ad-related HTTP requests through one shared instance built on ApiRequester with the
 * application context. uploadEvent posts a JSON body of event, optional ad content and extra, and
 * only logs the outcome. requestConfig builds a function path from the product id, a channel and
 * an optional extra channel name, fetches it, and hands a nested JSON object to the success
 * listener or a VolleyError to the error listener. Both methods build their URL through getUrl.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigRequest extends ApiRequester {

    public AdConfigRequest() {
        super(AppBootstrap2.getApplication());
    }

    /**
     * Returns the instance created when InstanceHolder is first loaded, so the constructor runs
     * once per class loader.
     */
    public static AdConfigRequest getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUrl(String functionName) {
        // Combines the access token, the getFunName result and the given function name into the
        // request URL.
        return DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getAccessToken(), getFunName(), functionName);
    }

    public void uploadEvent(String event, String adContent, String extra) {
        // Exits before any URL or JSON is built when the config disables uploads.
        if (AppBootstrap2.getConfig().isUploadDisabled()) {
            return;
        }

        String url = getUrl(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), event);
            // The adContent key is left out when adContent is null or empty, while extra is put
            // without a check.
            if (!TextUtils.isEmpty(adContent)) {
                json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), adContent);
            }
            json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), extra);
            requestBuilder().setUrl(url).setParams(json).setSuccessListener(response -> {
                LogUtil.dChunked(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }).setErrorListener(error -> {
                LogUtil.dChunked(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
            }).setMethod(1).build3().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestConfig(String rChannelName, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // Uses the current channel, falling back to the channel name when the current channel is
        // null or empty.
        String channelName = TextUtils.isEmpty(AppBootstrap2.getCurrentChannel()) ? AppBootstrap2.getChannelName() : AppBootstrap2.getCurrentChannel();
        String functionName = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + AppBootstrap2.getConfig().getProductId()
                + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + channelName;
        // The extra channel segment is appended only when rChannelName is non-empty.
        if (!TextUtils.isEmpty(rChannelName)) {
            functionName += StringDecoder.decrypt(new byte[]{}, new byte[]{}) + rChannelName;
        }

        String url = getUrl(functionName);
        HttpRequest.builder(AppBootstrap2.getApplication()).url(url).successListener(s -> {
            try {
                JSONObject result = new JSONObject(s.toString());
                // A missing or non-object value under this key is reported through errorListener
                // instead of listener.
                JSONObject jsonObject = result.optJSONObject(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (jsonObject == null) {
                    errorListener.onError(new VolleyError(StringDecoder.decrypt(new byte[]{}, new byte[]{})));
                    return;
                }
                listener.onSuccess(jsonObject);
            } catch (JSONException e) {
                errorListener.onError(new VolleyError(StringDecoder.decrypt(new byte[]{}, new byte[]{})));
            }
        }).errorListener(e -> errorListener.onError(e)).build().send();
    }

    public static class InstanceHolder {
        private final static AdConfigRequest instance = new AdConfigRequest();

        private InstanceHolder() {
        }

        public static AdConfigRequest getInstance() {
            return instance;
        }
    }
}
