/*
 * Callbacks for ads inside a content page: ready, show and close are reported per ContentAdType,
 * and the implementer also supplies its own ad source through getAdSource.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 内容页里广告的回调
 */
public interface AdEventListener2 {
    void onAdEvent(ContentAdType type, String actionParam);

    void onAdClick();

    void onAdReady(ContentAdType type);

    void onAdClose(ContentAdType type);

    void onAdShow(ContentAdType type);

    String getAdSource();

    void onLoaded();

    void onLoadedError(String message);
}
