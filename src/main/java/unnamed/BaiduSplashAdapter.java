/*
 * Wraps the Baidu splash SDK in the shared loader base class. loadAd sizes a request to the
 * screen, builds a SplashAd with a callback listener and starts the load. The listener turns SDK
 * callbacks into base-class steps: a cached ad records its eCPM and reports load success, and a
 * failure stores the error and passes control on through loadNext. Show, click and dismiss events
 * go to adListener, and the auction outcome goes back to the SDK through biddingSuccess and
 * biddingFail. splashAd is assigned only in loadAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAdapter extends BaseAdLoader {

    /**
     * Replaced on each loadAd call and null until the first one, which is why destroy and
     * reportBiddingFail check it.
     */
    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem item,
                              AdListener5 listener, AdSlotState slotState, String adId) {
        super(context, loader, item, listener, slotState, adId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // destroy can run before any load has created the SDK object.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public boolean isValid() {
        // Adds no splash-specific check and keeps the base class's verdict.
        return super.isValid();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        // Both sizes are in dp from the current configuration, so a 360 by 800 dp screen requests
        // a 360 by 800 slot.
        int screenHeightDp = context.getResources().getConfiguration().screenHeightDp;
        int screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
        builder.setHeight(screenHeightDp).setWidth(screenWidthDp);
        builder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This listener is the only path by which the SDK's load, show and failure results reach
        // this loader.
        splashAd = new SplashAd(context.getApplicationContext(), adId, builder.build(), new  SplashInteractionListener() {
            // Success is reported from onAdCacheSuccess instead, so a load counts as done only
            // once the ad material is cached.
            @Override
            public void onADLoaded() {

            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onAdCacheSuccess() {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's eCPM level is turned into a numeric price only when the base class
                // reports the loaded state.
                if (isLoadedState()) {
                    double parsePrice = parsePrice(splashAd.getECPMLevel());
                    setEcpm(parsePrice);
                }
                if (adListener != null) {
                    notifyLoadSuccess();
                }
            }

            @Override
            public void onAdClick() {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onAdDismissed() {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onAdFailed(String s) {
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The message is stored before loadNext, so it is already set when control passes
                // to the next loader.
                setErrorMessage(s);
                loadNext();
            }

            @Override
            public void onAdPresent() {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
                // After the ad is shown, the win is reported to the SDK at the same eCPM level it
                // quoted.
                if (splashAd!=null){
                    LogUtil.dChunked(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onLpClosed() {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This is set before load(), so it is in place when the request starts.
        splashAd.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        splashAd.load();

    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object fetchAdObject() throws Throwable {
        // The field on splashAd is read first and then a field on that result. Any reflection
        // failure propagates through the throws clause.
        Object o = ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object o1 = ReflectUtils.reflect(o)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return o1;
    }


    @Override
    public void reportBiddingFail(AdLoader lowerLoader) {
        // The base class records the loss before the SDK hears of it.
        super.reportBiddingFail(lowerLoader);

        if (splashAd != null) {
            // The price string and the report map built from lowerLoader are the two arguments the
            // SDK's biddingFail takes.
            String ecpm = getPriceStatus();
            HashMap stringObjectMap = buildReportMap(lowerLoader);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + stringObjectMap.toString());
            splashAd.biddingFail(ecpm, stringObjectMap);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used and ActivityTracker's activity is used instead. If
        // there is none, the show fails through onShowFailed without calling the SDK.
        if (ActivityTracker.getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.e(logTag, message);
            onShowFailed(message);
            return;
        }
        splashAd.show(ActivityTracker.getActivity());
    }
}
