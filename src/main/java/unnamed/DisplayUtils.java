/*
 * Static helpers for Android screen measurement, dp/sp/px conversion, window fullscreen flags and
 * a few device and system queries. Height methods start from display metrics or from
 * getScreenSizeInternal's real size. They then add or subtract navigation-bar heights depending on
 * orientation, RomDetector checks, WindowHelper's bar visibility and system settings read under
 * keys decoded once at class load. Conversions multiply or divide by a density and round by adding
 * 0.5 before truncating to int. The shared state is the system density captured at class load and
 * a lazily filled cache for the feature check, and no call order is required.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 屏幕的操作类
 *
 */
public class DisplayUtils {
    private static final String spareSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Settings keys decoded once at class load; isSecureSwitchOn, isSecureToggleOff,
     * isGlobalToggleOff and isGlobalSwitchOn each read one of them, and each treats a missing
     * setting as 0.
     */
    private static final String secureSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureToggleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalToggleKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String globalSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 当前设备的密度比例
     */
    public static final float screenDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * 系统特性检测结果的缓存
     */
    private static Boolean cachedFeatureResult = null;

    /**
     * 获取屏幕整个高度，满足条件时加上虚拟按键的高度
     *
     * @param context 上下文
     * @return 全屏的高度
     */
    public static int getFullScreenHeight(Context context) {
        // Starts from the current resources' metrics and adds the resource-defined bar height only
        // when both the brand check and the global switch setting pass.
        int fullScreenHeight = getDisplayMetrics2(context).heightPixels;
        if (RomDetector.isBrandManufacturer()) {
            if (isGlobalSwitchOn(context)) {
                fullScreenHeight += getNavBarHeightResource(context);
            }
        }
        return fullScreenHeight;
    }

