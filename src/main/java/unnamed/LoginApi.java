package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * Signs the user in: Alipay one-click, WeChat, or WeChat reporting to a LoginCallback.
 */
public interface LoginApi {
    void loginOneClick(Context context, AlipayAuthCallback callback);

    void loginWeixin(Context context, LoginListener listener);

    void loginWithCallback(String tag, Context context, LoginCallback callback);
}
