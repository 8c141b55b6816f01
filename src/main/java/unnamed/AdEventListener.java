/*
 * Callbacks for a content feed: a data load failure, and the clicks and impressions of its ads and
 * content items.
 */
package unnamed;

/**
 * 信息流（CPU）内容与广告的事件
 */
public interface AdEventListener {
    void loadDataError(String message);

    void onAdClick();

    void onAdImpression(String message);

    void onContentClick();

    void onContentImpression(String message);
}
