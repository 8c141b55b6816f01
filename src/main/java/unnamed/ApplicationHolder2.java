/*
 * Keeps one process-wide Application in a static field. setApplication stores it and then runs
 * AppInitializer.init with it, and getApplication returns the stored object or null. getContext
 * returns the stored application's context, or throws IllegalStateException if nothing has been
 * stored yet.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 获取Application对象
 */
public class ApplicationHolder2 {
    private static Application application;

    public static Context getContext() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        // Fails fast instead of returning null, so setApplication must run before any caller needs
        // a Context.
        if (application == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178846L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        Context applicationContext = application.getApplicationContext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * @param application 用户Application对象
     */
    public static void setApplication(Application application) {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        // Stored before AppInitializer.init runs, so code reached from init can already call
        // getContext.
        ApplicationHolder2.application = application;
        app.AppInitializer.init(application);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
