/*
 * Static helpers that measure the display and resize or detach views, mostly by reading
 * DisplayMetrics and converting between px and dp. getUsableHeight ties most of them together: it
 * first applies immersive window flags, reads the real screen height, subtracts the status-bar
 * height only when hasNavigationBar reports true, and converts the result to dp. hasNavigationBar
 * combines a display-cutout check, a reflective integer lookup, two reflective boolean probes and
 * a package-manager feature check, where a failed probe counts as a negative answer. The classes,
 * methods and resource names used by these lookups come from StringDecoder.decode. Nothing mutable
 * is shared between methods, and every method ends with the same elapsed-time check, which only
 * prints and never changes a return value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {
    /**
     * Passed as the int argument to the reflectively found method in isVendorFlagSet.
     */
    public final static int modeCode = 32;
    public final static int sysUiFlag = 8;

    /**
     * Returns a whole dp value, even though it is typed float, because pxToDp truncates to int. It
     * also changes window flags as a side effect. Example at density 3 with a 2340 px real height
     * and a 66 px status bar: with a navigation bar reported, (2340 - 66) / 3 + 0.5 = 758.5
     * truncates to 758; without one, 2340 / 3 + 0.5 = 780.5 gives 780.
     */
    public static float getUsableHeight(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Window flags are set before measuring, so the later checks run against the immersive
        // window.
        setImmersiveMode(activity);
        int screenHeight = getScreenHeight(activity);
        float usableHeight;
        // The status-bar height is subtracted only on this branch, so its size depends on all five
        // checks inside hasNavigationBar.
        if (hasNavigationBar(activity)) {
            usableHeight = pxToDp(activity, (screenHeight - getStatusBarHeight(activity)));
        } else {
            usableHeight = pxToDp(activity, screenHeight);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usableHeight;
    }

    /**
     * Only FrameLayout, RelativeLayout and LinearLayout parents are handled. A view with any other
     * parent, or with no parent, is left unchanged. The view's current layout params must be of
     * the parent's LayoutParams type, because each branch casts to that type. Width and height are
     * written as given, so they can be pixel sizes or the ViewGroup.LayoutParams constants.
     */
    public static void setViewSize(View view, int width, int height) {
        long startTime = System.currentTimeMillis();
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            // Setting the params back and then requesting layout makes the new size take effect on
            // the next layout pass.
            view.setLayoutParams(lp);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            view.requestLayout();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null activity returns at once. The values applied depend on the API level: levels 12 to 18
     * get visibility value 8; level 19 and above get visibility value 3842 plus window flag
     * 134217728. Level 11 and below change nothing. Every window call sits inside the try, so a
     * failure is printed and the method still returns normally.
     */
    public static void setImmersiveMode(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(134217728);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads widthPixels from the application resources' DisplayMetrics, not from
     * Display.getRealMetrics as getScreenSize does, so the two widths can differ.
     */
    public static int getScreenWidth(final Context context) {
        long startTime = System.currentTimeMillis();
        int widthPixels = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthPixels;
    }

    /**
     * Adds the float status-bar height to the metrics height, then truncates. For example, 2200 +
     * 66.0 gives 2266.
     */
    public static int getFullScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int fullHeight = (int) (getDisplayMetricsHeight(context) + getStatusBarHeight(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullHeight;
    }

    public static int getDisplayMetricsHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int heightPixels = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    /**
     * Looks up a resource identifier from decoded name, type and package strings. An identifier of
     * 0 means no match, and the method then returns 0. getDimensionPixelSize already yields whole
     * pixels, so the float never carries a fraction.
     */
    public static float getStatusBarHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int resourceId = context.getApplicationContext().getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        float statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * Reports whether Class.forName can resolve the decoded class name. Any Exception thrown by
     * the lookup yields false.
     */
    public static boolean isClassAvailable() {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs only when isClassAvailable is true. It then loads a decoded class through the
     * activity's class loader, finds a method taking (String, int) and calls it with the key and a
     * default of 0. The class object is passed as the receiver, which is ignored for a static
     * method. The result is 0 when the class is unavailable or when one of the five listed
     * reflective exceptions is caught.
     */
    public static int getSystemPropertyInt(String key, Activity activity) {
        long startTime = System.currentTimeMillis();
        int value = 0;
        if (true == isClassAvailable()) {
            try {
                Class cls = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                Method get = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), typeArgs);
                Object[] valArgs = new Object[2];
                valArgs[0] = new String(key);
                // This 0 is the default handed to the looked-up method, matching the value
                // returned when the call cannot be made.
                valArgs[1] = new Integer(0);
                value = (Integer) get.invoke(cls, valArgs);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Loads a decoded class through the context's class loader and calls its one-int method with
     * modeCode (32), unboxing the Boolean result. Every failure, down to any Throwable, yields
     * false rather than propagating.
     */
    public static boolean isVendorFlagSet(Context context) {
        long startTime = System.currentTimeMillis();
        boolean res;
        try {
            ClassLoader cl = context.getClassLoader();
            Class cls = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            res = ((Boolean) method.invoke(cls, modeCode));
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Same reflective pattern as isVendorFlagSet, but the decoded method takes no arguments. Any
     * failure returns false.
     */
    public static boolean isBuildFlagSet(Context context) {
        long startTime = System.currentTimeMillis();
        boolean res;
        try {
            ClassLoader cl = context.getClassLoader();
            Class cls = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            res = (Boolean) method.invoke(cls);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The decoded feature name goes through normalizeName first. Whatever that returns, including
     * its empty result, is passed straight to PackageManager.hasSystemFeature.
     */
    public static boolean hasSystemFeatureFlag(Context context) {
        long startTime = System.currentTimeMillis();
        String name = ScreenUtils2.normalizeName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasFeature = context.getPackageManager().hasSystemFeature(name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFeature;
    }

    /**
     * Null or empty input returns "" at once, since TextUtils.isEmpty covers both cases. Otherwise
     * only the first decoded pattern found is used, and String.replace swaps every literal
     * occurrence of it. Input that contains neither pattern also returns "", not the input itself.
     */
    public static String normalizeName(String name) {
        long startTime = System.currentTimeMillis();
        boolean empty = TextUtils.isEmpty(name);
        String result = "";
        if (empty) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = name.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } else if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = name.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts at true and becomes false only when all five checks are negative. Because &&
     * short-circuits, the first positive check stops evaluation, so later reflective probes are
     * skipped. The integer lookup counts only when it returns exactly 1; its failure value of 0
     * counts as negative.
     */
    public static boolean hasNavigationBar(Activity act) {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        if (!hasNotch(act)
                && getSystemPropertyInt(StringDecoder.decode(new byte[]{}, new byte[]{}), act) != 1
                && !isBuildFlagSet(act)
                && !hasSystemFeatureFlag(act)
                && !isVendorFlagSet(act)) {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checked only on API 28 and above. getRootWindowInsets returns null while the decor view is
     * not attached, so calling this before the window is attached gives false. Any non-null
     * DisplayCutout counts as a notch, whatever its size.
     */
    public static boolean hasNotch(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                if (cutout != null) {
                    ret = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Gets the WindowManager through a decoded service name. On API 17 and above it uses real
     * metrics, which give the full physical height; older levels fall back to getMetrics. Unlike
     * getScreenSize, it has no null check on context.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        int heightPixels = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    /**
     * A non-positive density is treated as 1 to avoid dividing by it. The +0.5 is added but never
     * truncated, so the result is the dp width plus 0.5. For example, 1080 px at density 2.75
     * gives 392.73 + 0.5 = 393.23.
     */
    public static float getScreenWidthDp(Context context) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1;
        }
        float widthDp = (context.getResources().getDisplayMetrics().widthPixels / scale + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthDp;
    }

    /**
     * A null context returns {0, 0}. Otherwise index 0 holds the width and index 1 the height,
     * both in real pixels on API 17 and above.
     */
    public static int[] getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        int[] size = {0, 0};
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178674L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dp at
     * density 1.5 gives 15.5, which becomes 16. Negative results truncate toward zero, so -10 dp
     * gives -14. There is no guard against a zero density here, unlike pxToDp.
     */
    public static int dpToPx(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * The density guard and rounding mirror getScreenWidthDp, but the result is truncated to int.
     * For example, 2274 px at density 3 gives 758.5, which becomes 758.
     */
    public static int pxToDp(Context context, float px) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1;
        }
        int dp = (int) (px / scale + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }
    /**
     * Safe to call with null or with a detached view. The view is removed only when its parent is
     * a ViewGroup; otherwise nothing happens.
     */
    public static void removeFromParent(View childView){
        long startTime = System.currentTimeMillis();
        if(childView!=null){
            ViewParent parent = childView.getParent();
            if(parent instanceof ViewGroup){
                ((ViewGroup)parent).removeView(childView);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
