/*
 * Helpers run off the application context from AppHolder: they start settings, install, share and
 * permission-prompt activities, read device identifiers and user-installed app labels, and keep a
 * generated id in SharedPrefs. The has*Permission checks all go through checkRomPermission. In
 * debug builds, a value stored in MediaStoreKeyValueStore can force that check's result. Otherwise
 * the check asks AppUtils3 whether the given string is an installed package. showAlert and
 * showAlertDialog build a non-cancelable two-button dialog whose positive button ends in
 * openAppSettings, so that method must work without an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppDialogUtils {



    private AppDialogUtils() {

    }

    /**
     * The intent action and the URI prefix are decoded strings, and the app's package name is
     * appended to the prefix. FLAG_ACTIVITY_NEW_TASK is set because the start comes from the
     * Application context, so this can run after the calling Activity has finished.
     */
    public static void openAppSettings() {
        Context application = getApplication();
        Intent localIntent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
        localIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + application.getPackageName()));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(localIntent);
    }

    public static boolean hasOverlayPermission() {
        Context context = getApplication();
        // In debug builds a stored override can decide the answer before the package lookup runs;
        // see checkRomPermission.
        return checkRomPermission(context, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean hasOverlayPermissionFor(Context context) {
        return checkRomPermission(getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static String[] getDeviceIdAndMac(Context context) {
        // The array always has two slots, [0] for the device id and [1] for the MAC. Both stay
        // null when the context is null. If getMac throws, [0] keeps its value and [1] stays null.
        String[] values = new String[2];
        if (context != null) {
            try {
                values[0] = DeviceConfig.getDeviceId(context);
                values[1] = DeviceConfig.getMac(context);
            } catch (Exception ignored) {
            }
        }
        return values;
    }

    /**
     * 提醒
     */
    public static void showAlert(Context context, String message) {
        showAlertDialog(context, message, false);
    }

    /**
     * 获取Application
     */
    public static Application getApplication() {
        // This depends on AppHolder having been given an app before any method here runs. The cast
        // assumes that app's application context is an Application.
        return (Application) AppHolder.getInstance().getApp().getApplicationContext();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static void installApk(String filePath, Context context) {
        // AppUtils3.startActivitySafely starts the intent, and FileUriUtils fills in the file's
        // data URI and a decoded MIME type. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context be
        // passed.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        FileUriUtils.setFileDataAndType(context, intent, StringDecoder.decode(new byte[]{},new byte[]{}), file, false);
        AppUtils3.startActivitySafely(context, intent);
    }


    /**
     * 可以封装代码实现的解释弹框，自己进行提示弹框
     */
    public static void showRationaleDialog(Activity activity
            , String message
            , final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Each button reports its choice to ShouldRequest.again, with true for positive and false
        // for negative. Closing the dialog any other way reports nothing.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{},new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{},new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{},new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * 获取我们生成的id
     */
    public static String getOrCreateUniqueId() {
        // The id is created only once. Later calls return the stored string until the preference
        // is cleared, and an empty stored value counts as missing.
        SharedPrefs cache = SharedPrefs.getCache(getApplication());

        String id = cache.getString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        if (TextUtils.isEmpty(id)) {
            id = generateRandomId();
            cache.putString(StringDecoder.decode(new byte[]{},new byte[]{}), id);
            // The write is committed off the calling thread. A call that comes right after this
            // one still gets the same id, because this call returns it directly.
            cache.commitInBackground();
        }
        return id;
    }

    /**
     * 分享文字
     */
    public static void shareText(String shareText, String title) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
        sendIntent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), title);
        sendIntent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), shareText);
        sendIntent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        // 从 Application 启动需要新任务栈
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }

    public static boolean hasNotificationPermission() {
        Context context = getApplication();
        return checkRomPermission(context, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 权限提醒
     */
    public static void showAlertDialog(final Context context, String message, final boolean finishActivity) {
        // The dialog cannot be cancelled, so only one of its two buttons can close it. Each button
        // first dismisses it and, when finishActivity is set, finishes the Activity found behind
        // the context, if one is found.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{},new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, arg1);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{},new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // This runs after the Activity is finished. It still works because openAppSettings
                // uses the Application context with a new task.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, arg1);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    public static Map<String, String> getUserAppLabels(Context context) {
        // The result maps package name to label for non-system packages only, and it is empty when
        // the context is null.
        Map<String, String> packageApps = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // FLAG_SYSTEM is a single bit, so the masked value is 0 or that bit, and <= 0
                // keeps only packages without it.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    // Only display the non-system app info
                    String packageName = packageInfo.packageName;
                    // A label equal to the package name is dropped, so packages with no real label
                    // are left out.
                    CharSequence label = packageManager.getApplicationLabel(packages.get(i).applicationInfo);
                    // Ensure label is exists
                    if (!label.equals(packageName)) {
                        packageApps.put(packageName, String.valueOf(label));
                    }
                }
            }
        }
        return packageApps;
    }

    public static boolean checkRomPermission(Context context, String permission) {
        // 调试模式下可由配置直接决定检查结果
        if (DebugConfig.isDebug()) {
            // This stays empty when the permission matches none of the decoded names. In that case
            // neither override matches and the package lookup decides.
            String buildProduct = "";
            if (permission.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                buildProduct = MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                buildProduct = MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                buildProduct = MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (permission.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                buildProduct = MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            // One decoded stored value forces true and another forces false. Any other stored
            // value falls through to the lookup below.
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(buildProduct)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(buildProduct)) {
                return false;
            }
        }
        return AppUtils3.isPackageInstalled(context, permission);
    }

    /**
     * The id is the millisecond clock followed by five random digits 0–9. A clock of 1234567890123
     * gives an 18-digit id, and two calls in the same millisecond differ only in those digits.
     */
    private static String generateRandomId() {
        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            idBuilder.append(random.nextInt(10));
        }
        return idBuilder.toString();
    }

    public static boolean hasBackgroundPopPermission() {
        return checkRomPermission(getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
