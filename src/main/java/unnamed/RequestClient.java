/*
 * Singleton that posts JSON data to one endpoint. The data is enriched with version, device id and
 * timestamp, then compressed and Base64-encoded into a single payload string. That string is
 * placed inside a device-info body and sent through the shared request queue. The two post methods
 * differ in an extra integer preference and in the retry policy.
 */
package unnamed;


import com.android.volley.DefaultRetryPolicy;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestClient extends BaseRequest {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * client.
     */
    private static volatile RequestClient instance;

    /**
     * Mutates the caller's params in place before serializing them. Compression uses level 3, and
     * the result is Base64-encoded without line breaks. If any step throws, it returns the plain
     * JSON text, which may already hold some of the added keys.
     */
    private String buildPayload(JSONObject params) {
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys2.version);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceId(context));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // getBytes() without a charset uses the platform default encoding.
            byte[] compressed = ByteCodec.compress(params.toString().getBytes(), 3);
            byte[] encoded = Base64.encode(compressed, Base64.NO_WRAP);
            return new String(encoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return params.toString();
        }
    }

    private RequestClient() {
        super(ApplicationHolder2.getApplication());
    }

    /**
     * The unsynchronized first check keeps the common path lock-free; the second check inside the
     * lock stops two threads from each creating an instance.
     */
    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds the signed URL and the device-info body, then adds the request to RequestQueue2 and
     * returns a handle to it. Results arrive through the listeners.
     */
    public RequestHandle postSync(JSONObject data,
                                  Callbacks.SuccessListener<JSONObject> listener,
                                  Callbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoHelper.buildStoredSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.getDeviceInfoWrapped(context);
        int ver = UserSettings.getInstance().getIntPref();
        // Written into the caller's data before buildPayload, so the value ends up inside the
        // compressed payload rather than the outer body.
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ver);
        String payload = buildPayload(data);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        JsonPostRequest request = new JsonPostRequest(signedUrl, DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle postWithTimeout(JSONObject data,
                                         Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoHelper.buildStoredSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.getDeviceInfoWrapped(context);
        String payload = buildPayload(data);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        JsonPostRequest request = new JsonPostRequest(signedUrl, DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        // Volley policy: 5000 ms socket timeout, zero retries and a backoff multiplier of 0, so a
        // slow response fails once after about five seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0f));
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }
}
