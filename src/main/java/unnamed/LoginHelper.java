/*
 * Singleton entry point for login and authorization. Each path that takes a Context first resolves
 * an Activity from it, falling back to ActivityTracker's top activity, and returns without any
 * callback when neither exists. Permission checks through AppDialogUtils gate the Alipay and
 * WeChat login paths and report refusal through onError. loginWithCallback layers a LoginCallback
 * over loginWeixin by translating its listener events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginHelper implements AuthApi, LoginApi, PreloadApi {

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {
        return LoginHelper.Holder.getInstance();
    }

    @Override
    public void authorize(Context context, LoginListener listener) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Delegates to WeChatAuthHelper.revokeAuth with the resolved activity; unlike the login
        // paths, no permission check comes first.
        WeChatAuthHelper.revokeAuth(activity, listener);
    }

    /**
     * Does nothing; the callback is never invoked.
     */
    @Override
    public void preload(Context context, AlipayAuthCallback callback) {
    }

    @Override
    public void loginOneClick(Context context, AlipayAuthCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // callback must be non-null here, since a denied permission calls onError on it directly.
        if (!AppDialogUtils.hasBackgroundPopPermission()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayLogin.alipayAuth(activity, callback);
    }

    @Override
    public void loginWeixin(Context context, LoginListener listener) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Checked on the resolved activity, so listener receives this error only after an activity
        // was found.
        if (!AppDialogUtils.hasOverlayPermissionFor(activity)) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeChatAuthHelper.fetchUserInfo(activity, listener);
    }

    @Override
    public void loginWithCallback(String objectTag, Context oContext, @Nullable LoginCallback lLoginCallback) {
        // Checked on the raw context before onLoginStart. When the check fails, the method returns
        // without telling lLoginCallback anything.
        if (!AppDialogUtils.hasOverlayPermissionFor(oContext)) {
            return;
        }

        if (lLoginCallback != null) {
            lLoginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        // loginWeixin can still return silently on a null context or when no activity is found. In
        // that case onLoginStart has fired but no later callback follows.
        loginWeixin(oContext, new LoginListenerAdapter() {
            @Override
            public void onSuccess(UserInfo2 result) {
                // Success only reaches the adapter's base behaviour; lLoginCallback gets no
                // success event from this listener.
                super.onSuccess(result);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (lLoginCallback != null)
                    lLoginCallback.onError();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if (lLoginCallback != null)
                    lLoginCallback.onError();
            }
        });
    }

    public static class Holder {
        private static final LoginHelper INSTANCE = new LoginHelper();

        private Holder() {
        }

        public static LoginHelper getInstance() {
            return INSTANCE;
        }
    }
}
