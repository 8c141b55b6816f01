/*
 * Decides whether the app may proceed past login, using a forced-logout flag and a logout-tip flag
 * restored from shared preferences and later refreshed from an AuthResponse. requestListener
 * answers each LoginListener2 at once when the state is already known: a blocking case shows a
 * notice activity and answers true, and the other known cases answer false. Otherwise the listener
 * waits until handleResponse delivers the server result and notifyListeners flushes the queue.
 * When retainListeners is set, listeners shown the logout tip are also kept in completedListeners,
 * and release later either runs the privacy policy check for a registered activity or calls
 * onCancel on them. The single instance comes from getInstance.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginGate {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static LoginGate instance = null;
    /**
     * Taken from the server's blocked flag and persisted; while true, requestListener shows the
     * unusable notice and register stores nothing.
     */
    private boolean forceLogout = false;
    /**
     * Mirrors the response's logout flag; while true, requestListener shows the logout tip and
     * answers true.
     */
    private boolean needUpdate;
    private AuthResponse response;
    /**
     * Mirrors the response's keepListeners flag; it decides whether tip-shown listeners go into
     * completedListeners and whether register stores an activity.
     */
    private boolean retainListeners;
    /**
     * Set true whenever a notice or tip activity is started, and changed otherwise only through
     * setCompleted.
     */
    private boolean completed = false;
    private List<LoginListener2> pendingListeners;
    /**
     * Listeners kept after a logout tip so release can notify them; every release call clears this
     * list.
     */
    private List<LoginListener2> completedListeners;
    private Activity activity;
    private ConsentCallback callback;

    private LoginGate() {
        // Restores the three flags from two preference files, so a blocked or logged-out state
        // holds after a restart; each flag defaults to false when absent.
        SharedPrefsHelper settingPrefs = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.forceLogout = settingPrefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        SharedPrefsHelper statePrefs = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.needUpdate = statePrefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.retainListeners = statePrefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Both lists are wrapped with Collections.synchronizedList, so single add and clear calls
        // are synchronized.
        this.pendingListeners = Collections.synchronizedList(new ArrayList());
        this.completedListeners = Collections.synchronizedList(new ArrayList());
    }

    private void showLogoutTip()
    {
        long startTime = System.currentTimeMillis();
        LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.completed = true;
        // Started from the application context, not from an activity.
        LogoutTipActivity.start(AppBootstrap2.getApplication());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void updateLoginState(boolean isKicked)
    {
        long startTime = System.currentTimeMillis();
        // Persists the kicked flag with the response's token and user id; it reads this.response,
        // so it needs response assigned first, as handleResponse does just before calling it.
        this.forceLogout = isKicked;
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        sharedPrefsHelper.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), this.forceLogout);
        sharedPrefsHelper.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), this.response.token);
        sharedPrefsHelper.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), this.response.userId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static LoginGate getInstance() {
        long startTime = System.currentTimeMillis();

        LoginGate localLoginGate;
        // The outer check skips the lock once the instance exists; the inner check stops two
        // callers that both saw null from building two instances.
        if (instance == null) {
            synchronized (LoginGate.class) {
                try {
                    if (instance == null) {
                        instance = new LoginGate();
                    }
                } catch (Throwable e) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1716177178441L)
                    {
                        System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    // A constructor failure, such as a preference read throwing, reaches the
                    // caller and leaves instance null, so the next call tries again.
                    throw e;
                }
            }
        }
        localLoginGate = instance;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return localLoginGate;
    }

    private void showUnusableNotice()
    {
        long startTime = System.currentTimeMillis();
        LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.completed = true;
        AppUnusableNoticeActivity.start(AppBootstrap2.getApplication());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        // True when either flag is set, e.g. forceLogout false and needUpdate true gives true.
        boolean blocked = this.forceLogout || this.needUpdate;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return blocked;
    }

    public boolean isCompleted() {
        long startTime = System.currentTimeMillis();
        boolean completed = this.completed;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return completed;
    }

    public void setCompleted(boolean completed) {
        long startTime = System.currentTimeMillis();
        this.completed = completed;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void register(Activity activity, ConsentCallback listener) {
        long startTime = System.currentTimeMillis();
        // The activity and callback are stored only when not force-logged-out and retainListeners
        // is set; otherwise the call changes nothing and any earlier registration remains.
        if (this.forceLogout) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178441L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (!this.retainListeners) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178441L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        this.activity = activity;
        this.callback = listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void release(boolean canceled) {
        long startTime = System.currentTimeMillis();
        // With canceled true, a registered activity takes priority: the policy check runs for it
        // and retained listeners get no onCancel; with no activity, each retained listener gets
        // onCancel.
        if (canceled) {
            if (activity != null) {
                PrivacyConsentManager.getInstance().checkAndShowPolicy(activity, callback);
            }
            else{
                for(LoginListener2 listener : completedListeners)
                {
                    listener.onCancel();
                }
            }
        }
        // Runs whether or not the release was canceled, so retained listeners and the registration
        // are dropped after every release.
        completedListeners.clear();
        activity = null;
        callback = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void saveState(boolean needUpdate, boolean retainListeners, long timeMillis) {
        long startTime = System.currentTimeMillis();
        this.needUpdate = needUpdate;
        this.retainListeners = retainListeners;
        // The in-memory flags change first, so isBlocked and requestListener see the new values at
        // once; timeMillis is only passed on to LogoutManager.
        LogoutManager.getInstance(AppBootstrap2.getApplication()).saveState(needUpdate, retainListeners, timeMillis);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void requestListener(LoginListener2 listerner) {
        long startTime = System.currentTimeMillis();
        LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.forceLogout);
        // Checks run in priority order: forced logout, then pending logout tip, then the feature
        // flag, then cases where no server answer is awaited. Only when none applies is the
        // listener queued.
        if (this.forceLogout) {
            showUnusableNotice();
            listerner.onResult(true);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178441L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        } else if (this.needUpdate) {
            if (this.retainListeners) {
                // The listener is kept for release only when retainListeners is set; the tip is
                // shown either way.
                this.completedListeners.add(listerner);
            }
            showLogoutTip();
            listerner.onResult(true);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178441L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        } else if (PermissionStateStore.getInstance().isFeatureEnabled()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            listerner.onResult(false);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178441L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        } else if (!DeviceInfo.isNetworkConnected(AppBootstrap2.getApplication().getApplicationContext()) || this.response != null || PrivacyConsentManager.getInstance().getConsentGiven()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            listerner.onResult(false);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178441L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // no response yet: the listener waits for handleResponse
        this.pendingListeners.add(listerner);
        LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void handleResponse(AuthResponse paramResponse)
    {
        String info;
        long startTime = System.currentTimeMillis();
        info = StringDecoder.decode(new byte[] {}, new byte[] {});
        LogUtil.i(logTag, info);
        // A null response or any retryCount other than 200 counts as failure: every queued
        // listener gets false, and the stored response and flags stay as they were.
        if (paramResponse == null || paramResponse.retryCount != 200) {
            this.notifyListeners(false);
            LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + (paramResponse != null ? String.valueOf(paramResponse.retryCount) : "null"));
        } else {
            // Stored before updateLoginState, which reads its token and userId; afterwards
            // requestListener answers false at once unless a flag blocks.
            this.response = paramResponse;
            this.updateLoginState(paramResponse.blocked);
            // persistResponse refreshes needUpdate and retainListeners from this response, so the
            // logout branch below reads the new retainListeners.
            this.persistResponse(paramResponse);
            if (this.pendingListeners != null && this.pendingListeners.size() > 0) {
                boolean result = false;
                // Blocked wins over logout, e.g. blocked true and logout true shows only the
                // unusable notice and answers true; neither flag answers false.
                if (paramResponse.blocked){
                    showUnusableNotice();
                    result = true;
                }
                else if (paramResponse.logout){
                    if(this.retainListeners){
                        // Copies the queue before notifyListeners clears it, so these listeners
                        // can still get onCancel from release.
                        for(LoginListener2 listener : this.pendingListeners)
                        {
                            this.completedListeners.add(listener);
                        }
                    }
                    showLogoutTip();
                    result = true;
                }

                this.notifyListeners(result);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void notifyListeners(boolean result) {
        long startTime = System.currentTimeMillis();
        // Every queued listener gets the same result, then the queue is emptied, so a later
        // response cannot notify them twice.
        for(LoginListener2 listener : pendingListeners)
        {
            listener.onResult(result);
        }
        pendingListeners.clear();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void persistResponse(AuthResponse paramResponse)
    {
        long startTime = System.currentTimeMillis();
        boolean needUpdate = paramResponse.logout;
        boolean retainListeners = paramResponse.keepListeners;
        // A missing expireTime is stored as 0, e.g. null gives 0L and 5000 gives 5000L.
        long timeMillis = paramResponse.expireTime != null ? paramResponse.expireTime.longValue() : 0L;
        saveState(needUpdate, retainListeners, timeMillis);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178441L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
