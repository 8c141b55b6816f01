/*
 * Helpers for app notifications: opening the notification settings screen, checking whether
 * notifications or a single channel are enabled, and collapsing the status bar. The settings
 * intent is chosen by device model and then by API level, and if starting it fails the app details
 * screen opens instead. The enabled check uses AppOpsManager reflection below Android N and
 * NotificationManagerCompat from N onward. isChannelEnabled builds on that check, and
 * collapseStatusBar reflects on a status bar service. Reflection targets and string names come
 * from StringDecoder, and the two reflection names are decoded once when the class loads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知权限判断与跳转工具类
 */
public class NotificationPermissionUtils {
    
    // 反射相关常量
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Both reflection names are used only by the pre-N branch of areNotificationsEnabled2.
     */
    private static final String opPostNotificationField = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 打开应用通知设置页面
     *
     * @param context 上下文
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        // A matching device model takes priority over every API-level branch and always uses a
        // package data URI.
        if (isDeviceModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);

        } else {
            // The API split is: 26 and up, then 22 to 25, then 21 and below; the check is strictly
            // greater than LOLLIPOP, so an API 21 device falls to the last branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)    {
                // android 8.0以下引导
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // android 5.0及以下引导
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
                intent.setData(uri);
            }
        }
        
        try {
            // Any exception from the first launch switches to the app details intent; that second
            // launch is outside the try, so its exceptions reach the caller.
            context.startActivity(intent);
        } catch (Exception e) {
            // 通知设置跳转异常，兜底打开应用详情页
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 判断设备型号是否匹配
     *
     * @return 如果设备型号匹配返回true，否则返回false
     */
    public static boolean isDeviceModelMatch() {
        String deviceModel = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Exact, case-sensitive comparison against Build.MODEL; any other model string returns
        // false.
        return deviceModel.equals(Build.MODEL);
    }

    /**
     * 判断通知设置是否开启
     *
     * @param context 上下文
     * @return 如果通知已开启返回true，否则返回false
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Devices below KitKat are reported as enabled without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 4.4以下默认返回true
            return true;
        }
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationField);
                // The op code read from the reflected field is passed with the app uid and package
                // name. Only MODE_ALLOWED counts as enabled, and any reflection failure ends in
                // false.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            // From Android N onward the support library answers directly, with no reflection.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
            return isOpened;
        }
    }

    /**
     * 判断通知频道是否开启
     *
     * @param context   上下文
     * @param channelId 频道ID
     * @return 如果通知频道已开启返回true，否则返回false
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // Notifications turned off for the whole app make every channel count as disabled.
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = ((NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getNotificationChannel(channelId);
            // A channel that does not exist yet is treated as enabled, and only IMPORTANCE_NONE
            // counts as off.
            if (mChannel == null) {
                return true;
            } else {
                return mChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
        }
        
        return true;
    }

    /**
     * 关闭状态栏
     *
     * @param context 上下文
     */
    public static void collapseStatusBar(Context context) {
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the service lookup returns null, nothing is attempted.
        if (statusBarService == null) {
            return;
        }
        
        try {
            @SuppressLint("PrivateApi") Class<?> statusBarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            // API 16 and below use one reflected method name and later versions another; both are
            // invoked with no arguments.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(statusBarService);
        } catch (Exception e) {
            // Any reflection or invocation failure is printed and swallowed, so the call never
            // throws.
            e.printStackTrace();
        }
    }
}
