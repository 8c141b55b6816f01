/*
 * Reads the status bar height and sets the bar's translucency, color and icon tone for a window or
 * Activity. getStatusBarHeight resolves the height in up to three steps: a reflective read of a
 * resource id, a lookup by resource identifier, then a fixed 36 dp default converted by
 * DensityUtils.dpToPx. It stores the first positive result in the static cachedStatusBarHeight,
 * which is kept apart from any other class's cache, so later calls skip every step.
 * setStatusBarColor branches on API level: 23 and up take the first color and optional dark icons,
 * 21 and 22 the second color, and 19 and 20 use StatusBarTintHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils {
    //這個常數表示 無法從資源取得狀態列高度時 使用的預設保守值
    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 36; // 保守的 固定值 (dp)
    // static 這個是記錄在APP使用期間 對狀態列高度的快取 取得一次後就直接回傳 詳見getStatusBarHeight此方法的解析
    private static int cachedStatusBarHeight = 0;

    /**
     * API 19 以下將視窗設為全螢幕 19 或以上則設為透明狀態列
     *
     * @param myWindow 要設定的視窗
     */
    public static void setTranslucentStatusFlags(Window myWindow) {
        long startTime = System.currentTimeMillis();
        // setFlags with the same value as mask changes only that one bit. Below API 19 the whole
        // bar is hidden by going fullscreen; from 19 on the bar stays visible but translucent.
        if (Build.VERSION.SDK_INT < 19) {
            int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            myWindow.setFlags(flag,flag);
        } else {
            int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            myWindow.setFlags(flag,flag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 取得狀態列高度
     *
     * 在api19或以上版本上 回傳狀態列高度 低於19則回傳0
     *
     * @param resourcesObject 這個是當前對應APP的資源物件 用來取得狀態列高度資源的id號碼 以及透過這個號碼取得高度
     */
    public static int getStatusBarHeightIfSupported(Resources resourcesObject) {
        long startTime = System.currentTimeMillis();
        int height=0;
        // Below API 19 this returns 0 without touching the cache.
        if (Build.VERSION.SDK_INT >= 19) {
            height = getStatusBarHeight(resourcesObject);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    /**
     * 取得預設的狀態列高度
     *
     * PS: 取得的預設狀態列高度為預先制定好的參數 dp 36
     *
     * @return 預設狀態列高度
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        // Converts the 36 dp constant to pixels through DensityUtils.dpToPx; caching of this value
        // happens only in getStatusBarHeight.
        int height = DensityUtils.dpToPx(DEFAULT_STATUS_BAR_HEIGHT_DP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    /**
     * 將view的高度設為狀態列高度
     *
     * 在api19或以上版本上 取得view的布局參數
     * 若布局參數存在 就將狀態列高度填入height欄位 並重新套用到view
     *
     * @param context         用來取得資源物件的上下文
     * @param viewOfStatueBar 要設定高度的view
     * */
    public static void setStatusBarHeightToView(
            Context context, View viewOfStatueBar) {
        long startTime = System.currentTimeMillis();
        // sdk版本19起以上 狀態操作
        if (Build.VERSION.SDK_INT >= 19) {
            // 取得布局參數
            ViewGroup.LayoutParams layoutParams = viewOfStatueBar.getLayoutParams();
            // 取得安卓狀態列高度
            int statusBarHeight = getStatusBarHeight(context.getResources());
            // The height is looked up, and the cache filled, even when the view has no layout
            // params; in that case the view is left untouched. A null context or view throws.
            if (layoutParams != null)
            {
                // 設定 狀態列物件 高度
                layoutParams.height = statusBarHeight;
                // 套用布局參數到view
                viewOfStatueBar.setLayoutParams(layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 透過資源識別碼查詢系統狀態列高度
     *
     * @param resourcesObject 用來查詢資源id及取得高度的資源物件
     * @return 狀態列高度(像素) 若找不到資源id 就回傳-1
     * */
    private static int getStatusBarHeightFromResources(
            Resources resourcesObject) {
        // getStatusBarHeight treats the -1 from an unknown identifier like any other non-positive
        // result and moves on to the default.
        long startTime = System.currentTimeMillis();
        // 查詢資源id 找不到時為0
        int statusBarHeightResourceId = resourcesObject.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 資源id有效時 取出對應的像素高度 否則回傳-1
        int statusBarHeight = statusBarHeightResourceId > 0 ? resourcesObject
                .getDimensionPixelSize(statusBarHeightResourceId) : -1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return statusBarHeight;
    }

    /**
     * 依主題設定透明狀態列 非深色主題時使用深色圖示
     *
     * @param activity    當前的Activity
     * @param isDarkTheme 是否為深色主題
     * */
    public static void setStatusBarStyle(Activity activity, boolean isDarkTheme) {
        long startTime = System.currentTimeMillis();
        // activity 為空時直接返回
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178841L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A light theme gets dark icons on API 23 and up over a transparent bar, and on lower
        // levels a bar of 0x33000000, black at alpha 0x33 (51 of 255, about 20%). Example:
        // isDarkTheme false gives useDarkIcons true and a second color of 0x33000000; isDarkTheme
        // true gives fully transparent colors and no icon change.
        boolean useDarkIcons = !isDarkTheme;
        setStatusBarColor(activity, useDarkIcons, 0x00000000, (useDarkIcons) ? 0x33000000 : 0x00000000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 取得狀態列高度
     *
     * PS:
     * 第一次用到時 會依次透過 反射取得的資源id 資源識別碼查詢 預設值 取得狀態列高度
     * 靜態變數 cachedStatusBarHeight 保存查詢後的快取,大於0時就直接回傳上次
     * 查詢後的快取狀態列高度
     *
     * @param resourcesObject 這個是當前對應APP的資源物件 用來取得狀態列高度資源的id號碼 以及透過這個號碼取得高度 為空時回傳預設值
     * @return 狀態列高度(像素)
     */
    public static int getStatusBarHeight(Resources resourcesObject) {
        long startTime = System.currentTimeMillis();
        // A null Resources gets the default on every call and never writes the cache.
        if (resourcesObject == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178841L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return defaultHeight;
        }

        //快取中沒有高度時 透過反射取得資源id並查詢高度
        if (cachedStatusBarHeight <= 0) {
            try {
                // Loads the class named by StringDecoder.decode, creates an instance and reads one
                // public field, whose text form is parsed as an int resource id. A missing class
                // or field, a parse error or an unknown id all throw, are printed, and leave the
                // cache at 0 so the next step runs.
                Class<?> fieldHolderClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object fieldHolder = fieldHolderClass.newInstance();
                int resourceId = Integer.parseInt(fieldHolderClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(fieldHolder).toString());
                cachedStatusBarHeight = resourcesObject.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                //反射或資源查詢失敗時走這裡
                e.printStackTrace();
            }
        }
        //反射查詢沒有取得高度 就改用資源識別碼再查詢一次
        if (cachedStatusBarHeight <= 0) {
            // A -1 from the identifier lookup also fails the next check, which leads to the
            // default.
            cachedStatusBarHeight = getStatusBarHeightFromResources(resourcesObject);
        }
        //仍然無法取得 則使用預設值
        if (cachedStatusBarHeight <= 0) {
            // If the default is positive it is cached as well, so once reached, the resource
            // lookups are not tried again in this process.
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        int height = cachedStatusBarHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    } //end of getStatusBarHeight

    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity or window makes this a no-op. On API 21 and up it clears the translucent
        // flag, requests fullscreen layout, enables bar background drawing and sets the bar
        // transparent; API 19 and 20 only add the translucent flag.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                //版本判斷
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 狀態列圖示及文字改為深色 (API 23 以上)
     * */
    public static void setLightStatusBarIcons(Activity activity) {
        long startTime = System.currentTimeMillis();
        // There is no null check, so a null activity throws on API 23 and up; the flag is ORed in
        // so other visibility bits survive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            //狀態列文字顏色深色顯示模式
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStatusBarColor(@NonNull Activity activity, boolean isDarkFont, int oppoStatusColor, int othersStatusColor) {
        long startTime = System.currentTimeMillis();
        // getWindow is called before any version check, so the activity must not be null on any
        // API level.
        Window window = activity.getWindow();
        //依系統版本設定狀態列
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Stable fullscreen layout lets content draw under the bar, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect on the window.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // When isDarkFont is false, the light-bar flag is left as it was, not cleared.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                window.setStatusBarColor(oppoStatusColor);
                //6.0以上可改為深色圖示
                if (isDarkFont)
                    setLightStatusBarIcons(activity);
            } else {
                //5.0~5.1 使用另一個顏色
                window.setStatusBarColor(othersStatusColor);
            }
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Tint helper failures are swallowed silently, and the translucent flag added just
            // above stays on.
            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setStatusBarVisible(true);
                tintHelper.setStatusBarColor(othersStatusColor);//設定狀態列顏色
            } catch (Exception e){

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178841L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
