/*
 * Splash ad that reuses all loading and display behaviour of BaiduInterstitialAd and only changes
 * the source type it reports. Anything that branches on getAdSourceType therefore treats it as
 * SPLASH while the interstitial logic stays unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends BaiduInterstitialAd {
    public SplashAd2(Context context, AdLoaderBase askLoader, PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener6, AdSlotState adSlotState, String factoryName) {
        // Passes every argument through unchanged; this class keeps no state of its own.
        super(context, askLoader, configItem, adListener6, adSlotState, factoryName);
    }


    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always SPLASH, whatever the configuration item says.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
