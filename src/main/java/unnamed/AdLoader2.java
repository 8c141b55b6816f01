/*
 * Loads an ad from a primary position and, when a second position id is given, from a secondary
 * one, then decides which loaded ad to show. Both ad controllers send their events to one shared
 * AdListener built in load. That listener merges their load, failure and visibility events into
 * the single AdCallback set by the caller. Atomic flags shared across threads record which unit
 * loaded or failed, and whether a result was already reported or the load timed out. startTimeouts
 * arms a preload deadline and an overall timeout that race with those reports under a lock. showAd
 * picks the primary ad, or the secondary one when only it loaded or it bids more, shows it, and
 * may schedule it to expire.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoader2 {
    public final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private AdBaseController primaryAd;
    private AdBaseController secondaryAd;
    /**
     * Timeout in seconds read lazily from SplashConfig by getTimeoutSeconds; -1 means it has not
     * been read yet.
     */
    private int cachedTimeout = -1;

    /**
     * Receives the merged results. Every call on it is null-checked, so loading runs without one,
     * but then no outcome reaches the caller.
     */
    private AdCallback externalCallback;

    public void setExternalCallback(AdCallback externalCallback) {
        this.externalCallback = externalCallback;
    }

    /**
     * Removes both the preload-deadline task and the overall-timeout task posted by startTimeouts,
     * so neither fires after a final outcome has been reached.
     */
    public void cancelTimeouts() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Caller-facing events. onAdLoaded arrives at most once because of the finished flag,
     * onAdTimeout arrives if the overall timeout wins, and onAdUnavailable arrives when every
     * configured unit failed.
     */
    public interface AdCallback {
        void onVisibilityChanged(boolean visible);

        void onAdClosed();

        void onAdTimeout();

        void onAdUnavailable();

        void onAdReady();

        void onAdLoaded();
    }

    /**
     * Configuration mapped by fastjson from the JSON keys timeout and userGroup.
     */
    public static class AdConfig {
        @JSONField(
                name = "timeout"
        )
        public int timeout;
        @JSONField(
                name = "userGroup"
        )
        public String userGroup;

        /**
         * Splits userGroup on a decoded separator, which String.split treats as a regular
         * expression. Returns null rather than an empty array when userGroup is absent.
         */
        public String[] getUserGroups() {
            return this.userGroup != null ? this.userGroup.split(StringDecoder.decode(new byte[]{}
                    , new byte[]{})) : null;
        }
    }

    /**
     * Events that both ad controllers forward into. The boolean passed to the visibility, status
     * and pause events is the isTargetGroup result of the reporting controller.
     */
    public interface AdListener {
        void onAdVisibilityChanged(boolean visible);

        void onAdClosed();

        void onAdStatusChanged(boolean status);

        void onAdPaused(boolean status);

        void onAdReady();

        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();
    }

    private AdListener primaryListener;
    /**
     * Deadline in whole seconds, written by onPreloadDeadline and onTimeout. The initial -1 keeps
     * the secondary load check false until a deadline is stored: -1 * 1000 = -1000, which is below
     * any positive limit.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set once externalCallback.onAdLoaded has been delivered. onTimeout and onAdLoaded read it
     * under lock, so a success and a timeout are not both reported.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * True after the primary unit loaded; showAd uses it to choose the primary controller.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Set only by the secondary unit's load success. showAd and onAdFailed read it as meaning that
     * the secondary ad is available.
     */
    private final AtomicBoolean timerStarted = new AtomicBoolean(false);
    /**
     * Failure flags for each unit. onAdFailed reports the ad as unavailable only when every
     * configured unit has its flag set.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set by onTimeout when it fires before any load was reported; from then on onAdLoaded
     * delivers nothing.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Guards the check-then-set on timedOut and finished shared by onTimeout and onAdLoaded.
     */
    private final Object lock = new Object();
    /**
     * Set in load when a non-empty second position id is passed. It decides whether one failure or
     * two failures mean the ad is unavailable.
     */
    private final AtomicBoolean hasSecondaryUnit = new AtomicBoolean(false);

    /**
     * Runs the preload deadline and the overall timeout on the main thread; cancelTimeouts clears
     * it as a whole.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the expiry task scheduled by showAd. The primary controller's show, dismiss, pause,
     * load-failure and error events clear it.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());
    private AdBaseController currentAd;

    /**
     * Builds an auto-loading request for the primary position, creates its controller through the
     * ad service and starts loading. Its events go to the given listener.
     */
    private void loadPrimary(Context context, String posId, ViewGroup container, @NonNull AdListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPosId(posId);
        request.setContainer(container);
        request.setAutoLoad(true);
        request.setSourceTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdService().createAd(request, new AdListener3() {
            // True only when the controller and its ad data exist and the ad service reports that
            // the ad's group id matches.
            public boolean isTargetGroup() {
                return primaryAd != null && primaryAd.getAdData() != null &&
                        ComponentManager.Companion.getInstance().getAdService().matchesGroup(primaryAd.getAdData().getGroupId());
            }

            @Override
            public void onAdShow() {
                // Each primary display event clears any pending expiry task from showAd before
                // forwarding.
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdStatusChanged(isTargetGroup());
            }

            @Override
            public void onAdLoadSuccess() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Marks the primary ad as showable before reporting, so onAdLoaded, onAdFailed and
                // showAd all see it.
                loaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdDismiss() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdVisibilityChanged(isTargetGroup());
            }

            @Override
            public void onAdLoadFailed(String error) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String s = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error;
                delayHandler.removeCallbacksAndMessages(null);
                // The flag is set before onAdFailed runs, because that method decides on
                // unavailability from both failure flags.
                primaryFailed.set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdPause() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdPaused(isTargetGroup());
            }

            @Override
            public void onAdPrepared() {
                super.onAdPrepared();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdReady();
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
            }

            @Override
            public void onAdError(ApiResult error) {
                super.onAdError(error);
                delayHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String s = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getMessage() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                // An error after creation is forwarded as a close, not as a failure, so it does
                // not count toward unavailability.
                listener.onAdClosed();
            }
        });
        String posTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + posId +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        startAd(primaryAd);
    }

    /**
     * Runs 10 ms before the computed preload deadline and stores the deadline in whole seconds. If
     * the secondary ad already loaded, it reports that load now. Integer division drops the
     * remainder, so a 2500 ms deadline stores 2.
     */
    private void onPreloadDeadline(int now) {
        String deadlineTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + now +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        elapsedSeconds.set(now / 1000);
        if (timerStarted.get()) {
            primaryListener.onAdLoaded();
        }
    }

    /**
     * Prepares and then loads the controller; both load paths start through here.
     */
    private void startAd(AdBaseController controller) {
        controller.prepare();
        controller.load();
    }

    /**
     * Preload deadline in milliseconds: the smaller of the SplashConfig seconds times 1000 and the
     * ConfigCache2 timeout. For example, 3 s and 5000 give 3000.
     */
    private int computeTimeoutMillis() {
        int timeout = getTimeoutSeconds() * 1000;
        int maxTimeout = ConfigCache2.getInstance().getTimeout();
        return timeout < maxTimeout ? timeout : maxTimeout;
    }

    /**
     * Same setup as loadPrimary, but for the second position. Its events leave the expiry task
     * alone, and it has no error override.
     */
    private void loadSecondary(Context context, String posId, ViewGroup container, AdListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPosId(posId);
        request.setContainer(container);
        request.setAutoLoad(true);
        request.setSourceTag(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdService().createAd(request, new AdListener3() {
            public boolean isTargetGroup() {
                return secondaryAd != null && secondaryAd.getAdData() != null &&
                        ComponentManager.Companion.getInstance().getAdService().matchesGroup(secondaryAd.getAdData().getGroupId());
            }

            @Override
            public void onAdShow() {
                listener.onAdStatusChanged(isTargetGroup());
            }

            @Override
            public void onAdLoadSuccess() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Recorded before the check, so a deadline that fires later can still report this
                // ad through onPreloadDeadline.
                timerStarted.set(true);
                // Only report the secondary load once the preload deadline has passed
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    // With a 3000 ms deadline, elapsedSeconds is -1 before it and 3 after it. Only
                    // a load at or after the deadline passes 3000 >= 3000 and gets here.
                    listener.onAdLoaded();
                }

            }

            @Override
            public void onAdDismiss() {
                listener.onAdVisibilityChanged(isTargetGroup());
            }

            @Override
            public void onAdLoadFailed(String error) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String s = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error;
                // Must be set before onAdFailed, which checks both failure flags.
                secondaryFailed.set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdPause() {
                listener.onAdPaused(isTargetGroup());
            }

            @Override
            public void onAdPrepared() {
                super.onAdPrepared();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdReady();
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
            }
        });
        String string = StringDecoder.decode(new byte[]{},
                new byte[]{}) + posId;
        startAd(secondaryAd);
    }

    /**
     * Overall timeout. Unless a load was already reported, it marks the load as timed out and
     * tells the caller. Holding the lock keeps this from interleaving with onAdLoaded.
     */
    private void onTimeout(int now) {
        elapsedSeconds.set(now / 1000);
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        synchronized (lock) {
            if (!finished.get()) {
                timedOut.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (externalCallback != null) {
                    externalCallback.onAdTimeout();
                }
            }
        }
    }

    /**
     * Called one show interval after showAd; it expires whichever ad was last shown, if any.
     */
    private void onAdExpired(int showDuration) {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + showDuration + StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (currentAd != null) {
            currentAd.expire();
        }
    }


    /**
     * Builds the shared listener, starts the primary load and then, for a non-empty pid2, the
     * secondary load. The timers are armed separately by startTimeouts.
     */
    public void load(@NonNull Context context, @NonNull String pid, @Nullable String pid2, @NonNull ViewGroup adContainer) {
        primaryListener = new AdListener() {
            public boolean clicked = false;

            private void notifyExternalVisibility(boolean visible) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (externalCallback != null) {
                    externalCallback.onVisibilityChanged(visible);
                }
            }

            @Override
            public void onAdVisibilityChanged(boolean status) {
                notifyExternalVisibility(status);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (externalCallback != null) {
                    externalCallback.onAdClosed();
                }
            }

            @Override
            public void onAdStatusChanged(boolean status) {
                notifyExternalVisibility(status);
            }

            @Override
            public void onAdPaused(boolean status) {
                notifyExternalVisibility(status);
            }

            @Override
            public void onAdReady() {
                if (externalCallback != null) {
                    externalCallback.onAdReady();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String error) {
                // With two units there are three cases. If both failed, the ad is unavailable. If
                // one failed while the other already loaded, that load is reported at once instead
                // of waiting for the deadline. Otherwise the listener keeps waiting for the other
                // unit.
                if (hasSecondaryUnit.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String errorLog = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error;
                        cancelTimeouts();
                        if (externalCallback != null) {
                            externalCallback.onAdUnavailable();
                        }
                    } else if (loaded.get() || timerStarted.get()) {
                        cancelTimeouts();
                        onAdLoaded();
                    }
                } else if (primaryFailed.get()) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String errorLog = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error;
                    cancelTimeouts();
                    if (externalCallback != null) {
                        externalCallback.onAdUnavailable();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Delivers the load at most once, and only if onTimeout has not already run.
                // Cancelling the timers first stops a pending onTimeout from firing after success.
                synchronized (lock) {
                    if (!timedOut.get()) {
                        cancelTimeouts();
                        if (externalCallback != null) {
                            if (!finished.get()) {
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                externalCallback.onAdLoaded();
                                finished.set(true);
                            }
                        }
                    }
                }
            }
        };
        // TextUtils.isEmpty treats both null and "" as having no secondary unit.
        if (!TextUtils.isEmpty(pid2)) {
            hasSecondaryUnit.set(true);
        }
        loadPrimary(context, pid, adContainer, primaryListener);
        if (hasSecondaryUnit.get()) {
            loadSecondary(context, pid2, adContainer, primaryListener);
        }

    }

    /**
     * Releases both controllers and clears the fields. Afterwards isTargetGroup returns false and
     * showAd finds no controller to show.
     */
    public void destroy() {
        if (primaryAd != null){
            primaryAd.destroy();
            primaryAd = null;
        }

        if (secondaryAd != null){
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }


    /**
     * Chooses what to show: the primary ad if it loaded, the secondary if only it loaded, and the
     * higher price if both loaded, with ties going to the primary. For example, prices of 1.5 and
     * 2.0 pick the secondary.
     */
    public void showAd(Activity activity) {
        currentAd = null;
        if (loaded.get()) {
            currentAd = primaryAd;
        }
        if (timerStarted.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String log2 = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + computeTimeoutMillis() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
            } else {
                // Both controllers must have ad data here, since their prices are read without a
                // null check.
                double primaryPrice = currentAd.getAdData().getPrice();
                double secondaryPrice = secondaryAd.getAdData().getPrice();
                String log3 = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + primaryPrice +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + secondaryPrice;
                // Prefer the secondary ad when it bids higher
                if (secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }

            }
        }
        if (currentAd != null) {
            currentAd.beforeShow();
            currentAd.show(activity);
            String source = currentAd.getAdInfo() != null ? currentAd.getAdInfo().getPlatformName() : "";
            String showLog = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + source;
            // Seconds the shown ad stays before onAdExpired runs; for example, 5 posts the task
            // after 5000 ms. A value of -1 schedules no expiry.
            int showInterval = ConfigCache2.getInstance().getCachedTimeout();
            if (showInterval != -1) {
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> onAdExpired(showInterval), showInterval * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // Nothing was shown, so any earlier expiry task is dropped.
            delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

    }


    /**
     * Reads SplashConfig once and caches the value. A config value of -1 looks the same as unread,
     * so it is read again on each call.
     */
    public int getTimeoutSeconds() {
        if (cachedTimeout == -1) {
            SplashConfig config = SplashConfig.getInstance();
            cachedTimeout = config.getTimeout();
        }
        return cachedTimeout;
    }

    /**
     * Restarts both timers. The preload deadline is posted 10 ms before computeTimeoutMillis, and
     * only when that value is positive. The overall timeout uses the ConfigCache2 value as
     * milliseconds, so 3000 and 5000 post at 2990 ms and 5000 ms.
     */
    public void startTimeouts() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        int timeout = ConfigCache2.getInstance().getTimeout();
        int timeoutMs = computeTimeoutMillis();
        if (timeoutMs > 0) {
            timeoutHandler.postDelayed(() -> onPreloadDeadline(timeoutMs), timeoutMs - 10);
        }
        // Posted even when no deadline was posted, so a zero or negative deadline still leaves the
        // overall timeout running.
        timeoutHandler.postDelayed(() -> onTimeout(timeout), timeout);
    }

    /**
     * Null until showAd runs, and null again when showAd finds nothing to show.
     */
    public AdBaseController getCurrentAd() {
        return currentAd;
    }


}
