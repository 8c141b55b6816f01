/*
 * Picks an AdLoader implementation for one ad slot from the source name of adLoaderBase and the ad
 * type in showConfig, and passes the same six arguments to whichever constructor it picks. The
 * switch runs only when the source name equals the decoded string. Otherwise, or when the ad type
 * has no case, the method returns null, so callers must handle a null loader. The elapsed time is
 * printed only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    /**
     * The result is null when the source does not match, when showConfig is null, or for ad types
     * 6, 8 and any value outside the listed cases. For example, a matching source with ad type 3
     * yields a SplashAdPresenter.
     */
    public static AdLoader createAdLoader(Context context,
                                          AdLoaderBase adLoaderBase,
                                          PositionConfigBean.PositionConfigItem showConfig,
                                          AdListener5 loadListener,
                                          AdSlotState adSlotState,
                                          String showTAG) {
        long startTime=System.currentTimeMillis();
        AdLoader result = null;
        // A null adLoaderBase becomes an empty name, so the comparison below is still called on a
        // non-null receiver instead of dereferencing null.
        String sourceName = adLoaderBase != null ? adLoaderBase.getSourceName() : "";
        // The value -1 matches no case, so a null config never reaches a constructor and the
        // method returns null.
        int adType = showConfig == null ? -1 : showConfig.getAdType();
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Every case passes identical arguments, so adding an ad type only needs a new case
            // and its constructor.
            switch (adType) {
                case 1:
                    result = new FullScreenVideoAdSource(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
                case 2:
                    result = new FullScreenVideoAdLoader(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
                case 3:
                    result = new SplashAdPresenter(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
                case 4:
                    result = new KsNativeAdLoader(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
                case 5:
                    result = new InteractionAd(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
                case 7:
                    result = new KsInterstitialAdapter(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
                case 9:
                    result = new DrawAdPresenter(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
                case 10:
                    result = new RewardVideoAdController(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
                case 11:
                    result = new KsFeedAdAdapter(context, adLoaderBase, showConfig, loadListener, adSlotState, showTAG);
                    break;
            }
        }
        // The timing check only prints and has no effect on the returned loader.
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177178091L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
