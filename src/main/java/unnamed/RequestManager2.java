/*
 * Sends one kind of JSON POST through the request queue inherited from BaseRequest, from a single
 * instance built on the application returned by AppContextProvider. request signs a URL from a
 * decoded value and getEndpoint, adds its three arguments to the device-info body, wraps that
 * body, queues the request and returns a handle to it.
 */
package unnamed;

import org.json.JSONObject;

public class RequestManager2 extends BaseRequest{

    private static volatile RequestManager2 instance;

    private RequestManager2(){
        super(AppContextProvider.getApplication());
    }

    public static RequestManager2 getInstance() {
        if (instance == null) {
            synchronized (RequestManager2.class) {
                if (instance == null) {
                    instance = new RequestManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Decodes on every call; request reads it when building the URL.
     */
    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Throws whatever the helpers or JSONObject.put raise; if that happens, nothing reaches the
     * queue.
     */
    public RequestHandle request(String resourceId, String dataType, int typeId,
                                 Callbacks.SuccessListener<JSONObject> listener,
                                 Callbacks.ErrorListener errorListener) throws Exception {

        String url = DeviceInfoHelper.buildStoredSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugConfig.isDebug());
        JSONObject body = DeviceInfoHelper.getDeviceInfoWrapped(context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resourceId);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataType);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeId);
        // The body goes to wrapDeviceInfo only after all three fields are set, so they are part of
        // what is wrapped.
        JsonPostRequest jsonRequest = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug()), listener, errorListener);

        jsonRequest.setLogEnabled(true);
        requestQueue.add(jsonRequest);

        return RequestHandle.create(jsonRequest);
    }
}
