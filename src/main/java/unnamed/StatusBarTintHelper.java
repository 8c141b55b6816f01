/*
 * Draws tinted placeholder views behind an activity's translucent status bar and navigation bar.
 * On API 19+, the constructor reads translucency from the theme attributes and the window flags.
 * It then builds a Config snapshot of bar sizes and orientation, and adds a tint View to the decor
 * view for each translucent bar. Setters change color, drawable, alpha or visibility only for bars
 * whose view was added, so calls aimed at a non-translucent bar do nothing. A static initializer
 * resolves one string by reflection, and Config compares it with two constants to override the
 * navigation bar flag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class StatusBarTintHelper {
    /**
     * ARGB color: black with alpha 0x99 (153 of 255, about 60% opacity).
     */
    public static final int tintColor = 0x99000000;
    /**
     * Stays null below API 19 or when the reflective lookup fails; Config only compares it by
     * equals, so null simply matches neither override.
     */
    private static String reflectedValue;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Looks up a static method taking one String; invoke is then called with a null
                // receiver, so a non-static method would throw and leave the value null.
                Method method = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                reflectedValue = (String) method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                reflectedValue = null;
            }
        }
    }

    private final Config config;
    private View statusBarView;
    private View navBarView;
    /**
     * The visibility flags record the last requested state even when no view exists for that bar.
     */
    private boolean statusBarVisible;
    private boolean navBarVisible;
    private boolean translucentStatus;
    private boolean translucentNav;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarTintHelper(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        if (Build.VERSION.SDK_INT >= 19) {
            // Indices 0 and 1 in getBoolean follow the order of this attribute array. The array is
            // recycled in finally so it is released even if a read throws.
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                translucentStatus = a.getBoolean(0, false);
                translucentNav = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            // Window flags can only switch translucency on here, never off, so either a theme
            // attribute or a flag is enough.
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                translucentStatus = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                translucentNav = true;
            }
        }

        // Config receives the flags before the nav bar adjustment below, so its navBarTranslucent
        // can stay true on a device with no nav bar.
        Config b = new Config(activity, translucentStatus, translucentNav);
        config = b;
        {
            // With no nav bar, no nav view is created, and every nav setter then returns without
            // touching navBarView.
            if (!config.hasNavBar()) {
                translucentNav = false;
            }

            if (translucentStatus) {
                addStatusBarView(activity, decorViewGroup);
            }

            if (translucentNav) {
                addNavBarView(activity, decorViewGroup);
            }
        }
    }

    /**
     * The tint view spans the full width at the status bar height, pinned to the top. It starts
     * GONE until setStatusBarVisible(true) is called.
     */
    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the nav bar sits at the side, a right margin of the nav bar width keeps the status
        // tint from overlapping the side nav tint.
        if (translucentNav && !config.isTablet()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(tintColor);
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // isTablet chooses the placement. If true, the tint is a full-width strip at the bottom
        // with height navBarHeight. Otherwise it is a full-height strip on the right with width
        // navBarWidth.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(tintColor);
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }

    /**
     * Each single-bar setter is guarded by its translucency flag, because the matching view is
     * created only when that flag is set and is otherwise null.
     */
    public void setStatusBarBackgroundRes(int resId) {
        if (translucentStatus) {
            statusBarView.setBackgroundResource(resId);
        }
    }

    public static String getReflectedValue() {
        return reflectedValue;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from API 11, hence the extra version check.
        if (translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusBarView.setAlpha(alpha);
        }
    }

    /**
     * Applies the drawable to each bar independently; a bar without a tint view is skipped.
     */
    public void setBarDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setStatusBarColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (translucentNav && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navBarView.setAlpha(alpha);
        }
    }

    public void setBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public Config getConfig() {
        return config;
    }

    public void setNavBarColor(int color) {
        if (translucentNav) {
            navBarView.setBackgroundColor(color);
        }
    }

    public void setStatusBarVisible(boolean show) {
        // Stored before the guard, so isStatusBarVisible reports the requested state even when no
        // tint view exists.
        statusBarVisible = show;
        if (translucentStatus) {
            statusBarView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (translucentStatus) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavBarBackgroundRes(int resId) {
        if (translucentNav) {
            navBarView.setBackgroundResource(resId);
        }
    }

    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public boolean isNavBarVisible() {
        return navBarVisible;
    }

    public void setNavBarVisible(boolean show) {
        // Like the status bar, the requested state is kept even when no nav tint view was created.
        navBarVisible = show;
        if (translucentNav) {
            navBarView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setBarBackgroundRes(int resId) {
        setStatusBarBackgroundRes(resId);
        setNavBarBackgroundRes(resId);
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (translucentNav) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Immutable snapshot of bar dimensions, taken once for the activity's current orientation and
     * display. A configuration change needs a new snapshot.
     */
    public static class Config {
        private static final String spareResName = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        private static final String portraitNavResName = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        private static final String landscapeNavResName = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        private static final String sideNavResName = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        private static final String navFlagResName = StringDecoder
                .decode(new byte[]{}, new byte[]{});

        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean navBarPresent;
        private final boolean statusBarTranslucent;
        private final boolean navBarTranslucent;
        private final boolean portrait;
        private final float smallestWidthDp;
        private final int navBarHeight;
        private final int navBarWidth;

        private Config(Activity activity, boolean translucentStatusBar,
                       boolean translucentNavBar) {
            Resources res = activity.getResources();
            // portrait must be set before computeNavBarHeight runs, because that method reads it
            // to pick the resource name.
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = computeSmallestWidthDp(activity);
            statusBarHeight = getDimensionByName(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = computeActionBarHeight(activity);
            navBarHeight = computeNavBarHeight(activity);
            navBarWidth = computeNavBarWidth(activity);
            // Presence is inferred from a positive height, so a nav bar whose height resource
            // cannot be found counts as absent.
            navBarPresent = navBarHeight > 0;
            statusBarTranslucent = translucentStatusBar;
            navBarTranslucent = translucentNavBar;
        }

        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                display.getRealMetrics(dm);
            } else {
                display.getMetrics(dm);
            }
            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeNavBarHeight(Context context) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (checkNavBarPresence(context)) {
                    String key = portrait ? portraitNavResName : landscapeNavResName;
                    return getDimensionByName(res, key);
                }
                return 0;
            }
            return 0;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeActionBarHeight(Context context) {
            int actionBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return actionBarHeight;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean checkNavBarPresence(Context context) {
            Resources res = context.getResources();
            int id = res.getIdentifier(navFlagResName, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (id != 0) {
                boolean hasNav = res.getBoolean(id);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(StatusBarTintHelper.getReflectedValue())) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(StatusBarTintHelper.getReflectedValue())) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        /**
         * getIdentifier returns 0 for an unknown name, so a missing resource yields a dimension of
         * 0 rather than an exception.
         */
        private int getDimensionByName(Resources res, String key) {
            int height = 0;
            int resourceId = res.getIdentifier(key, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                height = res.getDimensionPixelSize(resourceId);
            }
            return height;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeNavBarWidth(Context context) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return checkNavBarPresence(context) ? getDimensionByName(res, sideNavResName) : 0;
            }
            return 0;
        }

        public boolean hasNavBar() {
            return navBarPresent;
        }

        /**
         * Example: status bar 72 px and action bar 168 px. A translucent status bar gives 240 with
         * the action bar and 72 without; an opaque one gives 168 or 0.
         */
        public int getTopOffset(boolean includeActionBar) {
            return (statusBarTranslucent ? statusBarHeight : 0)
                    + (includeActionBar ? actionBarHeight : 0);
        }

        public boolean isTablet() {
            // True for a smallest width of at least 600 dp or any portrait orientation. A 360 dp
            // device is true in portrait and false in landscape.
            return smallestWidthDp >= 600 || portrait;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getNavBarWidthIfSide() {
            // At most one of this and getNavBarHeightIfBottom is non-zero, chosen by isTablet;
            // both are 0 when the nav bar is not translucent.
            return navBarTranslucent && !isTablet() ? navBarWidth : 0;
        }

        public int getNavBarHeightIfBottom() {
            return navBarTranslucent && isTablet() ? navBarHeight : 0;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }

    }
}
