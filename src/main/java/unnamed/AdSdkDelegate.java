/*
 * Adapts a CachedDailyFlag to the SdkBridge interface, forwarding reset and queryFlag to it
 * unchanged. setApplication must run before either of them, because it creates the delegate they
 * both call. Each later setApplication call replaces the delegate with a fresh one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AdSdkDelegate extends ApplicationHolder implements SdkBridge {
    /**
     * Null until setApplication runs; reset or queryFlag called before then throws
     * NullPointerException.
     */
    private CachedDailyFlag delegate;

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        this.delegate = new CachedDailyFlag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void reset(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.reset(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void queryFlag(Callback2<Boolean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.queryFlag(callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
