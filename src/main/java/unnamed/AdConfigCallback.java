/*
 * Receives either a loaded position config or a failure code and message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的获取结果
 */
public interface AdConfigCallback {

    void onConfigLoaded(PositionConfigBean config);

    void onConfigFailed(int code, String message);
}
