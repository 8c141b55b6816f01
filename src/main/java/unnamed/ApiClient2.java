/*
 * Sends one JSON POST that reports an A/B test result together with device info, through a shared
 * client created lazily. postRequest builds a signed URL from getEndpoint, adds the test's match
 * flag, owner and name to the device-info object and wraps it. It then queues the request on
 * RequestQueue2, and the listeners receive the outcome.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient2 extends BaseRequest {

    public ApiClient2() {
        super(ApplicationHolder2.getApplication());
    }

    private volatile static ApiClient2 instance;

    /**
     * Double-checked locking, where volatile makes other threads see a fully built client.
     */
    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    public RequestHandle postRequest(ABTestInfo abTestInfo, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildStoredSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());

        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abTestInfo.isMatch);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abTestInfo.owner);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abTestInfo.testName);

        // Wrapping happens after the three test fields are put, so they are part of the body that
        // is sent.
        JsonPostRequest getRequest = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(wrappedDeviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        getRequest.setLogEnabled(true);
        RequestQueue2.add(getRequest);
        return RequestHandle.of(getRequest);
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
