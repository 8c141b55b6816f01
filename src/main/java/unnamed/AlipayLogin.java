/*
 * Runs an Alipay account authorization. It fetches a server-provided payload through AccountApi,
 * turns it into an authorization string, runs AuthTask.authV2 and maps the result onto the
 * callback. The payload arrives as Base64 text; it is decoded, passed through ByteCodec.decompress
 * and read as UTF-8 before authV2 sees it. Each outcome goes through one of three helpers, so the
 * callback may be null, and results are then dropped.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权工具类
 * 执行流程：
 * 1. 请求服务端获取授权参数
 * 2. 对授权参数进行 Base64 解码并解码内容
 * 3. 调用支付宝 authV2 接口获取授权结果
 */
public class AlipayLogin {
    
    /**
     * These values are decoded once, when the class is initialized; the status and memo constants
     * below are what the authV2 result fields are compared against.
     */
    private static final String dataKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    // 支付宝状态码
    private static final String successStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String cancelStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String failStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String authKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String successMemo = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String failMemo = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    private static final String loginTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    /**
     * These three helpers are the only places the callback is invoked, and each one skips a null
     * callback.
     */
    private static void onAlipayAuthSuccess(AlipayAuthCallback callback, AlipayAuthBean data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
    
    private static void onAlipayAuthError(AlipayAuthCallback callback, String errorMessage) {
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }
    
    private static void onAlipayAuthCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
    
    /**
     * 支付宝授权入口
     * @param activity Activity 上下文
     * @param callback 授权结果回调
     */
    public static void alipayAuth(Activity activity, AlipayAuthCallback callback) {
        try {
            // 请求服务端获取授权参数
            AccountApi.getInstance().getUserInfo(map -> {
                // The response must contain a nested object under this key; without it the flow
                // ends with onError and authV2 is never reached.
                JSONObject dataObj = map.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (dataObj == null) {
                    onAlipayAuthError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                
                String aliPassId = dataObj.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                dataObj.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                
                // optString returns an empty string for both a missing key and an empty value, so
                // both cases end here with onError.
                if (TextUtils.isEmpty(aliPassId)) {
                    onAlipayAuthError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                
                // 解码授权参数
                byte[] decodeString = Base64.decode(aliPassId, Base64.DEFAULT);
                // Base64.decode above uses DEFAULT flags and throws IllegalArgumentException on
                // malformed input; the decompressed bytes are then read as UTF-8 to form the
                // string handed to authV2.
                byte[] result = ByteCodec.decompress(decodeString);
                String originContent = new String(result, StandardCharsets.UTF_8);
                
                // 调用支付宝 authV2 接口
                AuthTask authTask = new AuthTask(activity);
                // authV2 returns its result map directly, so this thread waits until the Alipay
                // flow ends; the second argument is the SDK's show-loading flag.
                Map<String, String> authResult = authTask.authV2(originContent, true);
                // 解析支付宝授权结果
                KeyValueConfig authResultBean2 = new KeyValueConfig(authResult, true);
                
                // Branches are tried in order. Success needs the status and getBuildNumber to both
                // match, plus non-empty getSdkVersion and getOsVersion values, which become the
                // AlipayAuthBean. After that come the cancel status, the fail status, a failMemo
                // build number, and a final catch-all; every branch except cancel gives onError.
                // So a status matching cancelStatus that fails the success test yields onCancel,
                // whatever the build number.
                String resultStatus = authResultBean2.getAppKey();
                // 判断授权结果
                if (TextUtils.equals(resultStatus, successStatus) && TextUtils.equals(authResultBean2.getBuildNumber(), successMemo)) {
                    // 授权成功
                    if (!TextUtils.isEmpty(authResultBean2.getSdkVersion()) && !TextUtils.isEmpty(authResultBean2.getOsVersion())) {
                        onAlipayAuthSuccess(callback, new AlipayAuthBean(authResultBean2.getSdkVersion(),authResultBean2.getOsVersion()));
                    } else {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        onAlipayAuthError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, cancelStatus)) {
                    // 授权取消
                    onAlipayAuthCancel(callback);
                } else if (TextUtils.equals(resultStatus, failStatus)) {
                    // 支付宝授权失败
                    onAlipayAuthError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResultBean2.getBuildNumber(), failMemo)) {
                    // 授权失败
                    onAlipayAuthError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 其他失败
                    onAlipayAuthError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


            }, error -> {
                // Request errors pass error.getMessage() through unchanged, so the callback may
                // receive null.
                onAlipayAuthError(callback, error.getMessage());
            });
        } catch (Exception e) {
            // The try covers the call to getUserInfo; exceptions in the response lambda reach this
            // catch only if that lambda runs before getUserInfo returns.
            e.printStackTrace();
            onAlipayAuthError(callback, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
