/*
 * Builds and sends signed JSON POST requests for account work: reading and updating the user's
 * profile, signature and sex, binding or unbinding an Alipay account, fetching config and
 * reporting a session. Every request method follows the same path: build a signed URL through
 * DeviceInfoHelper, collect a device-info JSONObject from the base class context, add
 * call-specific fields, wrap the body, build a JsonPostRequest with logging on, add it to
 * RequestQueue2 and return a RequestHandle for it. There are two URL forms: a decoded segment plus
 * getApiPath, or the stored id plus a decoded segment plus getEndpoint. DebugConfig.isDebug() is
 * passed to every helper so that URL, stored id and body wrapping all follow the same mode.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseRequest {

    /**
     * Lazily created shared instance, set only by getInstance.
     */
    private static AccountApi instance;

    /**
     * Binds the base request to the application from ApplicationHolder2, so requests never hold an
     * Activity; the constructor stays public, so instances other than the shared one can exist.
     */
    public AccountApi() {
        super(ApplicationHolder2.getApplication());
    }

    /**
     * Method-level synchronization stops two threads that call this at the same time from each
     * creating an instance; after the first call every caller gets the same object.
     */
    public synchronized static AccountApi getInstance() {
        if(null == instance) {
            instance = new AccountApi();
        }
        return instance;
    }

    @Override
    public String getEndpoint() {
        // Base segment for the stored-id URL form used by requestConfig, updateSex and
        // reportSession.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Path segment for the other URL form, used by getUserInfo, updateUserInfo, updateSignature
     * and the Alipay calls.
     */
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle getUserInfo(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        // buildStoredSignedString gets no id argument and takes its id from stored data itself;
        // the endpoint methods instead fetch the id with getStoredId and pass it in.
        final String url = DeviceInfoHelper.buildStoredSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(),
                DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug()), listener, errorListener);
        // Logging is switched on for every request this class builds.
        request.setLogEnabled(true);
        // The request is queued before the handle is made, so it may already be running when the
        // caller gets the handle back.
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestConfig(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        // Same body as getUserInfo with no extra fields; only the URL form and decoded segment
        // differ.
        final String url = DeviceInfoHelper.buildSignedString(DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getEndpoint(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }

    /**
     * Copies seven profile fields into the device-info body; under org.json a null field value
     * removes that key, so unset fields are left out of the body rather than sent as null.
     */
    public RequestHandle updateUserInfo(UserInfo2 userProfile, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        final String url = DeviceInfoHelper.buildStoredSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        // put can throw JSONException, which leaves through the method's throws clause before
        // anything is queued.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.nickname);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.avatarUrl);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.birthday);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.signature);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.city);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.region);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.location);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug()), successListener, errorListener);
        request.setLogEnabled(true);
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }

    /**
     * Sends only the signature field of the given profile, unlike updateUserInfo, which sends it
     * together with the other six fields.
     */
    public RequestHandle updateSignature(final UserInfo2 data, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        final String url = DeviceInfoHelper.buildStoredSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(),
                DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.signature);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }

    /**
     * The sex value is put as an int on the stored-id URL form.
     */
    public RequestHandle updateSex(final int sex, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        final String url = DeviceInfoHelper.buildSignedString(DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getEndpoint(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sex);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }

    /**
     * Sends the Alipay open id and user id taken from the auth result on top of the device info.
     */
    public RequestHandle bindAlipay(final AlipayAuthBean authBean, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        final String url = DeviceInfoHelper.buildStoredSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(),
                DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliOpenId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliUserId);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }

    /**
     * Carries no extra fields; the server is left to tell which binding to remove from the signed
     * URL and device info.
     */
    public RequestHandle unbindAlipay(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        final String url = DeviceInfoHelper.buildStoredSignedString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(),
                DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle reportSession(final Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        // The id is read once and kept in a final local so that the URL and the success callback
        // both use the same value.
        final String deviceId = DeviceInfoHelper.getStoredId(DebugConfig.isDebug());
        final String url = DeviceInfoHelper.buildSignedString(deviceId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getEndpoint(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);

        // A channel value of zero or below counts as unset and is left out of the body.
        int channelId = UserSettings.getInstance().getIntPref();
        if(channelId > 0){
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        }
        // The account id comes from the component-wide account provider and is added only when it
        // is neither null nor empty.
        String accountId = ComponentManager.Companion.getInstance().getAccountProvider().getAccountId();
        if(!TextUtils.isEmpty(accountId)){
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
        }
        // The flag preference is sent on every session report, unlike the two conditional fields
        // above.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSettings.getInstance().getFlagPref());
        // Wraps the caller's success listener; the error listener is passed on unchanged.
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoHelper.wrapDeviceInfo(deviceInfo, DebugConfig.isDebug()), new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // Attach the stored device id to the response before passing it on
                try {
                    // If adding the id fails, the JSONException is swallowed so the caller still
                    // gets the response, just without the id.
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                } catch (JSONException e) {
                }
                successListener.onSuccess(response);
            }
        }, errorListener);
        request.setLogEnabled(true);
        RequestQueue2.add(request);
        return RequestHandle.create(request);
    }
}
