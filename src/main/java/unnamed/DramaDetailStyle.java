/*
 * Fields are public and unchecked; tracker and backListener start out null, and each int starts at
 * -1.
 */
package unnamed;

import android.view.View;

/**
 * 打开短剧详情（播放）页的选项：播放页的监听、返回按钮，以及以像素计的底部偏移、提示上边距和起播位置（-1 表示不设置）
 */
public class DramaDetailStyle {
    public DPDramaListener tracker;
    public View.OnClickListener backListener;
    public int bottomOffset = -1;
    public int topMargin = -1;
    public int currentDuration = -1;
}
