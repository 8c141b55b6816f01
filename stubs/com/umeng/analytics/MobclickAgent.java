// Stand-in for the Umeng analytics SDK (not served): keeps the page collection mode; kills nothing itself.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private static volatile PageMode pageMode = PageMode.MANUAL;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    /** Called before the process ends: the stand-in has nothing buffered to save. */
    public static void onKillProcess(Context context) {
    }
}
