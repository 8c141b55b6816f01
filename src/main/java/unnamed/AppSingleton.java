/*
 * Hands out one shared AppSingleton that is created lazily on the first getInstance call. release
 * and track have empty bodies, so calling them only runs the timing check. Each method reads
 * wall-clock milliseconds before its body. In a finally block it prints the elapsed time with
 * decoded text when that time exceeds a fixed constant. The constructor ignores the Context it
 * receives, and no field stores it.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class AppSingleton {
    /**
     * Volatile, so a thread whose unsynchronized first check sees a non-null value also sees a
     * fully constructed object.
     */
    private static volatile AppSingleton instance;

    private AppSingleton(Context context) {}

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test under the class lock stops two threads that both passed the outer test from each
     * creating one. Only the first caller's context reaches the constructor; later contexts,
     * including null, change nothing.
     */
    public static AppSingleton getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AppSingleton.class) {
                    if (instance == null) {
                        instance = new AppSingleton(context);
                    }
                }
            }
            return instance;
        } finally {
            // The finally block runs after the return value is chosen, so the timing check follows
            // every call.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * eventName is never read.
     */
    public void track(String eventName) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
