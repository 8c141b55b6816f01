/*
 * Picks and builds the concrete AdLoader for one ad position from the configured ad source and the
 * config's numeric ad type. The single static method reads both values, constructs the matching
 * loader class with the same six arguments every branch passes through unchanged, and returns it.
 * Callers receive null whenever no branch assigns a loader, so they must check the result before
 * using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

// 广告加载器分配器，根据广告类型实例化对应的加载器
public class AdLoaderDispatcher {
    /**
     * The type is read from the config, and a null config yields type -1, which matches no case
     * below, so the result stays null. The context, listener, slot state and extra string are not
     * inspected here; they are handed to whichever constructor is chosen.
     */
    public static AdLoader createLoader(Context context, AdLoaderBase adLoader, 
            PositionConfigBean.PositionConfigItem config, AdListener5 listener, 
            AdSlotState slotState, String extraStr) {
        long startTime = System.currentTimeMillis();

        // Stays null unless the source check passes and the type has a case below; this null is
        // what the caller gets back in every other path.
        AdLoader loader = null;
        String sourceName = adLoader != null ? adLoader.getSourceName() : "";
        int adType = config != null ? config.getAdType() : -1;
        
        // 仅特定广告源按类型创建加载器
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each listed type maps to exactly one class. For example, a config with type 7 builds
            // a CsjSplashLoader. Types without a case, such as 3, 9, 13, 18, 24 or anything above
            // 27, fall through and leave the loader null. Types 5, 25, 26 and 27 each map to a
            // different class, so changing one case does not affect the others.
            switch (adType) {
                case 1:
                    loader = new TtBiddingAdLoader(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 2:
                    loader = new RewardVideoAdLoader(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 4:
                    loader = new FeedAdLoader(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 5:
                    loader = new TtFullScreenVideoAdapter(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 6:
                    loader = new NativeAdLoader(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 7:
                    loader = new CsjSplashLoader(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 8:
                    loader = new DrawFeedAdWrapper(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 12:
                    loader = new ActivityAdLoader(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 15:
                    loader = new TtExpressInteractionAd(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 16:
                    loader = new TtExpressAd(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 17:
                    loader = new NativeExpressDrawAd(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 20:
                    loader = new BannerExpressAd(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 21:
                    loader = new TtNativeAdLoader(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 22:
                    loader = new SplashAd3(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 23:
                    loader = new CouponAdLoader(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 25:
                    loader = new FullScreenVideoAdapter(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 26:
                    loader = new PangleFullScreenAd(context, adLoader, config, listener, slotState, extraStr);
                    break;
                case 27:
                    loader = new FullScreenVideoAdapter2(context, adLoader, config, listener, slotState, extraStr);
                    break;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178691L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return loader;
    }
}
