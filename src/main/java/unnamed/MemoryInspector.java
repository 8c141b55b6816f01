/*
 * Gathers memory figures for the running process and offers a static helper that detaches an
 * activity's window from the input method manager. The constructor looks up the ActivityManager,
 * records the current pid and resolves a memory-info method by reflection. If any of this fails,
 * the method stays null and getMemoryInfoString returns null. When the lookup succeeds, the report
 * joins the per-heap PSS and dirty-page counts of the first MemoryInfo, the Java heap totals from
 * Runtime and the native heap sizes from Debug.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInspector {
    /**
     * Resolved once in the constructor; while it is null, getProcessMemoryInfo skips the call and
     * returns null.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * A one-element array holding this process's id, passed as the int[] argument of the reflected
     * call.
     */
    private int[] pids = null;

    // Tries up to four times to invoke a window-token method and clear a field on the InputMethodManager.
    public static void clearInputMethodFocus(Activity activity) {
        if (activity == null) {
            return;
        }
        int count = 0;
        while (true) {
            if (++count == 5) {
                return;
            }
            // Every exception, including a missing method or field, is swallowed, and the next
            // pass repeats the same lookups.
            try {
                InputMethodManager ime = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ime != null) {
                    Method tokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (tokenMethod != null) {
                        // The decor view's window token identifies this activity's window to the
                        // reflected method.
                        tokenMethod.invoke(ime, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field imeField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (imeField != null) {
                        imeField.setAccessible(true);
                        // The loop ends early only here, after the field has been cleared;
                        // otherwise it stops after the fourth failed attempt.
                        imeField.set(ime, null);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public MemoryInspector(Context context) {
        try {
            // An exception at any step skips the rest, so the fields after the failing step keep
            // their null defaults.
            this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.pids = new int[]{android.os.Process.myPid()};
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.memoryInfoMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {

        }
    }

    private Debug.MemoryInfo getProcessMemoryInfo() {
        if (this.memoryInfoMethod != null) {
            try {
                // Invoked on activityManager with the pid array; an empty result or any reflective
                // failure yields null.
                Debug.MemoryInfo[] ls = (Debug.MemoryInfo[]) this.memoryInfoMethod.invoke(this.activityManager, this.pids);
                if (ls.length > 0) {
                    return ls[0];
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String getMemoryInfoString() {
        Debug.MemoryInfo memInfo = this.getProcessMemoryInfo();
        if (memInfo != null) {
            String memoryInfoString = "";
            memoryInfoString = (memoryInfoString
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPss
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikSharedDirty
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPrivateDirty
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePss
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativeSharedDirty
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePrivateDirty
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPss
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherSharedDirty
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPrivateDirty
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Total and used Java heap are divided by 1024 twice, giving MB, while free is divided
            // once, giving KB; for example, 8,388,608 total bytes prints as 8.0.
            long jTotal = Runtime.getRuntime().totalMemory();
            long jFree = Runtime.getRuntime().freeMemory();
            memoryInfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + (jTotal / 1024.0f / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((jTotal - jFree) / 1024.0f / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            memoryInfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + (jFree / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Shifting right by 10 divides by 1024, so the native heap sizes are in KB; for
            // example, 2,097,152 bytes becomes 2048.
            long t1 = Debug.getNativeHeapSize() >> 10;
            long t2 = Debug.getNativeHeapAllocatedSize() >> 10;
            long t3 = Debug.getNativeHeapFreeSize() >> 10;
            return (memoryInfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + t1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + t2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned when no MemoryInfo could be obtained, so callers must handle null.
        return null;
    }
}
