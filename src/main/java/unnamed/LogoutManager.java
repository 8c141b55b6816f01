/*
 * Decides whether to show a logout tip and caches the server's answer in shared preferences. A
 * lazily created singleton owns one CommerceRequest. fetchLogoutState answers true at once when a
 * stored flag is set; otherwise it queries the server, and handleResponse saves the result before
 * calling back. showLogoutTip asks LoginGate first, and fetches the state and opens
 * LogoutTipActivity only when that result is not allowed. Each method prints its elapsed time only
 * when it exceeds the local constant j.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built from the application context, so the shared instance does not hold on to the Context
     * passed to getInstance.
     */
    private final CommerceRequest store;

    /**
     * volatile so a thread reading instance outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile LogoutManager instance;

    /**
     * Called with true when the tip should be shown; fetchLogoutState may call it synchronously or
     * later from the network response.
     */
    public interface ResultCallback {
        void onResult(boolean show);
    }

    private LogoutManager(Context context) {
        store = new CommerceRequest(context.getApplicationContext());
    }

    private void handleResponse(ResultCallback callback, JSONObject response) {
        long j = 1716177178180L;
        long time = System.currentTimeMillis();
        // A missing key reads as false, which also forces expire to 0, so no expiry is stored for
        // a hidden tip.
        boolean shouldShow = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long expire = shouldShow ? response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
        // State is persisted before the callback runs, so code started by the callback that reads
        // these preferences sees the new values.
        saveState(shouldShow, response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false), expire);
        callback.onResult(shouldShow);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > j) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LogoutManager getInstance(Context context) {
        long j = 1716177178180L;
        long time = System.currentTimeMillis();
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // check inside the lock stops two threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (LogoutManager.class) {
                try {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                } catch (Throwable e) {
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > j) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        LogoutManager managerVar = instance;
        long time3 = System.currentTimeMillis() - time;
        if (time3 > j) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return managerVar;
    }

    public void fetchLogoutState(ResultCallback callback) {
        long j = 1716177178180L;
        long time = System.currentTimeMillis();
        SharedPrefsHelper sp = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isLogout = sp.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // A stored true answers without any network call, and the callback runs before
        // fetchLogoutState returns.
        if (isLogout) {
            callback.onResult(true);
        } else {
            // The error listener is passed as null, so this method sets up no handling of its own
            // for a failed request.
            store.getData(response -> handleResponse(callback, response), null);
        }
        long time5 = System.currentTimeMillis() - time;
        if (time5 > j) {
            System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean readLogoutFlag() {
        long j = 1716177178180L;
        long time = System.currentTimeMillis();
        SharedPrefsHelper sp = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Synchronous read of the stored flag with no network access, defaulting to false when the
        // key is absent.
        boolean isLogout = sp.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > j) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLogout;
    }

    public void showLogoutTip(Activity activity) {
        long j = 1716177178180L;
        long time = System.currentTimeMillis();
        LoginGate.getInstance().requestListener(new LoginListener2() {

            @Override
            public void onResult(boolean isAllow) {
              long j = 1716177178179L;
              long time2 = System.currentTimeMillis();
              // An allowed result ends here with no fetch, so the tip is considered only when
              // LoginGate reports not allowed.
              if (isAllow) {
                  long time3 = System.currentTimeMillis() - time2;
                  if (time3 > j) {
                      System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return;
              }
              // The lambda reuses onResult's j, and its timing covers only its own body, not the
              // wait for fetchLogoutState.
              fetchLogoutState(shouldShow -> {
                  long time4 = System.currentTimeMillis();
                  if (shouldShow) {
                      LogoutTipActivity.start(activity);
                  }
                  long time5 = System.currentTimeMillis() - time4;
                  if (time5 > j) {
                      System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              });
              long time6 = System.currentTimeMillis() - time2;
              if (time6 > j) {
                  System.out.println(time6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

            @Override
            public void onCancel() {
              long j = 1716177178179L;
              long time2 = System.currentTimeMillis();
              long time3 = System.currentTimeMillis() - time2;
              if (time3 > j) {
                  System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }
        });
        long time2 = System.currentTimeMillis() - time;
        if (time2 > j) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes three keys into one preferences file; when called from handleResponse, expireTime is
     * 0 whenever hasShow is false.
     */
    public void saveState(boolean hasShow, boolean extraFlag, long expireTime) {
        SharedPrefsHelper helper;
        long j = 1716177178180L;
        long time = System.currentTimeMillis();
        helper = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), hasShow);
        helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), extraFlag);
        helper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > j) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void request(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long j = 1716177178180L;
        long time = System.currentTimeMillis();
        // Uses postData, while fetchLogoutState uses getData; this path skips the stored flag and
        // saveState, leaving the listeners with the raw response.
        store.postData(successListener, errorListener);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > j) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
