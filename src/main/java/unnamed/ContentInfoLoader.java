/*
 * Single entry point for loading feed content from a context, a text request config and a content
 * config.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 加载信息流内容
 */
public interface ContentInfoLoader {
    void loadInfo(Context context, TextConfig request, ContentConfig config);
}
