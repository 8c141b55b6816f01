/*
 * Provides a static no-op onResp that ignores both the callback and the WeChat BaseResp.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxRespHandler {

    /**
     * WxRespCallback.onResp 的默认空实现
     */
    public static void onResp(WxRespCallback callback, BaseResp baseResp) {
    }
}
