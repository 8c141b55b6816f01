package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hears a WeChat sign-in or payment: WeChat's answer, the sign-in result, and the SDK user it led to.
 */
public interface WxCallback {
    void onResp(BaseResp resp);

    void onSettings(Settings2 settings);

    void onUserInfo(UserInfo userInfo);
}
