/*
 * Builds an ad loader only when the ad context's source name matches one decoded constant, handing
 * construction to AdLoaderFactory7.createAdLoader and logging the source, ad type and outcome
 * under a log tag built around the caller's tag.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 *
 */
public class AdLoaderFactory8 implements AdLoaderProvider {
    
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    @Override
    public AdLoader createAdLoader(Context context, AdLoaderBase adContext,
                                   PositionConfigBean.PositionConfigItem positionConfig,
                                   AdListener5 adListener, AdSlotState container,
                                   String tag) {
        // These defaults let a null adContext or positionConfig pass through: source stays empty,
        // adType stays -1, and both values still appear in the log.
        String source = "";
        int adType = -1;
        if (adContext != null) {
            source = adContext.getSourceName();
        }
        if (positionConfig != null) {
            adType = positionConfig.getAdType();
        }
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The match ignores case, and any other source returns null before AdLoaderFactory7 is
        // reached, so callers must read null as not handled.
        if (!source.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader provider = AdLoaderFactory7.createAdLoader(context, adContext,
                positionConfig, adListener, container, tag);
        // A null result from the delegate is returned unchanged and only logged as a warning with
        // the ad type.
        if (provider != null) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + provider.getClass().getSimpleName());
        } else {
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }
}
