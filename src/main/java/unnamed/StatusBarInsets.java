/*
 * Sizes and tints the system status bar for an Activity, branching on API level. On 23 and up it
 * can set a color and dark icons, on 21 and 22 a color only, and on 19 and 20 it falls back to a
 * translucent bar painted by StatusBarTintHelper; older versions are left alone. The margin,
 * padding and height helpers all read the bar height through getStatusBarHeight. That call fills
 * one static statusBarHeight shared by every caller in the process on first use and keeps it once
 * it is positive. Most entry points do nothing on a null activity.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 管理系統狀態列高度和view填充的工具類適用於Android 4.4+
 */
public class StatusBarInsets {

    /**
     * 狀態列高度
     */
    private static int statusBarHeight = 0;

    /**
     * 設定view上邊填充為狀態列高度
     * @param activity 當前Activity
     * @param view     要設定的view
     */
    public static void setPaddingTopStatusBar(Activity activity, View view) {
        // Replaces the top padding with the bar height instead of adding to it, so repeated calls
        // leave the same padding; a null view throws inside the try and is only printed.
        if (activity == null) {
            return;
        }

        try {
            int statusBarHeight = getStatusBarHeight(activity);
            view.setPadding(
                    view.getPaddingLeft(),
                    statusBarHeight,
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 設定狀態列背景顏色和圖標顏色
     * @param activity            當前Activity
     * @param isDarkFont          true時在6.0以上改為深色圖標
     * @param oppoStatusColor     6.0及以上使用的狀態列背景顏色
     * @param otherStatusColor    6.0以下使用的狀態列背景顏色
     */
    public static void applyStatusBarColor(Activity activity,
                                   boolean isDarkFont,
                                   int oppoStatusColor,
                                   int otherStatusColor) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();

        // 依版本設定狀態列
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Clearing the translucent flag and asking for stable fullscreen layout lets content
            // draw under the bar with a solid color behind it.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            // The window needs this flag before setStatusBarColor has any visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // When isDarkFont is false on API 23 and up, the light-bar flag is neither added nor
            // cleared, so the icons keep whatever tone they already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(oppoStatusColor);
                // 設定狀態列圖標顏色
                if (isDarkFont) {
                    setLightStatusBarIconsCompat(activity);
                }
            } else {
                // 5.0~5.1 使用另一個背景顏色
                window.setStatusBarColor(otherStatusColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4版本使用StatusBarTintHelper
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Exceptions from the tint helper are swallowed without logging, while the translucent
            // flag added just above stays set.
            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setStatusBarVisible(true);
                tintHelper.setBarColor(otherStatusColor);
            } catch (Exception ignored) {}
        }
    }

    /**
     * 僅設定狀態列背景顏色
     * @param activity 當前Activity
     * @param color    要設定的顏色
     */
    public static void setStatusBarColorOnly(Activity activity, int color) {
        if (activity == null) {
            return;
        }

        // Only the color changes here; no layout or translucency flags are set, so on API 21 and
        // up the color shows only if the window already draws its bar background, for example
        // after applyStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0及以上
                activity.getWindow().setStatusBarColor(color);
            } else {
                // 4.4版本使用StatusBarTintHelper
                try {
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                    tintHelper.setStatusBarVisible(true);
                    tintHelper.setBarColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 清除內容佈局的頂部邊距
     * @param activity 當前Activity
     */
    public static void clearContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }

        // Undoes setContentTopMargin: the height is subtracted only when the margin is at least
        // that large, so the margin never goes negative. Example: a margin of 80 with a height of
        // 72 becomes 8, and a margin of 50 is left as is.
        int statusBarHeight = getStatusBarHeight(activity);
        View content = activity.findViewById(android.R.id.content);

        if (content instanceof ViewGroup) {
            View rootView = ((ViewGroup) content).getChildAt(0);
            if (rootView != null) {
                // The cast requires the content frame's first child to carry
                // FrameLayout.LayoutParams; any other type throws ClassCastException, which is not
                // caught here.
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) rootView.getLayoutParams();
                if (layoutParams != null && layoutParams.topMargin >= statusBarHeight) {
                    layoutParams.topMargin -= statusBarHeight;
                    rootView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 設定View高度為狀態列高度
     * @param activity 當前Activity
     * @param view     要修改的View
     */
    public static void setViewHeightWithStatusBar(Activity activity, View view) {
        // An offset of 0 makes the view exactly as tall as the status bar.
        setViewHeightPlusStatusBar(activity, view, 0);
    }

    /**
     * 設定狀態列圖標為深色（Android 6.0以上）
     * @param activity 當前Activity
     */
    public static void setLightStatusBarIconsCompat(Activity activity) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag into the current bits so other system UI flags set earlier survive.
            decor.setSystemUiVisibility(
                    decor.getSystemUiVisibility() |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    /**
     * 設定View上邊距為狀態列高度
     * @param activity 當前Activity
     * @param view     要修改的View
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setViewTopMargin(Activity activity,
                                                                                 View view) {
        if (activity == null) {
            return;
        }

        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // The unchecked cast erases to MarginLayoutParams, so other params types throw here
            // and are caught below. The params object is changed in place with no setLayoutParams
            // or requestLayout call, so the margin appears on the view's next layout pass.
            T params = (T) view.getLayoutParams();
            params.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除狀態列圖標的淺色主題
     * @param activity 當前Activity
     */
    public static void clearLightStatusBarIcons(Activity activity) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Masks out only the light-bar bit and keeps the other visibility flags; below API 23
            // nothing changes.
            decor.setSystemUiVisibility(
                    decor.getSystemUiVisibility() &
                            ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    /**
     * 兼容模式設定狀態列透明
     * @param activity 當前Activity
     */
    public static void setTransparentStatusBarCompat(Activity activity) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0及以上
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // 4.4版本使用StatusBarTintHelper
                try {
                    // On API 19 and 20 this only hides the tint view and, unlike
                    // applyStatusBarColor, adds no translucent flag.
                    new StatusBarTintHelper(activity).setStatusBarVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 快取狀態列高度
     * 先從視窗可見區域取得 取不到時查詢系統資源
     * @param activity 當前Activity
     */
    public static void cacheStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }

        // Runs only while the cache is not positive, so the first positive value found is kept for
        // the rest of the process, whatever activity asks later.
        if (statusBarHeight <= 0) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The visible frame's top equals the bar height once the window is laid out; before
            // that, or with the bar hidden, it can be 0, which triggers the resource lookup.
            statusBarHeight = rect.top;

            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Stored even if it is 0, in which case the next getStatusBarHeight call runs the
                // whole lookup again.
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * 設定View高度為：狀態列高度 + 偏移量
     * @param activity 當前Activity
     * @param view     要修改的View
     * @param offset   高度偏移量（像素）
     */
    public static void setViewHeightPlusStatusBar(Activity activity,
                                                  View view,
                                                  int offset) {
        if (activity == null) {
            return;
        }

        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Example: a bar height of 72 and an offset of 20 give 92. A view without layout
            // params throws here, and the exception is only printed.
            params.height = statusBarHeight + offset;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 檢查狀態列圖標是否為淺色主題
     * @param activity 當前Activity
     * @return 是否為淺色主題
     */
    public static boolean isLightStatusBarIcons(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Short-circuits to false below API 23; otherwise true only when the light-bar bit is set
        // in the decor's visibility.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (activity.getWindow().getDecorView().getSystemUiVisibility()
                        & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) ==
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    /**
     * 設定內容區域為狀態列下方
     * @param activity 當前Activity
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }

        int statusBarHeight = getStatusBarHeight(activity);
        View content = activity.findViewById(android.R.id.content);

        if (content instanceof ViewGroup) {
            View rootView = ((ViewGroup) content).getChildAt(0);
            if (rootView != null) {
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) rootView.getLayoutParams();
                // Assigns rather than adds, so repeated calls keep one bar height of margin; the
                // same FrameLayout.LayoutParams cast applies, and a null params object throws
                // here.
                layoutParams.topMargin = statusBarHeight;
                rootView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 獲取狀態列高度
     * @param activity 當前Activity
     * @return 狀態列高度（像素）
     */
    public static int getStatusBarHeight(Activity activity) {
        // With a null activity and an empty cache, cacheStatusBarHeight returns early and this
        // returns 0.
        if (statusBarHeight <= 0) {
            cacheStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
}
