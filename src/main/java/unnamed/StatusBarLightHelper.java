/*
 * Switches the status bar between light and dark content and sets its color, trying reflective
 * hooks first and falling back to platform flags. A static block looks up two Activity methods, a
 * LayoutParams field and a View constant by decoded names, once per process. Each failed lookup
 * leaves its field null or 0, and that decides which path later calls take. setStatusBarColor
 * prefers the Activity color method. Otherwise it picks dark or light by RGB brightness below 50
 * and applies it through the dark-mode method, or through a private LayoutParams bit before
 * Android M, or through the decor view's system UI visibility on M and later.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 设置状态栏底色
 */
public class StatusBarLightHelper {
    /**
     * Read once from a public static View field; it stays 0 if the lookup fails, which turns
     * setSystemUiLightFlag into a no-op.
     */
    private static int lightStatusBarFlag;
    /**
     * Null when Activity has no public method of that name taking an int; the null check in
     * setStatusBarColor then selects the fallback path.
     */
    private static Method extraFlagsMethod;
    private static Method darkModeMethod;
    private static Field darkModeFlagField;

    static {
        // Each lookup has its own try, so one missing member does not stop the others from being
        // found.
        try {
            extraFlagsMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            darkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            darkModeFlagField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // getInt(null) reads a static field; a missing field leaves lightStatusBarFlag at 0.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{},
                    new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        // first=true lets the window fallback run when no dark-mode method was found.
        applyDarkMode(activity, lightMode, true);
    }

    /**
     * 判断颜色亮度是否低于给定值
     *
     * @param brightness 亮度阈值[0,255]
     */
    public static boolean isDarkColor(int color, int brightness) {
        int colorBrightness = getColorBrightness(color);
        // With threshold 50, pure blue 0x0000FF has brightness 29 and counts as dark, while pure
        // green 0x00FF00 gives 149 and does not.
        return colorBrightness < brightness;
    }

    /**
     * The darkmode value is passed on as the light flag of setWindowLightStatusBar; with
     * first=false and no dark-mode method, nothing happens.
     */
    private static void applyDarkMode(Activity activity, boolean darkmode, boolean first) {
        if (darkModeMethod != null) {
            try {
                darkModeMethod.invoke(activity, darkmode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (first) {
            setWindowLightStatusBar(activity.getWindow(), darkmode);
        }
    }

    /**
     * 设置状态栏底色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (extraFlagsMethod != null) {
            try {
                extraFlagsMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            boolean dark = isDarkColor(color, 50);

            if (darkModeFlagField != null) {
                // Passing dark as first means a light color with no dark-mode method skips the
                // window fallback entirely, leaving only the flag write below.
                applyDarkMode(activity, dark, dark);
                // Writes the raw color int into the reflected LayoutParams field and, on API 23 or
                // later, always turns the light system UI flag on, whatever dark was.
                applyWindowFlagValue(activity.getWindow(), color);
            } else {
                setStatusBarLightMode(activity, dark);
            }
        }
    }

    public static void setWindowLightStatusBar(Window window, boolean lightMode) {
        // 6.0版本使用原生方式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M, sets or clears a private LayoutParams bit named by a decoded string; the
            // boolean result of updateFlagBit is ignored.
            updateFlagBit(window.getAttributes(), StringDecoder.decode(new byte[]{},
                    new byte[]{}), lightMode);
        } else {
            final View view = window.getDecorView();
            if (view != null) {
                setSystemUiLightFlag(view, lightMode);
                // On M and later, the reflected field is reset to 0 after the visibility flag is
                // set.
                setWindowFlagValue(window, 0);
            }
        }
    }

    private static void setWindowFlagValue(Window window, int value) {
        final WindowManager.LayoutParams params = window.getAttributes();

        if (darkModeFlagField != null) {
            try {
                boolean update = false;
                int oldValue = darkModeFlagField.getInt(params);
                // Compares before writing, so setAttributes is called only when the value actually
                // changes.
                if (oldValue != value) {
                    darkModeFlagField.set(params, value);
                    update = true;
                }
                if (update) {
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyWindowFlagValue(Window window, int statusBarColor) {
        try {
            setWindowFlagValue(window, statusBarColor);
            // SDK_INT > LOLLIPOP_MR1 means API 23 or later; the light flag is always turned on
            // here, not chosen by the color.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean updateFlagBit(WindowManager.LayoutParams lp,
                                         String flagName,
                                         boolean on) {
        boolean updated = false;
        try {
            // getDeclaredField looks only at the runtime class of lp, not its superclasses; a
            // missing field lands in a catch and the method returns false.
            Field flagField = lp.getClass().getDeclaredField(flagName);
            flagField.setAccessible(true);
            // The named field holds a bit mask, which is then set or cleared in a second private
            // int field.
            int bits = flagField.getInt(lp);

            Field miuiFlags = lp.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            miuiFlags.setAccessible(true);
            int curFlags = miuiFlags.getInt(lp);
            int newFlags;
            if (on) {
                // If the current flags are 0b0101 and bits is 0b0010, on gives 0b0111; off leaves
                // 0b0101, so nothing is written.
                newFlags = curFlags | bits;
            } else {
                newFlags = curFlags & ~bits;
            }
            if (curFlags != newFlags) {
                miuiFlags.setInt(lp, newFlags);
                updated = true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return updated;
    }

    private static void setSystemUiLightFlag(View view, boolean lightMode) {
        int flagValue = view.getSystemUiVisibility();
        int newFlagValue;
        if (lightMode) {
            newFlagValue = flagValue | lightStatusBarFlag;
        } else {
            newFlagValue = flagValue & ~lightStatusBarFlag;
        }
        // Skips setSystemUiVisibility when the bit already matches.
        if (newFlagValue != flagValue) {
            view.setSystemUiVisibility(newFlagValue);
        }
    }

    /**
     * 获取颜色亮度（RGB加权）
     */
    public static int getColorBrightness(int color) {
        // Extracts the 8-bit red, green and blue channels; the alpha byte is ignored.
        int red = (color & 0x00FF0000) >> 16;
        int green = (color & 0x0000FF00) >> 8;
        int blue = color & 0x000000FF;
        // The weights 38, 75 and 15 sum to 128, so >>7 divides by 128 and keeps the result in
        // 0..255; white gives (255*128)>>7 = 255.
        return (red * 38 + green * 75 + blue * 15) >> 7;
    }
}
