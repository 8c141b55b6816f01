/*
 * Decides whether to build an ad loader for one slot. It reads the source name from the
 * AdLoaderBase and the ad type from the position config, then logs both under a tag built around
 * the ad unit id. Only a source name matching one fixed decoded name leads to
 * AdLoaderFactory2.createAdLoader. Any other name is logged as an error and yields null, so
 * callers get null both when a source is rejected and when a build fails.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 implements AdLoaderProvider {
    @Override
    public AdLoader createAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState state, String adUnitId) {
        long start = System.currentTimeMillis();
        // A null base gives an empty name, which then goes through the same name check below as
        // any other value.
        String sourceName = adLoaderBase != null ? adLoaderBase.getSourceName() : "";
        // A null config item yields -1, which only appears in log text and plays no part in
        // choosing the branch.
        int adType = configItem != null ? configItem.getAdType() : -1;
        byte[] tagHeadBytes = new byte[]{};
        byte[] tagHeadKey = new byte[]{};
        // A null adUnitId becomes the text "null" in the tag through Java string concatenation.
        String tag = StringDecoder.decode(tagHeadBytes, tagHeadKey) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
        byte[] logHeadBytes = new byte[]{};
        byte[] logHeadKey = new byte[]{};
        byte[] logTailBytes = new byte[]{};
        byte[] logTailKey = new byte[]{};
        LogUtil.i(tag, StringDecoder.decode(logHeadBytes, logHeadKey) + sourceName + StringDecoder.decode(logTailBytes, logTailKey) + adType);
        // Case-insensitive match against a single decoded source name. It is the only gate before
        // delegation, and a mismatch returns null without constructing anything.
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            byte[] rejectHeadBytes = new byte[]{};
            byte[] rejectHeadKey = new byte[]{};
            byte[] rejectTailBytes = new byte[]{};
            LogUtil.e(tag, StringDecoder.decode(rejectHeadBytes, rejectHeadKey) + sourceName + StringDecoder.decode(rejectTailBytes, new byte[]{}));
            long end = System.currentTimeMillis();
            long costTime = end - start;
            if (costTime > 1716177178584L) {
                byte[] costBytes = new byte[]{};
                byte[] costKey = new byte[]{};
                System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
            }
            return null;
        } else {
            // All six arguments pass through unchanged, so which loader type comes back depends
            // entirely on AdLoaderFactory2.
            AdLoader adLoader = AdLoaderFactory2.createAdLoader(context, adLoaderBase, configItem, listener, state, adUnitId);
            if (adLoader != null) {
                byte[] loadedBytes = new byte[]{};
                byte[] loadedKey = new byte[]{};
                LogUtil.i(tag, StringDecoder.decode(loadedBytes, loadedKey) + adLoader.getClass().getSimpleName());
            } else {
                byte[] failedHeadBytes = new byte[]{};
                byte[] failedHeadKey = new byte[]{};
                byte[] failedTailBytes = new byte[]{};
                // A null from the delegate is logged with the ad type and then returned to the
                // caller as null.
                LogUtil.w(tag, StringDecoder.decode(failedHeadBytes, failedHeadKey) + adType + StringDecoder.decode(failedTailBytes, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long costTime = end - start;
            if (costTime > 1716177178584L) {
                byte[] costBytes = new byte[]{};
                byte[] costKey = new byte[]{};
                System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
            }
            return adLoader;
        }
    }
}
