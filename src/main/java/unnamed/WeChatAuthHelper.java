/*
 * Wraps the Umeng share SDK for WeChat. fetchUserInfo asks UMShareAPI for the platform's user
 * info, copies eleven decoded keys from the result map into a UserInfo2 and passes it to
 * onSuccess. revokeAuth deletes the stored WeChat authorization and reports success with null.
 * Both translate the SDK's UMAuthListener callbacks into LoginListener's onSuccess, onError and
 * onCancel, ignore onStart, and report nothing when the listener is null. Results arrive only
 * through these callbacks, never as return values.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信授权助手类
 * 用于处理微信授权和获取用户信息
 * <p>
 * 使用友盟SDK处理微信授权和获取用户信息
 */
public class WeChatAuthHelper {

    /**
     * 执行微信授权并获取用户信息
     * <p>
     * 处理完整的微信授权流程，并通过回调返回结果
     *
     * @param activity 当前Activity
     * @param listener 授权结果回调
     */
    public static void fetchUserInfo(final Activity activity, final LoginListener listener) {
        // 使用友盟SDK进行授权
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // The start of authorization is not forwarded, so the listener hears only the final
            // outcome.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // 授权开始
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // 授权成功
                if (listener != null) {
                    // 封装微信用户信息
                    UserInfo2 userInfo = new UserInfo2();
                    // Map.get returns null for absent keys, so any field the platform did not send
                    // stays null. The map itself must be non-null, or this line throws
                    // NullPointerException.
                    userInfo.firstEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.secondEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.thirdEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.fourthEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.fifthEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.sixthEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.seventhEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.eighthEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.ninthEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.tenthEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.eleventhEntry = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // 回调成功
                    listener.onSuccess(userInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // 授权错误
                if (listener != null) {
                    // The message joins a decoded prefix, the numeric action code, a decoded
                    // separator and the throwable's message; a null throwable leaves an empty
                    // tail. For example, action 2 with a null throwable yields the prefix, then 2,
                    // then the separator and nothing more.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // 授权取消
                if (listener != null) {
                    // Cancellation carries no platform or action details to the listener.
                    listener.onCancel();
                }
            }
        });
    }



    /**
     * 撤销微信授权
     * <p>
     * 删除授权信息，解除绑定关系
     *
     * @param activity 当前Activity
     * @param listener 授权结果回调
     */
    public static void revokeAuth(Activity activity, final LoginListener listener) {
        // The same LoginListener type is reused here, so an implementation shared with
        // fetchUserInfo must accept a null user info.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // 开始撤销授权
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // 撤销授权成功
                if (listener != null) {
                    listener.onSuccess(null); // 传null表示已撤销
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // 撤销授权失败
                if (listener != null) {
                    // The fixed message drops the action code and the throwable, unlike the error
                    // path in fetchUserInfo.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // 撤销授权取消
                if (listener != null) {
                    // Cancelling a revoke is reported the same way as cancelling a fetch, so the
                    // listener cannot tell the two apart.
                    listener.onCancel();
                }
            }
        });
    }

}
