package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The SDK's WeChat module: WeChat sign-in and payment, and WeChat's answers.
 */
public interface ConfigService extends ApplicationProvider {
    void onWxResponse(int req, BaseResp baseResp);

    void addListener(WxCallback callback);

    void login(Context context, int from, WxCallback callback);

    void deliverResult(int req, Settings2 settings);

    void pay(Context context, String payParams, OrderEventCallback callback);
}
