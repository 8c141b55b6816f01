/*
 * Loads and shows a Kuaishou splash ad for one ad position through the loader base class.
 * onLoadStarted routes loadAd through runWhenSdkReady. A loaded ad is stored and its media extra
 * info applied before load success is reported. Errors and empty results record a message and call
 * loadNext. showAd later takes the stored ad's view, places it in the slot's container, and
 * forwards clicks, shows, ends and skips to the ad listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 快手开屏广告：加载开屏，展示时把开屏视图放进广告位容器
 */
public class SplashAdPresenter extends BaseAdLoader2 {

    private KsSplashScreenAd splashScreenAd;

    public SplashAdPresenter(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem configItem,
                             AdListener5 listener, AdSlotState adSlotState, String positionId) {
        super(context, adLoaderBase, configItem, listener, adSlotState, positionId);
    }

    @Override
    public void onLoadStarted() {
        // Loading is not started directly but handed to runWhenSdkReady.
        runWhenSdkReady(this::loadAd);
    }

    @Override
    public boolean isSupportBidding() {
        // Marks this source as taking part in bidding.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    public void loadAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // After the error text is recorded, control passes to loadNext.
                loadNext();
            }

            @Override
            public void onRequestResult(int adNumber) {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // A null ad is treated like a load error: a message is set and loadNext is called.
                if (ad == null) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // The ad is stored before success is reported, so a showAd call triggered by that
                // report finds it.
                splashScreenAd = ad;
                applyExtraInfo(ad.getMediaExtraInfo());
                notifyLoadSuccess();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad, an activity or a container, there is nowhere to show, so the call
        // returns quietly.
        if (splashScreenAd == null || activity == null || adSlotState == null || adSlotState.getContainer() == null) {
            return;
        }
        View splashView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowStart() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdShowEnd() {
                // Both a normal end and a skip report onAdClosed, so the listener sees one close
                // either way.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                onShowFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onSkippedAd() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        // Adding a view that already has a parent throws, so a view that is already attached is
        // left where it is.
        if (splashView.getParent() == null) {
            adSlotState.getContainer().addView(splashView);
        }
    }
}
