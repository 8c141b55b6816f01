/*
 * Maps a GDT loader to its ad type by runtime class checks, taken in order: splash, banner, reward
 * video, interaction, then feed. Anything else is OTHER.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * The ad type of a GDT loader, told by which GDT loader it is.
 */
public final class AdSourceResolver {

    private AdSourceResolver() {
    }

    public static AdSourceType resolve(BiddingRewardAd loader) {
        // The first matching check wins. A null loader fails every instanceof test and yields
        // OTHER.
        if (loader instanceof SplashAdWrapper || loader instanceof SplashAdLoader) {
            return AdSourceType.SPLASH;
        }
        if (loader instanceof UnifiedBannerAd) {
            return AdSourceType.BANNER;
        }
        if (loader instanceof GdtRewardVideoAd || loader instanceof InterstitialAdAdapter) {
            return AdSourceType.REWARD_VIDEO;
        }
        if (loader instanceof GdtInterstitialAd || loader instanceof GdtInterstitialAdapter) {
            return AdSourceType.INTERACTION;
        }
        if (loader instanceof TencentNativeAd || loader instanceof GdtNativeAdAdapter || loader instanceof AdLoaderType3) {
            return AdSourceType.FEED;
        }
        return AdSourceType.OTHER;
    }
}
