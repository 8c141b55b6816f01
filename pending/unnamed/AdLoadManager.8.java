package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoadBase implements Observer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadListener eventCallback;
    private boolean loadingStarted;
    private boolean loadRequested;
    private AdLoader cachedLoader;

    public boolean disabled;
    public boolean autoLoad;
    public boolean biddingEnabled2;
    public AdLoadBase delegate;
    public AdResponse adResponse;

    public void processLoader(AdLoader loader) {
        long __t0=System.currentTimeMillis();
        if (autoLoad) {
            loader.setWeight(0.0);
        }
        loader.prepare();

        markLoaderUsed(loader);
        if (biddingEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }
        if (autoLoad) {
            loader.setState(2);
        }
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    public void restart(AdLoadBase delegate) {
        long __t0=System.currentTimeMillis();
        this.delegate = delegate;
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    public void scheduleAdFlow() {
        long __t0=System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::runAdFlow, false);
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    public void setEventCallback(LoadListener eventCallback) {
        long __t0=System.currentTimeMillis();
        this.eventCallback = eventCallback;
        this.closed = eventCallback instanceof FinalLoadListener || eventCallback instanceof AbortLoadListener;
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    @Override
    public void onComplete() {
        long __t0=System.currentTimeMillis();
        loaders.clear();

        if (!eventCallback.isActive()) {
            long __dt=System.currentTimeMillis()-__t0;
            if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            return;
        }
        AdLoader current = this.firstLoader;
        LogUtils.i(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{}, new byte[]{})+ (biddingEnabled ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : StringDecoder.decrypt(new byte[]{}, new byte[]{})));
        while (current != null) {
            String type = current.isBiddingType()
                    ? StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    : current.isPrebidType()
                    ? StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    : current.isFirstBidType()
                    ? StringDecoder.decrypt(new byte[]{},new byte[]{})
                    : StringDecoder.decrypt(new byte[]{},new byte[]{});
            LogUtils.iWithFile(logTag, messagePrefix + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + current.getSessionId()
                            + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + current.getSource().getSourceType()
                            + StringDecoder.decrypt(new byte[]{},new byte[]{}) + type + StringDecoder.decrypt(new byte[]{},new byte[]{}),locked);
            current.load();
            getPool().markLoading(placementId);
            current = current.getNext();
        }
        mainHandler.postDelayed(eventCallback.getTimeoutTask(), timeout);

        new AdEvents.AdEventBridge(pool).cancelLoad();
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    @Override
    public void onChainEmpty() {
        long __t0=System.currentTimeMillis();
        if (biddingEnabled) {
            refreshState();
            long __dt=System.currentTimeMillis()-__t0;
            if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            return;
        }
        if (adResponse != null) {
            if (!biddingEnabled2) {
                LogUtils.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
            if (!adResponse.reporting && !adResponse.isChainValid()) {
                LogUtils.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
        } else {
            if (!biddingEnabled2 && !autoLoad) {
                LogUtils.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
        }

        if (loadingStarted) {
            if (disabled && getTopLoader() != null) {
                LogUtils.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                getPool().requestLoad(placementId);
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
            if (!loadRequested) {
                LogUtils.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
        }

        if (autoLoad || isChainValid()) {
            LogUtils.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            getPool().requestLoad(placementId);
            long __dt=System.currentTimeMillis()-__t0;
            if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            return;
        }
        LogUtils.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    public AdLoader findBestLoader() {
        long __t0=System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        if (current == null) {
            long __dt=System.currentTimeMillis()-__t0;
            if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            return null;
        }
        int deep;
        AdLoader best = null;
        // walks at most 25 loaders of the chain, keeping the one with the highest ecpm
        for (deep = 25; current != null && deep > 0; deep--, current = current.getNext()) {
            if (!isLoaderReady(current) || !current.loadSucceeded || !current.enabled) {
                continue;
            }
            if (best == null && current.ecpm != null
                    || current.ecpm != null && current.ecpm > best.ecpm) {
                best = current;
            }
        }
        if (deep == 0 && LogUtils.isEnabled()) {
            LogUtils.dWithThrowable(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}), new Throwable());
        }
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
        return best;
    }

    public AdLoadBase getDelegate() {
        long __t0=System.currentTimeMillis();
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
        return delegate;
    }
}
