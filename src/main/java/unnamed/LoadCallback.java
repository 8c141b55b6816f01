/*
 * Receives a channel's loaded content cards or an error message. The image-load hooks default to
 * doing nothing.
 */
package unnamed;

import java.util.List;

/**
 * 内容条目加载回调
 */
public interface LoadCallback {
    void onLoadedContent(String channelId, List<ContentCard> contents);

    void onLoadedContentError(String message);

    /** 图片/动画加载成功（图片加载工具使用） */
    default void success() {
    }

    /** 图片/动画加载失败（图片加载工具使用） */
    default void error() {
    }
}
