/*
 * Static facade over StatusBarUtils: each method forwards its arguments unchanged to one
 * StatusBarUtils call and returns that call's result, if it has one. Around every call it records
 * wall-clock times and prints the elapsed milliseconds with a suffix only when the gap exceeds a
 * fixed threshold. The timing only prints, so it never alters the forwarded result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {

    public static void applyStatusBar(@NonNull Activity activity, boolean lightText,
                                      int transBackgroundColor, int transitionColor) {
        long startTime =System.currentTimeMillis();
        // lightText and both colours go straight to StatusBarUtils.setStatusBarColor in the same
        // order.
        StatusBarUtils.setStatusBarColor(activity,lightText,transBackgroundColor,transitionColor);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178423L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources res) {
        long startTime =System.currentTimeMillis();
        // Returns exactly what StatusBarUtils.getStatusBarHeight reports for res.
        int o =StatusBarUtils.getStatusBarHeight(res);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178423L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    /**
     * 设置透明状态栏
     */
    public static void hideStatusBar(Activity activity) {
        long startTime =System.currentTimeMillis();
        // Only the activity is passed; the transparency settings come entirely from
        // setTransparentStatusBar.
        StatusBarUtils.setTransparentStatusBar(activity);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178423L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 给跟布局添加状态栏高度内边距
     */
    public static void addViewToRoot(Context context, View container) {
        long startTime =System.currentTimeMillis();
        // Both arguments go unchanged to setStatusBarHeightToView, which receives the container to
        // pad.
        StatusBarUtils.setStatusBarHeightToView(context,container);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178423L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getNavBarHeight(Resources res) {
        long startTime =System.currentTimeMillis();
        // Returns StatusBarUtils.getStatusBarHeightIfSupported(res) unchanged; callers get that
        // method's value under this name.
        int o =StatusBarUtils.getStatusBarHeightIfSupported(res);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178423L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    /**
     * 设置状态栏背景样式
     */
    public static void setTransparentWindow(Window window) {
        long startTime =System.currentTimeMillis();
        // Takes a Window rather than an Activity, so it can be used wherever only the window is at
        // hand.
        StatusBarUtils.setTranslucentStatusFlags(window);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178423L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置默认状态栏样式
     */
    public static void initStatusBar(Activity mActivity) {
        long startTime =System.currentTimeMillis();
        // Takes no style argument; the icon style is fixed by
        // StatusBarUtils.setLightStatusBarIcons.
        StatusBarUtils.setLightStatusBarIcons(mActivity);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178423L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarTextDark(Activity mActivity, boolean isLight) {
        long startTime =System.currentTimeMillis();
        // isLight is forwarded as is to setStatusBarStyle; this wrapper does not invert it,
        // whatever its name suggests.
        StatusBarUtils.setStatusBarStyle(mActivity,isLight);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178423L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
