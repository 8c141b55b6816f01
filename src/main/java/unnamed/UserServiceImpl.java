/*
 * Implements UserService by forwarding each call to a UserManager that setApplication creates, so
 * setApplication must run first; before that accountManager is null and every other method throws
 * NullPointerException. The service methods map onto manager calls with different names.
 * hasSession returns isBindWeixinFlag, isAvailable returns isBindAliFlag, saveSession calls
 * bindAliAccount, updateProfile calls bindWeixin, and clearCache calls refreshIfCached. The
 * sync-interval getter and setter use the manager's time stamp.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserServiceImpl extends ApplicationHolder implements UserService {

    /**
     * Null until setApplication, and replaced by a fresh UserManager on each setApplication call,
     * so listeners added through addListener before a later call stay on the previous instance.
     */
    private UserManager accountManager;

    @Override
    public void requestUserInfo(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        accountManager.getUserInfo(listener, errorListener);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastSyncTime() {
        long j = System.currentTimeMillis();
        long ctime = accountManager.getCtime();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    @Override
    public void fetchData(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        accountManager.requestAuthorizedGet(url, listener, errorListener);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearCache() {
        long j = System.currentTimeMillis();
        accountManager.refreshIfCached();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasSession() {
        long j = System.currentTimeMillis();
        boolean bindWeixinFlag = accountManager.isBindWeixinFlag();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixinFlag;
    }

    @Override
    public void fetchWithRequest(Settings2 request, Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        accountManager.login(request, listener, errorListener);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long j = System.currentTimeMillis();
        UserInfo userInfo = accountManager.getCurrentUser();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void postData(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        accountManager.requestAuthorizedPost(url, listener, errorListener);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long j = System.currentTimeMillis();
        boolean bindAliFlag = accountManager.isBindAliFlag();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAliFlag;
    }

    @Override
    public void setSyncInterval(long intervalMillis) {
        long j = System.currentTimeMillis();
        accountManager.setTimeStamp(intervalMillis);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        // The base holder gets the application first, then a new manager is built from it; every
        // other method in this class depends on that manager.
        long j = System.currentTimeMillis();
        super.setApplication(application);
        accountManager = new UserManager(application);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveSession(String token) {
        long j = System.currentTimeMillis();
        accountManager.bindAliAccount(token);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getSyncInterval() {
        long j = System.currentTimeMillis();
        long timeStamp = accountManager.getTimeStamp();
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeStamp;
    }

    @Override
    public void addListener(UserInfoListener listener) {
        long j = System.currentTimeMillis();
        accountManager.addUserListener(listener);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateProfile(String userId, String sessionToken, String nickname, String gender) {
        long j = System.currentTimeMillis();
        accountManager.bindWeixin(userId, sessionToken, nickname, gender);
        long time = System.currentTimeMillis() - j;
        if (time > 1716177178468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
