/*
 * Picks a loader for an ad position after checking where the ad comes from. It reads the source
 * name and the ad type, using an empty string and -1 when the inputs are null, and logs both under
 * a tag built around uuid. When the source name does not match the expected name, ignoring case,
 * it logs an error and returns null. Otherwise it delegates creation to AdLoaderDispatcher and
 * logs the created class's simple name, or a warning with the ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class NativeAdLoaderFactory implements AdLoaderProvider {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem adPositionConfigItem, AdListener5 listener, AdSlotState stateLoadStart, String uuid) {
        long startTime = System.currentTimeMillis();
        String type = (adLoaderBase != null) ? adLoaderBase.getSourceName() : "";
        int adType = (adPositionConfigItem != null) ? adPositionConfigItem.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178675L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null from the dispatcher is logged as a warning and passed back to the caller
        // unchanged.
        AdLoader loader = AdLoaderDispatcher.createLoader(context, adLoaderBase, adPositionConfigItem, listener, stateLoadStart, uuid);
        if (loader != null) {
            LogUtil.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.w(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178675L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
