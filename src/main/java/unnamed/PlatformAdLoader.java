/*
 * Wraps one ad source for a position as an AdLoader. Its request step only logs the ad type,
 * source id and platform before handing off to the inherited loadAd, while the type query always
 * reports an error source and showing does nothing. The constructor sets sourceId, platform and a
 * non-null sourceConfig once, and getSourceConfig returns that object to callers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    /**
     * 广告源标识
     */
    public String sourceId;

    /**
     * 平台
     */
    public String platform;

    /**
     * 对应的广告源配置
     */
    public AdLoaderBase sourceConfig;

    public PlatformAdLoader(Context context,
                            AdLoaderBase sourceConfig,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener5 adLoaderListener,
                            AdSlotState adSlotState,
                            String logTag) {
        super(context, sourceConfig, positionConfigItem, adLoaderListener, adSlotState, logTag);
        // A null source config gives an empty source id rather than failing; the raw, possibly
        // null, config has already been passed to the superclass.
        sourceId = sourceConfig != null ? sourceConfig.getSourceName() : "";
        // positionConfigItem has no null check, so a null item fails here, after the superclass
        // call.
        platform = positionConfigItem.getAdPlatform();
        // Falls back to a DefaultAdConfig so that getSourceConfig never returns null.
        this.sourceConfig = sourceConfig == null ? new DefaultAdConfig() : sourceConfig;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long t1 = System.currentTimeMillis();
        // Always reports ERROR; the timing code around it does not change the result.
        AdSourceType errorResult = AdSourceType.ERROR;
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorResult;
    }

    @Override
    public void startRequest() {
        long t1 = System.currentTimeMillis();
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        logRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loading is left to the inherited loadAd, which runs only after both log calls.
        loadAd();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity ignoredActivity) {
        long t1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoaderBase getSourceConfig() {
        long t1 = System.currentTimeMillis();
        AdLoaderBase tmp = sourceConfig;
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1716177178353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

}
