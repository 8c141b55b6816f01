package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载管理器 2
 */
public abstract class AdLoadManager extends AdBaseLoader2 implements Observer {

    /**
     * 是否启用了竞价
     */
    public boolean biddingEnabled2;

    public AdBaseLoader2 delegate;

    public boolean autoLoad;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    @SuppressLint("DefaultLocale")
    @Override
    public void onBeforeLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.iWithFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), messagePrefix, loader.getPriority(), loader.sourceName, loader.getLoaderName(), loader.getConfig().getName()), locked);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (biddingEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }
        if (!autoLoad || biddingEnabled2) {
            onChainEmpty();
        }
        markLoaderUsed(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::runLoadCycle, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        if (delegate != null) {
            delegate.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告链（最多遍历 25 层）中的加载器是否已准备好。
     *
     * @return 链中存在非必需且未就绪的加载器时返回 false，否则返回 true。
     */
    public boolean isChainReady2() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader current = firstLoader;
        int i = 25;
        while (null != current && i > 0) {
            final boolean isLoadedAdCache = Boolean.TRUE.equals(loaderStates.get(current));
            final boolean isReady = current.isLoaded() && isLoadedAdCache;
            if (!current.required && !isReady) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            i--;
            current = current.next();
        }
        if (i == 0 && LogUtil.isEnabled()) {
            Throwable throwable = new Throwable();
            LogUtil.dWithThrowable(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable o, Object arg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!(arg instanceof AdSlotConfig)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdSlotConfig slotConfig2 = (AdSlotConfig) arg;
        String placementId = slotConfig2.placementId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (biddingEnabled) {
                runLoadTaskDirect();
            } else {
                runLoadTask();
            }
            onChainEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            appendReport(slotConfig2.strategy);
            onResponseReceived(slotConfig2.strategy);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotConfig2.weight);
            ThreadUtils2.runOnMainThread(() -> {
                handleLoadEvent(slotConfig2);
            });
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (biddingEnabled) {
                runLoadTaskDirect();
            } else {
                runLoadTask();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 切换加载器
     */
    public abstract void switchLoader(AdLoader currentLoader, AdLoader nextLoader);
}
