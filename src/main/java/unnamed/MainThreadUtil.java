/*
 * Runs a runnable at once when on the main thread, otherwise posts it to a main-looper handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** 切到主线程执行。 */
public class MainThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
