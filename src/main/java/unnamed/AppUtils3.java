/*
 * Static Android helpers that look up and act on apps, tasks and processes through the
 * ActivityManager and PackageManager, plus one helper that posts a notification for a short time.
 * Each method takes a Context and gets its own services, so the methods share no state and can be
 * called in any order. Many of them catch exceptions and return a fallback such as null, false, 0
 * or an empty string instead of throwing. getProcessName tries three sources in turn and can fall
 * back to getProcessNameByReflection.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {

    /**
     * 发送通知
     * @param resId 图片资源
     * @param context 上下文
     * @param title 标题
     * @param content 通知内容
     */
    public static void sendNotification(@DrawableRes int resId, Context context, String title, String content) {
        try {
            // Any exception while building, posting or scheduling the cancel is caught and ignored
            // below, so the caller gets no sign of failure.
            final NotificationManager notificationManager=(NotificationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // High priority with auto-cancel, so tapping the notification also dismisses it.
            final Notification notification= new NotificationCompat.Builder(context)
                    .setSmallIcon(resId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // The tag and the fixed ID together identify this notification, so a second call
            // replaces the first instead of stacking, and the later cancel must use the same pair.
            final String notifyTag =  context.getString(R.string.app_name);
            final int notifyID = 0x10086;
            notificationManager.notify(notifyTag, notifyID, notification);
            // Reports the posted notification to the analytics helper with the same tag, ID and
            // notification object.
            PushAutoTrackHelper.onNotify(notificationManager, notifyTag, notifyID, notification);
            // A background thread removes the notification about two seconds after posting; it
            // reads the app name again so the tag matches notifyTag.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the sleep is interrupted it ends early and the cancel still runs.
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name),notifyID);

                }
            }).start();
        } catch (Exception e) {

        }

    }

    /**
     * 判断app是否在界面顶层
     */
    public static boolean isAppOnTop(Context context) {
        // Checks up to 50 running tasks and returns true if any of them has a top activity from
        // this package, not only the foremost task.
        final ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName()))
                return true;
        }
        return false;
    }

    /**
     * 判断app进程是否在前台
     */
    public static boolean isAppInForeground(Context context){
        final ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo app : apps) {
            // A process counts only when it is rated IMPORTANCE_FOREGROUND and its name equals the
            // application's main process name, so other processes of this app never make this
            // true.
            if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && app.processName.equals(context.getApplicationInfo().processName)) {
                return  true;
            }
        }
        return false;
    }

    /**
     * 获取进程名称
     */
    public static String getProcessName(Context context) {
        // On API 28 and later the platform value comes first; an empty result falls through to the
        // next source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            // Reads the first line of a per-PID file whose path is built around the current
            // process ID; a missing file, or a null first line that makes trim throw, is logged
            // and the ActivityManager lookup runs next.
            File file = new File(StringDecoder.decode(new byte[]{},new byte[]{}) + android.os.Process.myPid() +StringDecoder.decode(new byte[]{},new byte[]{}));
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Matches the current PID against the running process list; a null list switches to the
        // reflection lookup, while a list with no match returns null.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } else {
            return getProcessNameByReflection();
        }
        return null;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to the caller's own Intent when the context is not an Activity,
     * because a non-activity context cannot start an activity in an existing task; a failed start
     * returns false instead of throwing.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 通过包名获取应用名称
     * @param context Context
     * @param packageName 包名
     * @return 应用名称
     */
    public static String getAppLabel(Context context,String packageName){
        // Stays null when the package is not found or its label cannot be loaded.
        String appLabel = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageLabel = packageManager.getApplicationInfo(packageName,0).loadLabel(packageManager).toString();
            appLabel = packageLabel;
        } catch (Exception e) {

        }
        return appLabel;
    }

    /**
     * 通过反射调用静态方法获取进程名称
     */
    public static String getProcessNameByReflection() {
        // Loads a class by name without initializing it and invokes a no-argument declared method
        // with no receiver; a non-String result or any Throwable gives null.
        try {
            final Class<?> activityThreadClass =
                    Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}),
                            false,
                            Application.class.getClassLoader());
            final Method declaredMethod = activityThreadClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Needed so a non-public method can be invoked.
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 使进程处于最顶层
     */
    public static void bringAppToFront(Context context) {
        // Brings the first of up to 50 tasks whose top activity is from this package to the front;
        // if none matches, nothing happens.
        ActivityManager am  = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            //找到栈顶Activity
            if (task.topActivity.getPackageName().equals(context.getPackageName())){
                am.moveTaskToFront(task.id, 0);
                return;
            }
        }
    }

    public static String getVersionName(Context context,String packageName) {
        // Stays an empty string when the package lookup fails; the exception is logged.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName,0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  versionName;
    }

    public static boolean launchApp(Context context,String packageName) {
        // Any exception while getting or starting the launch intent is logged and makes the result
        // false; unlike startActivitySafely, no NEW_TASK flag is added.
        boolean isSuccess = true;
        try{
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        // A null context or an empty name gives false without a lookup; otherwise a lookup
        // exception leaves info null, which also gives false.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(
                        packageName, 0);
            } catch (Exception e) {
            }
            if (null != info) {
                installed = true;
            }
        }
        return installed;
    }

    /**
     * 获取应用版本号
     * @param context Context
     * @param packageName 包名
     * @return 版本号
     */
    public static int getVersionCode(Context context,String packageName) {
        // Stays 0 when the lookup fails, so a failure looks the same as a real version code of 0.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName,0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断安装包是否有效
     * @param path apk包完整路径
     */
    public static Boolean isArchiveValid(Context context,String path) {
        // The archive counts as valid only when the platform parses it and reports a non-empty
        // package name; a null PackageInfo or any exception leaves this empty, so the boxed result
        // is always true or false, never null.
        String packageName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * 获取应用 Icon
     * @param context Context
     * @param packageName 包名
     * @return 应用 Icon 图标
     */
    public static Drawable getAppIcon(Context context,String packageName){

        // Returns null before touching the PackageManager; a failed lookup below also returns
        // null.
        if(context == null || TextUtils.isEmpty(packageName)){
            return null;
        }

        PackageManager packageManager = context.getPackageManager();

        try {
            return packageManager.getApplicationInfo(packageName,0).loadIcon(packageManager);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     *  找到栈顶的Activity
     */
    public static String getTopActivityName(Context context){

        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Scans up to 10 tasks for the first whose top or base activity is from this package and
        // returns the class name of that task's top activity.
        List<ActivityManager.RunningTaskInfo> runningTaskList = manager.getRunningTasks(10);
        String currentPackageName = context.getPackageName();
        if (runningTaskList != null && !runningTaskList.isEmpty()) {
            // Starts at 0, so if no task matches, for example two tasks both from other apps, the
            // first task's top activity is returned even though it belongs to another app.
            int runActivityIndex = 0;
            int runningTaskSize = runningTaskList.size();

            for (int i = 0; i < runningTaskSize; ++i) {
                ActivityManager.RunningTaskInfo taskInfo = runningTaskList.get(i);
                if (taskInfo.topActivity.getPackageName().equals(currentPackageName) || taskInfo.baseActivity.getPackageName().equals(currentPackageName)) {
                    runActivityIndex = i;
                    break;
                }
            }

            return runningTaskList.get(runActivityIndex).topActivity.getClassName();
        } else {
            return  null;
        }
    }

}
