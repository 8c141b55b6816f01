package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdBaseLoader2 implements Observer {

    private static final int MAX_RETRIES = 25;

    private AdLoader cachedLoader;
    private AdLoader m_pendingLoader;
    public boolean finished;
    private AdListener4 eventCallback;
    public boolean biddingEnabled2;
    public AdLoader currentLoader;
    public boolean disabled;
    public boolean autoLoad;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the next loader of the chain; when none is queued and {@code isValid} is set,
     * a new one is taken and put at the head of the chain.
     */
    @Override
    public AdLoader pickLoader(boolean isValid) {

        long startTime = System.currentTimeMillis();
        if (this.loaded) {
            AdLoader loader = this.firstLoader;
            if (loader != null) {
                AdLoader result = loader.takeFirst();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }

            if (!isValid) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
            loader = this.takeLoader(false);
            if (loader != null) {
                String message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName();
                LogUtil.iWithFile(this.logTag, message, this.locked);
                this.prependLoader(loader);
                AdLoader result = this.getTopLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void resetState() {
        long startTime = System.currentTimeMillis();
        this.eventCallback.onReset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handles the result of a loader: the cached loader, the pending loader, auto-loaded
     * loaders and loaders of the running chain are each treated differently.
     */
    public void onAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String message;
        if (this.isCancelled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (this.cachedLoader != null && loader == this.cachedLoader) {
                if (this.finished) {
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                    if (loader.isValid() && loader.isStarted() && loader.succeeded) {
                        this.loaders.add(loader);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;

                } else {
                    if (loader.isValid() && loader.isStarted()) {
                        this.mainHandler.removeCallbacksAndMessages((Object) null);
                        if (loader.succeeded) {
                            this.removeFromPool(loader);
                            this.switchLoader(loader, this.currentLoader);
                            AdLoader topLoader = this.getTopLoader();
                            String details;
                            if (topLoader != null) {
                                details = StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                details = "";
                            }

                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + details;
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                            this.refreshChain(topLoader);
                            topLoader = this.getTopLoader();
                            if (topLoader != null) {
                                details = StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                details = "";
                            }

                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + details;
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                            TaskExecutor.runOnMainThread(() -> this.notifyLoaded());
                            this.disabled = true;
                            if (this.pool != null) {
                                this.pool.storeAd(this.cacheKey);
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716177178318L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;

                        } else {
                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader.getSourceName();
                            LogUtil.i(this.logTag, message);
                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader.getSourceName();
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                            this.resetLoadState(this.cachedLoader);
                        }
                    }

                }
            }

            if (this.m_pendingLoader != null && loader == this.m_pendingLoader) {
                if (loader.succeeded) {
                    this.mainHandler.removeCallbacksAndMessages((Object) null);
                    this.storeLoader(this.cacheKey, loader);
                    this.m_pendingLoader = null;
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                } else {
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else if (this.autoLoad) {
                if (loader.isStarted() && loader.isReadyToShow() && !loader.skipped) {
                    long uptime = SystemClock.uptimeMillis();
                    loader.getTimer().setStartTime(uptime);
                    if (loader.isStarted()) {
                        loader.getTimer().setEndTime(uptime);
                    }
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                    ReportUploader2.reportFailure(loader.getTimer(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                }

                if (this.biddingEnabled2) {
                    this.finishLoading();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                if (this.isLoaderReady(loader)) {
                    if (loader.succeeded) {
                        this.removeFromPool(loader);
                    }

                    AdLoader nextLoader = this.findBestLoader();
                    if (nextLoader != null) {
                        message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.iWithFile(this.logTag, message, this.locked);
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.detachLoader(nextLoader, false);
                        this.prependLoader(nextLoader);
                    }

                    if (this.isChainValid()) {
                        this.mainHandler.removeCallbacksAndMessages((Object) null);
                        if (nextLoader != null) {
                            this.loaded = true;
                            message = this.messagePrefix + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getState().getCode();
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                        }

                        this.runLoadTask();
                    } else {
                        message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.iWithFile(this.logTag, message, this.locked);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else if (!this.isChainValid() || !this.hasPendingLoader()) {
                    if (this.isChainExhausted()) {
                        this.mainHandler.removeCallbacksAndMessages((Object) null);
                        message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.iWithFile(this.logTag, message, this.locked);
                        this.clearChain(true);
                        this.resetState();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    this.mainHandler.removeCallbacksAndMessages((Object) null);
                    this.loaded = true;
                    this.runLoadTask();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        }
    }

}
