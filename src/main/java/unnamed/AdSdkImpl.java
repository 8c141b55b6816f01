/*
 * Supplies fixed answers to an ad SDK's device-info queries and passes the application on to the
 * inherited holder. Ad priority and source type both report -1. Consent is answered at once
 * through the callback. The current city comes from the user module's profile, so getCurrentCity
 * is the only query that depends on other state.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdSdkImpl extends ApplicationHolder implements DeviceInfo2 {

    @Override
    public int getAdPriority(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // Storing the application is left entirely to ApplicationHolder; this override keeps no
        // state of its own.
        super.setApplication( application );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
    }

    @Override
    public void checkConsent(Context context, Callback2<Boolean> callback) {
        long start = System.currentTimeMillis();
        // A null callback is skipped, so the consent answer is lost. Boolean.valueOf gives true
        // only when the decoded text equals true, ignoring case; any other text, or null, gives
        // false.
        if ( callback != null) {
            callback.onSuccess(Boolean.valueOf(StringDecoder.decrypt( new byte[] {}, new byte[] {})));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
    }

    @Override
    public int getAdSourceType(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return -1;
    }

    @Override
    public String getCurrentCity() {
        long start = System.currentTimeMillis();
        // The user module is looked up on every call. getUserInfo may return null, and that path
        // returns null rather than throwing.
        UserInfo userInfo = ModuleManager.getModule( UserService.class ).getUserInfo();
        if ( userInfo != null ) {
            String city = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178468L)
                System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
            return city;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178468L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }
}
