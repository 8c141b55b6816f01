package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderChain implements Observer {
    public static final int NONE = -1;
    public static final int MSG_LOADED = 1;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public AdLoader currentLoader;
    public AdLoaderChain delegate;
    public AbstractAdLoadController adResponse;
    public boolean finished;
    public boolean disabled;
    public boolean isCancelled = false;
    private double bestPrice = -1.0;
    private boolean loadingStarted;
    private AdLoader cachedLoader;
    private boolean destroyed = false;
    public boolean adUnavailable;
    private boolean loadRequested;
    private static final int MAX_RETRIES = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader pendingLoader;
    private LoadSession session;
    public boolean autoLoad;
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long t=System.currentTimeMillis();
            switch (msg.what) {
                case MSG_LOADED:
                    // Update the state of the loader based on the message
                    AdLoader loader = (AdLoader) msg.obj;
                    AdLoadManager.getLoaderStates(AdLoadManager.this).put(loader, Boolean.TRUE);
                    LogUtil.iWithFile(logTag,messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                    break;
            }
            long t2=System.currentTimeMillis()-t;
            if (t2 > 1716177178317L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    public boolean biddingEnabled2;

    public AdLoadManager(ViewConfig viewConfig) {
        super(viewConfig);
    }

    private void onResponseReceived(AbstractAdLoadController response) {
        long startTime = System.currentTimeMillis();
        adResponse = response;
        biddingEnabled2 = true;
        if (response == null) {
            adUnavailable = true;
        } else {
            currentLoader = response.getTopLoader();
            adUnavailable = currentLoader == null;
        }

        if (!isChainValid() && !autoLoad) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        } else {
            if (biddingEnabled) {
                runBiddingLoad();
            } else {
                runLoadTask();
            }
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1716177178318L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most MAX_RETRIES loaders of the chain; true only if every one finished without success.
    private boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        int retryCount = 0;
        AdLoader currentLoader = firstLoader;

        while (currentLoader != null && retryCount < MAX_RETRIES) {
            if (!currentLoader.loadFinished) {
                long endTime = System.currentTimeMillis();
                long timeTaken = endTime - startTime;
                if (timeTaken > 1716177178318L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (currentLoader.loadSucceeded) {
                long endTime = System.currentTimeMillis();
                long timeTaken = endTime - startTime;
                if (timeTaken > 1716177178318L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            retryCount++;
            currentLoader = currentLoader.getNextLoader();
        }

        if (retryCount == MAX_RETRIES && LogUtil.isEnabled()) {
            LogUtil.dWithThrowable(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1716177178318L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void dispatchLoad() {
        long startTime = System.currentTimeMillis();

        AdLoader currentLoader = getTopLoader();
        if (currentLoader != null) {
            if (currentLoader.isBidding() || currentLoader.isCached()) {
                switchLoader(currentLoader, this.currentLoader);
            }
            currentLoader.markUsed();
        }
        String currentLoaderInfo = "";
        if (currentLoader != null) {
            currentLoaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoaderInfo, locked);
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        onChainEmpty();

        refreshChain(currentLoader);

        AdLoader sufLoader = getTopLoader();

        String sufLoaderInfo = "";
        if (sufLoader != null) {
            sufLoaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + sufLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sufLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sufLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sufLoaderInfo, locked);

        ThreadUtils2.runOnMainThread(() -> notifyLoadFinished());

        disabled = true;

        if (pool != null) pool.storeAd(cacheKey);

        String newLoaderInfo = "";
        AdLoader newLoader = getTopLoader();

        if (newLoader != null) {
            newLoaderInfo = newLoader.getPositionId();
        }

        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderInfo + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1716177178318L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1716177178319L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
