package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives WeChat's answer to a request.
 */
public interface WxRespCallback {
    void onResp(BaseResp baseResp);
}
