/*
 * Loader for one ad position whose providers form a chain. canLoad reports whether a usable cached
 * ad exists, swapping a used, stale cached loader for the next one found and rechecking. When
 * nothing is cached it defers to the parent. showAd hands display to
 * AdLoadController2.dispatchShow.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告位所有提供方组成的责任链
 */
public class AdChainTask extends PositionAdLoader2 {

    public AdChainTask(ViewConfig config, PositionConfigBean configBean) {
        super(config, configBean);
        // logPrefix joins positionId, the view label and name with decoded separators, for use in
        // later log lines.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(positionId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(config.getLabel());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(name);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logPrefix = builder.toString();
    }

    @Override
    public boolean shouldSkipLoad() {
        // A chain is never skipped; whether it can serve is decided only by canLoad.
        return false;
    }

    @Override
    public boolean canLoad() {
        AdLoader adLoader = pollCachedAd(true);
        if (adLoader != null) {
            // A cached ad is replaced only when it was already shown, clicked or is a bidding ad,
            // and is also invalid or expired; in any other case it is still served.
            if ((adLoader.isShown() || adLoader.isClicked() || adLoader.isBiddingAd()) && (adLoader.isInvalid() || AdLoaderEntry.isLoaderExpired(adLoader))) {
                // 缓存的广告不可用时，换成另一个广告对象
                AdLoader newLoader = findNextLoader(adLoader.isBiddingAd());
                if (newLoader != null) {
                    LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName(), locked);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(adLoader);
                    addLoader(newLoader);
                    // Recursing rechecks the replacement, so swapping repeats until a usable ad is
                    // found or findNextLoader returns null.
                    return canLoad();
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else if (parent != null) {
            // With no cached ad, the answer comes from the parent chain, if one exists.
            return parent.canLoad();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int childId) {
        AdLoadController2.dispatchShow(this, activity, childId);
    }
}
