package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/**
 * draw 页里的广告事件（不处理）
 */
public class DrawAdListener extends IDPAdListener {
}
