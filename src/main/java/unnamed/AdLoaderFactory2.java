/*
 * Chooses and builds the AdLoader for one ad slot from the ad source's type string and the
 * position's numeric ad type, and passes the same six arguments to whichever loader class it
 * picks. The switch on ad type runs only when the source type equals one fixed string. If the
 * source type differs, or the ad type has no case, the method returns null, so callers must handle
 * a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory2 {

    /**
     * 根据广告源类型和广告类型创建广告加载器
     */
    public static AdLoader createAdLoader(Context context, AdLoaderBase adSource, PositionConfigBean.PositionConfigItem posSource,
                                          AdListener5 adListener, AdSlotState status, String shouldDropdown) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // The empty default keeps sourceType non-null, so the equals call below cannot throw when
        // adSource is null.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }

        // -1 matches no case label, so a null posSource always ends with a null loader.
        int adType = -1;
        if (posSource != null) {
            adType = posSource.getAdType();
        }

        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each listed ad type maps to exactly one loader class. For example, adType 9 builds
            // RewardVideoAdLoader2 and 10 builds GdtRewardVideoAd. An unlisted value such as 5
            // matches nothing and leaves adLoader null.
            switch (adType) {
                case 3: {
                    adLoader = new SplashAdLoader(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 22: {
                    adLoader = new SplashAdWrapper(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 23: {
                    adLoader = new GdtInterstitialAdapter(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 6: {
                    adLoader = new UnifiedBannerAd(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 7: {
                    adLoader = new GdtNativeAdAdapter(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 8: {
                    adLoader = new GdtInterstitialAd(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 9: {
                    adLoader = new RewardVideoAdLoader2(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 10: {
                    adLoader = new GdtRewardVideoAd(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 11: {
                    adLoader = new TencentNativeAd(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 12: {
                    adLoader = new InterstitialAdAdapter(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
                case 13: {
                    adLoader = new AdLoaderType3(context, adSource, posSource, adListener, status, shouldDropdown);
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is null unless both the source-type check and one of the eleven cases matched.
        return adLoader;
    }
}
