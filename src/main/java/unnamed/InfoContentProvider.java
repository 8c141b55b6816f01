/*
 * Supplies a content page's view and a way to request its data.
 */
package unnamed;

import android.view.View;

/**
 * 信息流内容页
 */
public interface InfoContentProvider {
    View getContentView();

    void requestData();
}
