package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderChain implements Observer {

    public boolean disabled;

    private boolean loadRequested;

    private void resetLoadState(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateStatus(loader);
        }
        disabled = false;
        loaded = false;
        loadRequested = true;
        if (biddingEnabled) {
            startBiddingLoad();
        } else {
            runLoadTask();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1716177178318L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdLoaded() {
        long start = System.currentTimeMillis();
        AdLoader topLoader = this.getTopLoader();
        if (pool != null && topLoader != null) {
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdSource().getSourceName());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSessionId());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.getStatusText());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId());
        }
        String pId = topLoader != null ? topLoader.getPositionId() : "";
        LogUtil.iWithFile(logTag,
                messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        AdLoadListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1716177178319L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
