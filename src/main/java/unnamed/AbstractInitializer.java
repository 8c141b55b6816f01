/*
 * Stores the Application and SdkConfig5 handed to init, exposes that Application as a Context, and
 * runs one-time lazy setup through checkInit. checkInit passes the stored values to nativeInit and
 * caches the result in mInit, so init must run first or nativeInit receives nulls. The base
 * nativeInit returns false, so mInit stays false and checkInit calls it again on every call unless
 * an override returns true.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 对外接口实现类的基类
 */
public abstract class AbstractInitializer implements SdkConfig4 {

    public Application mApplication;
    public SdkConfig5 mContentParams;
    /**
     * Set only by checkInit; once true, nativeInit is not called again.
     */
    public boolean mInit;

    @Override
    public Context getApplicationContent() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = this.mApplication;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184052L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    @CallSuper
    public void init(Application application, SdkConfig5 paramIInitCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = paramIInitCallback;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184052L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean checkInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mInit) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1716177184052L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The result goes into mInit as well as being returned, so a false result leaves the next
        // checkInit call to try again.
        boolean initialized = mInit = nativeInit(mApplication, mContentParams);
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184052L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initialized;
    }

    /**
     * The default reports failure; only a true result from an override lets checkInit stop calling
     * this.
     */
    public boolean nativeInit(Application application, SdkConfig5 contentParams) {
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184052L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