    /**
     * A missing setting reads as 0, so a device without the key counts as off and getScreenHeight
     * skips its landscape deduction.
     */
    public static boolean isSecureToggleOff(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureToggleKey, 0) == 0;
    }

    /**
     * 返回屏幕的密度缩放因子
     *
     * @param context 上下文
     * @return 密度缩放因子
     */
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 当前Activity是否非全屏
     *
     * @param context 上下文
     * @return true=非全屏
     */
    public static boolean isNotFullscreenWindow(Context context) {
        // A context that is not an Activity has no window to inspect and counts as not fullscreen;
        // for an Activity, the FLAG_FULLSCREEN bit of its window attributes decides.
        return !(context instanceof Activity) || (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 当前语言环境的国家是否为指定的国家
     *
     * @param context 上下文
     */
    public static boolean isTargetCountry(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        String country = locale.getCountry();
        // The comparison ignores case, so upper- and lower-case country codes from the locale
        // match alike.
        return country.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 根据横竖屏计算屏幕的可用尺寸（以屏幕宽度为基准）
     *
     * @param context 上下文
     * @param hasNavigationBar 是否有虚拟区域
     * @return 计算后的尺寸
     */
    public static int getScreenHeight(Context context, boolean hasNavigationBar) {
        // 获取屏幕分辨率
        int[] ret = getScreenSize(context);
        // Index 0 of getScreenSize is the width, so this value is the width entry, in line with
        // the doc's statement that the screen width is the base.
        int screenHeight = ret[0];
        // 是否为横屏
        boolean isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!hasNavigationBar) {
            // With no visible bar, landscape on the second ROM type before API 26 deducts twice
            // the bar height; getNavBarHeight gives 0 when hasNavigationBar finds hardware keys,
            // leaving the value unchanged.
            if (isLand && RomDetector.isRomTypeTwo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return screenHeight - getNavBarHeight(context) * 2;
            }
        } else {
            // With a visible bar, landscape on brand B with the secure toggle set nonzero deducts
            // the second entry of WindowHelper.getNavBarSize instead.
            if (isLand && RomDetector.isBrandMatchB() && !isSecureToggleOff(context)) {
                // 手动减去NavigationBar的尺寸
                return screenHeight - WindowHelper.getNavBarSize(context)[1];
            }
        }
        return screenHeight;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 判断是否有网
     *
     * @param context 上下文
     * @return true=有网
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Any non-null active network info counts as connected; its state fields are not
        // consulted.
        NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
        return (mNetworkInfo != null);
    }

    /**
     * 获取Activity高度
     *
     * @param activity 需要的Activity
     * @return Activity的高度
     */
    public static int getActivityHeight(Activity activity) {
        // Passes WindowHelper's bar visibility for this Activity to getActivityHeightInternal,
        // which holds the portrait-based calculation.
        return getActivityHeightInternal(activity, WindowHelper.isNavBarVisible(activity));
    }

    /**
     * 将sp值转换为px值
     *
     * @param context    上下文
     * @param spValue    sp值
     * @return 相对应的px值
     */
    public static int sp2px(Context context, int spValue) {
        final float fontScale = getScaledDensity(context);
        // Adding 0.5 before the int cast rounds half up for non-negative results, e.g.
        // scaledDensity 2.625 and 14 sp give 36.75 + 0.5 = 37.25, truncated to 37.
        return (int) (fontScale * spValue + 0.5);
    }

    /**
     * TargetApi only silences lint; Settings.Global exists from API 17, so callers on older
     * releases must check the version first.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalToggleOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalToggleKey, 0) == 0;
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     *
     * @param pixel 像素值
     * @return dp值
     */
    public static int px2dp(float pixel) {
        // Uses the density captured from system resources at class load, not a context's metrics,
        // so it can differ from px2dp(Context, int); e.g. 100 px at 2.75 gives 36.36 + 0.5, which
        // truncates to 36.
        float density = screenDensity;
        return (int) (pixel / density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     *
     * @param srcContext 上下环境
     * @param pixel 像素值
     * @return dp值
     */
    public static int px2dp(Context srcContext, int pixel) {
        // Reads the density from the given context on every call, so configuration overrides on
        // that context are honoured.
        float density = getDensity(srcContext);
        return (int) (pixel / density + 0.5);
    }

    public static int getNavBarHeight(Context context) {
        // No virtual bar means 0 without consulting resources.
        if (!hasNavigationBar(context)) {
            return 0;
        }
        // 如果有标识符则取标识符的NavigationBar高度
        int result = getNavBarHeightResource(context);
        // A found resource returns its size even when that size is 0; only the -1 not-found marker
        // falls through to the computed difference.
        if (result >= 0) {
            return result;
        }
        // 否则手动计算NavigationBar的高度
        int[] size = getScreenSize(context);
        // The fallback is the real screen height (index 1) minus the metrics height from
        // getFullScreenHeight, e.g. 2400 − 2270 = 130.
        return size[1] - getFullScreenHeight(context);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dpValue dp值
     * @return 像素值
     */
    public static int dp2px(int dpValue) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * screenDensity + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 sp
     *
     * @param context    上下文
     * @param pxValue    （DisplayMetrics类中属性scaledDensity）
     * @return 相对应的sp值
     */
    public static int px2sp(Context context, int pxValue) {
        final float fontScale = getScaledDensity(context);
        // Inverse of sp2px with the same half-up rounding, e.g. 42 px at scaledDensity 3.0 gives
        // 14 + 0.5, which truncates to 14.
        return (int) (pxValue / fontScale + 0.5);
    }

    public static boolean isSecureSwitchOn(Context context) {
        // Unlike the toggle readers, a missing setting reads as 0 and so reports off.
        return Settings.Secure.getInt(context.getContentResolver(), secureSwitchKey, 0) != 0;
    }

    public static boolean isFullscreenActivity(Activity activity) {
        // Unlike isNotFullscreenWindow, this requires an Activity and reads only the flag bit.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 反射标识可用时，按机型判断是否启用
     *
     * @param context 上下文
     * @return 是否启用
     */
    public static boolean isReflectiveFlagActive(Context context) {
        // Three outcomes: false when the reflective flag is unreadable or false; on brand A, the
        // secure switch setting decides; otherwise true.
        if (!checkReflectiveFlag()) {
            return false;
        } else if (RomDetector.isBrandMatchA()) {
            return isSecureSwitchOn(context);
        } else {
            return true;
        }
    }

    /**
     * 是否有物理按键
     *
     * @param context 上下文
     * @return true=有物理按键
     */
    public static boolean hasMenuKey(Context context) {
        // 先判断Android的版本
        int sdk = android.os.Build.VERSION.SDK_INT;
        // 3.0以下默认都有物理按键
        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
            // Below API 11 every device is assumed to have the key; API 11 to 13 fall to the last
            // branch and report none.
            return true;
        } else if (sdk >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        } else {
            return false;
        }
    }

    /**
     * 判断设备是否具有两个系统特性中的任意一个，结果会被缓存
     *
     * @param context 上下文
     * @return true=具有其中一个特性
     */
    public static final boolean hasTargetFeature(Context context) {
        // Null marks the result as not yet computed; after the first call, later calls skip
        // PackageManager entirely.
        if (cachedFeatureResult == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean result = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The non-short-circuit | queries both features even when the first is present; the
            // result is true when either exists.
            cachedFeatureResult = result | packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return cachedFeatureResult;
    }

    /**
     * 外部存储是否处于指定状态
     *
     * @return true=处于指定状态
     */
    public static boolean isExternalStorageStateMatched() {
        String state = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return state.equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalSwitchOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSwitchKey, 0) != 0;
    }

    /**
     * 获取当前屏幕的宽度
     *
     * @param context 上下文
     * @return 当前屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        // Width comes from the current resources' metrics, not from the real display size that
        // getScreenSize reports.
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * Looks up a class by a decoded name and calls a no-argument static method on it to get an
     * instance, then calls a no-argument method on that instance and casts the result to Boolean.
     */
    private static boolean checkReflectiveFlag() {
        boolean result = false;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceMethod.setAccessible(true);
            Object instance = instanceMethod.invoke(null);
            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            Object value = flagMethod.invoke(instance);
            // A null result fails unboxing and a non-Boolean fails the cast; both, like a missing
            // class or method, land in the catch and leave false.
            result = (Boolean) value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取操作栏高度
     *
     * @param context 上下文
     * @return 操作栏高度
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // With resolveRefs true, theme references are followed to the final value; an unresolved
        // attribute gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Unpacks the packed dimension in tv.data and converts it to pixels with the current
            // metrics.
            return TypedValue.complexToDimensionPixelSize(tv.data,context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context 上下文
     * @return 虚拟按键的高度，找不到资源时为-1
     */
    private static int getNavBarHeightResource(Context context) {
        // -1 marks not found, distinct from a real size of 0; getNavBarHeight relies on that
        // distinction.
        int result = -1;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // getIdentifier returns 0 when no resource matches the decoded name, type and package.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param srcContext 上下环境
     * @param dpValue dp值
     * @return 像素值
     */
    public static int dp2px(Context srcContext, int dpValue) {
        float density = getDensity(srcContext);
        // Same half-up rounding as dp2px(int), but with this context's density.
        return (int) (density * dpValue + 0.5);
    }

    /**
     * 判断是否存在虚拟导航栏：既没有物理菜单键，也没有返回键
     *
     * @param context 上下文
     * @return true=存在虚拟导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        boolean rvChuck = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean rvBack = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when neither a permanent menu key nor a back key is reported; a hardware key
        // of either kind means no virtual bar.
        return !rvChuck && !rvBack;
    }

    /**
     * 判断某个应用是否已安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true=应用已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 request only basic package info; an unknown name throws
            // NameNotFoundException, which falls through to false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 根据View所在的上下文计算屏幕的可用尺寸
     *
     * @param view 需要的View
     * @return 计算后的尺寸
     */
    public static int getViewScreenHeight(View view) {
        // Uses the view's context with the bar visibility WindowHelper finds for that view, so the
        // result follows getScreenHeight's landscape rules.
        return getScreenHeight(view.getContext(), WindowHelper.isNavBarVisibleForView(view));
    }

    /**
     * 获取屏幕的宽度和高度
     *
     * @param context 上下文
     * @return int[0]=width,int[1]=height
     */
    public static int[] getScreenSize(Context context) {
        // Index 0 is the width and index 1 the height, as filled by getScreenSizeInternal.
        return getScreenSizeInternal(context);
    }

    /**
     * 根据Activity计算屏幕的可用尺寸
     *
     * @param activity 需要的Activity
     * @return 计算后的尺寸
     */
    public static int getActivityAvailableHeight(Activity activity) {
        return getScreenHeight(activity, WindowHelper.isNavBarVisible(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取系统尺寸资源的像素值
     *
     * @param context 上下文
     * @return 像素值，获取失败时为0
     */
    public static int getSystemDimensionSize(Context context) {
        // On the manufacturer path only the resource lookup is tried, and a miss returns 0 without
        // reflection.
        if (RomDetector.isBrandManufacturer()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
            return 0;
        }
        try {
            final String className = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            final String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Otherwise a class named by a decoded string is instantiated, and a public field on
            // it is read, turned into a string and parsed as the resource id; any failure,
            // including a non-numeric value, prints the trace and returns 0.
            Class<?> clazz = Class.forName(className);
            Object obj = clazz.newInstance();
            int resourceId = Integer.parseInt(clazz.getField(fieldName).get(obj).toString());
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Width and height are refined in three passes, each overriding the last on success: first the
     * default display's metrics, then two reflective no-argument getters, then on API 17 and later
     * the real size.
     */
    private static int[] getScreenSizeInternal(Context context) {
        int[] ret = new int[2];
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display=windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // 反射获取
        try {
            // If either getter is missing or throws, the empty catch keeps the values set so far,
            // so the width may already be replaced when the height lookup fails.
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{})).invoke(display);
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{})).invoke(display);
        } catch (Exception e) {
        }
        // Android 4.2及以上获取真实尺寸
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                // Both this call and the reflective call after it must succeed before realSize is
                // copied out; an exception from either leaves the earlier values.
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception e) {
            }
        }
        ret[0] = width;
        ret[1] = height;
        return ret;
    }

    /**
     * 设置全屏
     *
     * @param activity 需要全屏的Activity
     */
    public static void setFullScreen(Activity activity) {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds and FLAG_FULLSCREEN
        // hides the status bar; clearFullScreen removes the same two flags.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 屏幕密度
     *
     * @param context 上下文
     * @return 屏幕密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 解除全屏
     *
     * @param activity 需要解除全屏的Activity
     */
    public static void clearFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static int getActivityHeightInternal(Context context, boolean hasNavigationBar) {
        int[] ret = getScreenSize(context);
        int screenHeight = ret[1];
        // Mirrors getScreenHeight, but starts from the height entry and applies its deduction only
        // in portrait.
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!hasNavigationBar) {
            if (isPortrait && RomDetector.isRomTypeTwo() && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Example: a real height of 2340 with a 130 px bar gives 2340 − 260 = 2080.
                return screenHeight - getNavBarHeight(context) * 2;
            }
        }
        return screenHeight;
    }

    /**
     * 获取本地语言环境
     * @param paramContext 上下文
     * @return 语言与国家组成的字符串
     */
    public static String getLocaleTag(Context paramContext) {
        Configuration configuration = paramContext.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // Joins language and country with a decoded separator, using the primary locale of the
        // list on API 24 and later.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    /**
     * 获取View所在上下文的可用高度
     *
     * @param view 需要的View
     * @return View的可用高度
     */
    public static int getViewAvailableHeight(View view) {
        // Same calculation as getActivityHeight, but for a view, using WindowHelper's per-view bar
        // visibility.
        return getActivityHeightInternal(view.getContext(), WindowHelper.isNavBarVisibleForView(view));
    }

}
