/*
 * Runs one rewarded-ad attempt through a process-wide singleton. checkAndLoad checks eligibility,
 * then does one of three things: it waits up to five seconds for onAdIdReady, ends the attempt at
 * once, or starts a loader. onAdIdReady resumes a waiting attempt, or stores its value for the
 * next checkAndLoad if none is waiting. A loaded ad's info is sent in a JSON POST, and each
 * outcome shown ends in notifyLoadResult or notifyNoReward, which post a sticky page event and
 * update the reward provider. pendingDelay and loadPending are shared between the entry points and
 * the timer's io thread.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdManager {
    private static volatile RewardAdManager instance;
    /**
     * Sentinel meaning no ad id is available; checkAndLoad compares against the literal -1, which
     * is the same value.
     */
    public static final long INVALID_ID = -1;
    /**
     * Holds the last value given to onAdIdReady while no attempt was waiting; 0 means nothing has
     * arrived yet. Nothing here resets it, so later checkAndLoad calls reuse it.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);
    /**
     * True only while checkAndLoad is waiting for an ad id. Whichever runs first, onAdIdReady or
     * the timer, clears it.
     */
    private AtomicBoolean loadPending = new AtomicBoolean(false);
    private Disposable timerDisposable;
    public AdBaseController currentLoader;
    /**
     * Computed once and cached, including false, so later changes to the settings do not change
     * the answer from isEligible.
     */
    private Boolean cachedEligible;

    private RewardAdManager() {
    }

    private void notifyNoReward() {
        postRewardEvent(false);
        // On the timeout path, this posts a non-rewarded event and calls refresh on the reward
        // provider instead of notifyResult.
        ComponentManager.Companion.getInstance().getRewardProvider().refresh();
    }

    private void requestAdInfo(AdInfo2 adInfo) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getRequestId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPlacementId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdSource());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPrice());
            String keyLg = StringDecoder.decode(new byte[]{}, new byte[]{});
            String infoLg = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString();
            // The response goes to onRequestSuccess and errors go to onRequestError; both end in
            // notifyLoadResult with refreshInfo true.
            RequestClient.getInstance().postWithTimeout(data, response -> onRequestSuccess(adInfo, response), error -> onRequestError(error));
        } catch (Exception e) {
            e.printStackTrace();
            // If building the JSON fails, the attempt is still reported as non-rewarded, so
            // listeners are not left waiting.
            notifyLoadResult(true, false);
        }
    }

    private void startDelayTimer() {
        // Fires once after 5000 ms on an io thread. The disposable is kept so that cancelTimer can
        // stop it if onAdIdReady arrives first.
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(timer -> onDelayFinished(timer));
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyLoadResult(true, false);
    }

    public static RewardAdManager getInstance() {
        // Double-checked locking. The volatile field makes the constructed instance visible to
        // other threads.
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    private void postRewardEvent(boolean rewarded) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + rewarded;
        ComponentManager.Companion.getInstance().getEventProvider().refresh();
        // Posted as sticky, so a subscriber that registers after the post still receives the
        // latest outcome.
        EventBus.getDefault().postSticky(new PageEventSubscriber(rewarded));
    }

    private void notifyLoadResult(boolean refreshInfo, boolean rewarded) {
        postRewardEvent(rewarded);
        ComponentManager.Companion.getInstance().getRewardProvider().notifyResult(refreshInfo, rewarded);
    }

    private void releaseLoader() {
        // Releasing before startLoad assigns a new loader means at most one loader stays
        // referenced.
        if (currentLoader != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentLoader.release();
            currentLoader = null;
        }
    }

    private boolean tryPriceRequest() {
        // Debug-only shortcut. A numeric price override skips real loading and reports a made-up
        // reward-video ad info directly. A non-numeric override returns false, so real loading
        // goes ahead.
        if (BuildConfigProvider.isDebugEnabled()) {
            String priceOverride = InformationEdit.getDebugPrice();
            if (!TextUtils.isEmpty(priceOverride) &&
                    !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(priceOverride)) {
                AdInfo2 requestInfo = new AdInfo2();
                requestInfo.setRequestId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestInfo.setPlacementId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestInfo.setAdSourceType(AInfoAdSourceType.REWARD_VIDEO);
                requestInfo.setAdSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    requestInfo.setPrice(Double.parseDouble(priceOverride));
                } catch (NumberFormatException numberFormatException) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                requestAdInfo(requestInfo);
                return true;
            }
        }
        return false;
    }

    private void onRequestSuccess(AdInfo2 adInfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Persists a flag and the placement id before reporting a rewarded result.
        UserSettings.getInstance().setFlagCommit(true);
        UserSettings.getInstance().setStringNoCommit(String.valueOf(adInfo.getPlacementId()));
        notifyLoadResult(true, true);
    }

    private void onDelayFinished(Long timer) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The timer finished first, so the wait is cleared. A later onAdIdReady then only stores
        // its value in pendingDelay.
        loadPending.set(false);
        notifyNoReward();
    }

    private void startLoad(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // When the debug price path is taken, no loader is created.
        if (tryPriceRequest()) return;
        releaseLoader();
        AdRequest adRequest = new AdRequest();
        adRequest.setAppId(AppDialogUtils.getApplication());
        // The delay value is passed on as the ad id string, so 1234 becomes the text 1234.
        adRequest.setAdId(String.valueOf(delay));
        currentLoader = ComponentManager.Companion.getInstance().getAdComponent().createLoader(adRequest);
        currentLoader.setListener(new AdListener3() {
            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Reads the field when the callback runs; if releaseLoader has already cleared it,
                // the attempt ends without a reward.
                AdBaseController currentLoader = RewardAdManager.this.currentLoader;
                if (currentLoader == null) {
                    RewardAdManager.forwardLoadResult(RewardAdManager.this, true, false);
                    return;
                }
                AdInfo2 adInfo = currentLoader.getAdInfo();
                if (adInfo == null) {
                    RewardAdManager.forwardLoadResult(RewardAdManager.this, true, false);
                    return;
                }
                // The ad info goes to requestAdInfo, which reports rewarded only after the POST
                // succeeds.
                RewardAdManager.forwardAdInfo(RewardAdManager.this, adInfo);
            }

            @Override
            public void onLoadFailed(String errorMsg) {
                super.onLoadFailed(errorMsg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A load failure ends the attempt as non-rewarded, with refreshInfo true.
                RewardAdManager.forwardLoadResult(RewardAdManager.this, true, false);
            }
        });
        currentLoader.load();
    }

    public boolean isEligible() {
        // Returns the cached answer without checking the settings again.
        if (cachedEligible != null) return cachedEligible;
        if (!UserSettings.getInstance().canUseFeature()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedEligible = false;
            return false;
        }

        // Order matters: a stale date makes the user eligible even when a user id is present or
        // the preference is set.
        if (UserSettings.getInstance().isDateStale()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedEligible = true;
            return true;
        }
        // A non-empty user id or a true preference makes the user ineligible.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserInfoProvider().getUserId()) || UserSettings.getInstance().getBooleanPrefDefaultFalse()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cachedEligible = false;
            return false;
        }
        cachedEligible = true;
        return true;
    }

    public void onAdIdReady(long delay) {
        // A waiting checkAndLoad consumes this value: the timer is cancelled, and INVALID_ID ends
        // the attempt with refreshInfo false.
        if (loadPending.get()) {
            loadPending.set(false);
            cancelTimer();
            if (delay != INVALID_ID) {
                startLoad(delay);
            } else {
                notifyLoadResult(false, false);
            }
        } else {
            // No attempt is waiting, so the value is kept for the next checkAndLoad.
            pendingDelay.set(delay);
        }
    }

    public void checkAndLoad() {
        if (isEligible()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String statusLg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long cachedDelay = pendingDelay.get();
            // A value of 0 means no id yet, so wait up to five seconds for onAdIdReady. A value of
            // -1 reports no reward at once. Any other value, such as 42, starts a load with it.
            if (cachedDelay == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loadPending.set(true);
                startDelayTimer();
            } else if (cachedDelay == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loadPending.set(false);
                notifyLoadResult(false, false);
            } else {
                loadPending.set(false);
                startLoad(cachedDelay);
            }
        } else {
            loadPending.set(false);
            notifyLoadResult(false, false);
        }
    }

    public void cancelTimer() {
        // Does nothing if no timer was ever started, and disposing a timer that has already fired
        // has no effect.
        if (timerDisposable != null) timerDisposable.dispose();
    }

    /**
     * Static bridges that let the anonymous listener in startLoad reach the private methods on a
     * given manager.
     */
    public static void forwardAdInfo(RewardAdManager manager, AdInfo2 adInfo) {
        manager.requestAdInfo(adInfo);
    }

    public static void forwardLoadResult(RewardAdManager manager, boolean newLoaderReady, boolean rewarded) {
        manager.notifyLoadResult(newLoaderReady, rewarded);
    }
}
