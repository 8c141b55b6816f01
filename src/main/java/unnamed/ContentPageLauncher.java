/*
 * Opens a video content page from an activity, given its request and the content config.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 打开视频类内容页
 */
public interface ContentPageLauncher {
    void loadVideo(Activity activity, Settings3 request, ContentConfig config);
}
