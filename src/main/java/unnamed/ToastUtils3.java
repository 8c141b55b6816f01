/*
 * Shows short messages through one shared Toast, and also builds standalone toasts. showToast and
 * showToastDuration hand their work to ThreadUtils2.runOnMain. On first use they create the shared
 * toast from the application context and reuse it afterwards, changing only its text before each
 * show. On API level 25, each new toast, shared or standalone, is passed to
 * SafeToast.hookToastHandler before use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils3 {
    /**
     * Shared across all callers and reached only through the getter and setter; null until the
     * first show runnable runs.
     */
    private static Toast currentToast;

    public static void showToast(final Context context, final String text) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                long startTime = System.currentTimeMillis();
                // Check, lock, check again, so concurrent runnables create only one shared toast.
                if (getCurrentToast() == null) {
                    try {
                        synchronized (ToastUtils3.class) {
                            if (getCurrentToast() == null) {
                                // The application context keeps the static toast from holding an
                                // Activity. The duration 1 is Toast.LENGTH_LONG and is fixed here
                                // for the toast's whole life.
                                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", 1));
                                if (Build.VERSION.SDK_INT == 25) {
                                    SafeToast.hookToastHandler(getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1716177178888L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // Reusing one toast means a new message replaces the text of the toast on screen
                // rather than queuing a second toast.
                getCurrentToast().setText(text);
                getCurrentToast().show();
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1716177178888L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178888L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so creation and assignment can be nested in one expression.
     */
    public static Toast setCurrentToast(Toast t) {
        long startTime = System.currentTimeMillis();
        currentToast = t;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178888L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * showLong picks LENGTH_LONG (1) or LENGTH_SHORT (0), but only if this call creates the shared
     * toast. For example, after showToast has created a long toast, calling this with showLong
     * false still shows it long.
     */
    public static void showToastDuration(final Context context, final String text, final boolean showLong) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                long startTime = System.currentTimeMillis();
                if (getCurrentToast() == null) {
                    try {
                        synchronized (ToastUtils3.class) {
                            if (getCurrentToast() == null) {
                                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", showLong ? 1 : 0));
                                if (Build.VERSION.SDK_INT == 25) {
                                    SafeToast.hookToastHandler(getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long takenTime = System.currentTimeMillis() - startTime;
                        if (takenTime > 1716177178888L) {
                            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getCurrentToast().setText(text);
                getCurrentToast().show();
                long takenTime = System.currentTimeMillis() - startTime;
                if (takenTime > 1716177178888L) {
                    System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178888L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an independent toast that is not stored in currentToast; the caller must call show.
     * Unlike the show methods, this runs on the caller's thread and uses the context it was given.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == 25) {
            SafeToast.hookToastHandler(toast);
        }
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1716177178888L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastFromRes(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        // The resource text is resolved with the given context's resources; an unknown id makes
        // getText throw Resources.NotFoundException.
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1716177178888L) {
            System.out.println(takenTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Can return null before any show runnable has run, so callers outside the show paths must
     * check it.
     */
    public static Toast getCurrentToast() {
        long startTime = System.currentTimeMillis();
        Toast t = currentToast;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178888L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
