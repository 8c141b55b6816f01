/*
 * Static app helpers: the channel lookup returns an empty string and event logging does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * 应用辅助类
 */
public class AppInfoHelper {

    /**
     * 获取渠道名称，默认返回""
     */
    public static String getChannelName(Context ctx) {

        return "";
    }

    /**
     * 打点（空实现）
     */
    public static void logEvent(Context ctx, String eventName) {
    }
}
