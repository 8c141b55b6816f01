/*
 * Chooses which AdLoader subclass to build from the loader base's source name and the config's ad
 * type, passing all six arguments through unchanged. Only one source name is recognised. Any other
 * name, or an ad type outside 2 to 15, returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {
    public static AdLoader createAdLoader(Context context,
                                          AdLoaderBase loaderBase,
                                          PositionConfigBean.PositionConfigItem aConfig,
                                          AdListener5 listener,
                                          AdSlotState checker,
                                          String adUnitId) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null base gives "" and a null config gives -1, so neither causes an exception here;
        // each of those cases just ends with a null loader.
        String sourceName = loaderBase != null ? loaderBase.getSourceName() : "";
        int adType = aConfig != null ? aConfig.getAdType() : -1;
        // 按渠道分发
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 按广告类型创建对应加载器
            switch (adType) {
                // Each case builds a loader for one ad format from the same arguments. An
                // unmatched type leaves adLoader null because there is no default branch.
                case 2:
                    adLoader = new BaiduSplashAdapter(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 3:
                    adLoader = new FullScreenVideoLoader(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 4:
                    adLoader = new RewardVideoLoader(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 5:
                    adLoader = new BaiduFeedAd(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 6:
                    adLoader = new BaiduFeedAd2(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 7:
                    adLoader = new BaiduFeedAd3(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 8: {
                    adLoader = new BaiduExpressAd(context, loaderBase, aConfig, listener, checker, adUnitId);
                }
                break;
                // Type 9 builds the same class as type 11, while type 10 builds a different one.
                case 9: {
                    adLoader = new BaiduFeedAdLoader2(context, loaderBase, aConfig, listener, checker, adUnitId);
                }
                break;
                case 10:
                    adLoader = new BaiduFeedAdLoader(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 11:
                    adLoader = new BaiduFeedAdLoader2(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 12:
                    adLoader = new BaiduBannerLoader(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 13:
                    adLoader = new BaiduInterstitialAd(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 14:
                    adLoader = new SplashAd2(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
                case 15:
                    adLoader = new RewardVideoAdWrapper(context, loaderBase, aConfig, listener, checker, adUnitId);
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must handle null: it is returned for an unknown source, a null base or config,
        // or an unmatched type.
        return adLoader;
    }
}
