/*
 * Opens a content page from an activity, given the request and the content config.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 打开小说类内容页
 */
public interface ContentOwner {
    void openContent(Activity activity, RequestConfig request, ContentConfig config);
}
