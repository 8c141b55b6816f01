/*
 * Singleton client that sends JSON POST requests, built on BaseRequest with the Application
 * context. Most fetch methods follow the same path. They decode a path and sign it into a URL with
 * DeviceInfoHelper, using getEndpoint and the debug flag. They build a device-info JSON body with
 * method-specific fields added, wrap it, and add a logging JsonPostRequest to the inherited
 * requestQueue, returning a RequestHandle. reportRewardProgress differs: it signs with an
 * explicitly fetched stored id and posts through JsonHttpClient. Results reach callers only
 * through the success and error listeners.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient extends BaseRequest {

    /**
     * volatile makes the double-checked lock in getInstance safe, so a thread cannot see a
     * reference to a partly constructed client.
     */
    private static volatile ApiClient INSTANCE;

    private ApiClient() {
        super(ApplicationHolder2.getApplication()); // 获取Application Context
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating a client.
     */
    public static ApiClient getInstance() {
        if (INSTANCE == null) {
            synchronized (ApiClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApiClient();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(
                new byte[]{}, new byte[]{});
    }

    /**
     * Posts a compressed body through JsonHttpClient instead of the shared requestQueue, so this
     * request gets no RequestHandle.
     */
    private Call enqueuePost(String url,
                                 JSONObject jsonBody,
                                 Callbacks.SuccessListener<JSONObject> listener,
                                 Callbacks.ErrorListener errorListener) {
        return JsonHttpClient.postCompressed(url, jsonBody, listener, errorListener);
    }

    /**
     * The URL is a decoded prefix, the app channel and a decoded suffix, then signed. The request
     * is built with a null body, so no device info is sent here.
     */
    public RequestHandle fetchByChannel(Callbacks.SuccessListener<JSONObject> listener,
                                        Callbacks.ErrorListener errorListener) throws Exception {
        String baseUrl = new StringBuilder(StringDecoder.decode(
                new byte[]{}, new byte[]{}))
                .append(ChannelHelper.getChannel(ApplicationHolder2.getApplication()))
                .append(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .toString();
        String url = DeviceInfoHelper.buildStoredSignedString(baseUrl, getEndpoint(), DebugConfig.isDebug());

        JsonPostRequest request = new JsonPostRequest(url, null, listener, errorListener);
        request.setLogEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle fetchUserInfo(Callbacks.SuccessListener<JSONObject> listener,
                                       Callbacks.ErrorListener errorListener) throws Exception {
        String apiPure = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildStoredSignedString(apiPure, getEndpoint(), DebugConfig.isDebug());
        // The false flag is passed through to buildDeviceInfoFull; the result is wrapped unchanged
        // as the body.
        JSONObject deviceInfoData = DeviceInfoHelper.buildDeviceInfoFull(context, false);
        JSONObject data = DeviceInfoHelper.wrapDeviceInfo(deviceInfoData, DebugConfig.isDebug());
        JsonPostRequest request = new JsonPostRequest(url, data, listener, errorListener);
        // 启用请求日志打印
        request.setLogEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 请求时附带新生成的 traceId 和页码
     */
    public RequestHandle fetchPage(int pageNumber,
                                   Callbacks.SuccessListener<JSONObject> listener,
                                   Callbacks.ErrorListener errorListener) throws Exception {
        // The id from getOrCreateUniqueId is added with the page number to the device info before
        // wrapping, so both travel inside the wrapped body.
        String traceId = AppDialogUtils.getOrCreateUniqueId();
        String apiPure = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildStoredSignedString(apiPure, getEndpoint(), DebugConfig.isDebug());
        JSONObject deviceInfoData = DeviceInfoHelper.buildDeviceInfoFull(context, false);
        deviceInfoData.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}), traceId);
        deviceInfoData.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}), pageNumber);
        JSONObject data = DeviceInfoHelper.wrapDeviceInfo(deviceInfoData, DebugConfig.isDebug());
        JsonPostRequest request = new JsonPostRequest(url, data, listener, errorListener);
        // 启用请求日志打印
        request.setLogEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 上报设备信息
     */
    public RequestHandle fetchWithDeviceInfo(Callbacks.SuccessListener<JSONObject> listener,
                                            Callbacks.ErrorListener errorListener) throws Exception {
        String baseUrl = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildStoredSignedString(baseUrl, getEndpoint(), DebugConfig.isDebug());

        // 获取设备信息
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfo(context);

        // Every extra field is added inside one try. If any step throws, the fields after it are
        // skipped, but the request is still sent with whatever was already added.
        try {
            String deviceId = DeviceUtils.getDeviceId(context);
            // The device id is added only when it is non-empty. It is compressed, Base64-encoded,
            // and then turned back into text with a decoded charset name.
            if (!TextUtils.isEmpty(deviceId)) {
                // 1. 对deviceId原始字符串进行压缩（压缩等级3）
                byte[] deviceIdBytes = deviceId.getBytes();
                byte[] compressedBytes = ByteCodec.compress(deviceIdBytes, 3);

                // 2. 对压缩后的字节数组进行Base64编码（使用NO_WRAP标志避免换行）
                // Base64用于将二进制数据转换为ASCII文本，确保可以在JSON中传输
                byte[] base64Bytes = Base64.encode(compressedBytes, Base64.NO_WRAP);

                // 3. 将Base64字节数组转换为字符串
                String value = new String(base64Bytes, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));

                deviceInfo.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), value);
            }

            // The client id comes from the shared component manager's user provider.
            ComponentManager.Companion manager = ComponentManager.Companion;
            String shareInstallId = manager.getInstance().getUserProvider().getClientId();
            deviceInfo.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), shareInstallId);

            deviceInfo.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    UserSettings.getInstance().getMmkvValue());

            // Refreshing the settings provider here means the getMmkvString value and the reads
            // after it see refreshed settings. The getMmkvValue read just above happens before the
            // refresh.
            manager.getInstance().getSettingsProvider().refresh();
            deviceInfo.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    UserSettings.getInstance().getMmkvString());

            deviceInfo.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), UserSettings.getInstance().getMmkvStringValue());

            deviceInfo.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), UserSettings.getInstance().getStringValue());

        } catch (Exception e) {
            // The failure is only printed. The method carries on and still enqueues the request.
            e.printStackTrace();
        }

        JSONObject data = DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug());
        JsonPostRequest request = new JsonPostRequest(url, data, listener, errorListener);
        // 启用请求日志打印
        request.setLogEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 带额外参数的请求
     */
    public RequestHandle fetchWithParam(String extraParam,
                                        Callbacks.SuccessListener<JSONObject> listener,
                                        Callbacks.ErrorListener errorListener) throws Exception {
        String baseUrl = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildStoredSignedString(baseUrl, getEndpoint(), DebugConfig.isDebug());

        // 获取设备信息
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfo(context);

        // 添加额外参数
        deviceInfo.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}), extraParam);

        // extraParam was put under a decoded key. With org.json, a null extraParam removes that
        // key instead of storing null.
        JSONObject data = DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug());
        JsonPostRequest request = new JsonPostRequest(url, data, listener, errorListener);
        // 启用请求日志打印
        request.setLogEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 上报累计时长
     */
    public void reportRewardProgress(boolean questionAnsweredToday,
                                     int standardWatchDuration,
                                     Callbacks.SuccessListener<JSONObject> listener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        String baseUrl = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        // Signs with an id fetched from getStoredId and passed in explicitly, unlike the fetch
        // methods, which use buildStoredSignedString.
        String url = DeviceInfoHelper.buildSignedString(DeviceInfoHelper.getStoredId(DebugConfig.isDebug()), baseUrl, getEndpoint(), DebugConfig.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfo(context);
        // The boolean is sent as 1 or 0, and the duration in whole seconds as passed by the
        // caller.
        deviceInfo.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}), questionAnsweredToday ? 1 : 0);
        deviceInfo.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}), standardWatchDuration);
        JSONObject data = DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug());
        // Nothing is returned. The outcome reaches the caller only through the listeners.
        enqueuePost(url, data, listener, errorListener);
    }
}
