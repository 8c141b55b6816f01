/*
 * Holds the Application given to setApplication and returns that same instance from both getters.
 * The getters are final, so subclasses cannot change where the value comes from, and both return
 * null until setApplication has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 持有Application实例类
 */
public abstract class ApplicationHolder implements ApplicationProvider {

    public Application application;

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        this.application = application;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178875L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Application getApplication() {
        long currentTimeMillis = System.currentTimeMillis();
        Application localApplication = this.application;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178875L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localApplication;
    }

    /**
     * Returns the Application itself as the Context, relying on Application being a Context
     * subclass.
     */
    @Override
    public final Context getApplicationContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Application localApplication = this.application;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177178875L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localApplication;
    }

}
