/*
 * Checks whether this app may post notifications, and opens a system settings screen for them,
 * picking the approach by platform version. isNotificationEnabled takes one of three paths: it
 * returns true below API 19, uses a reflective AppOpsManager check from 19 to 23, and asks
 * NotificationManagerCompat from 24 on. openNotificationSettings builds a new-task intent whose
 * action and data depend first on isDeviceModelMatch, then on API level. Each method times itself
 * and prints the elapsed time only past a fixed threshold. Every string comes from StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {
    /**
     * The method and field names that isNotificationEnabled looks up by reflection are decoded
     * once, when the class is initialized.
     */
    private static final String OP_METHOD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String OP_MODE_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});

    @SuppressLint({"NewApi"})
    public static boolean isNotificationEnabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean enabled = true;
        // Below API 19 there is no per-app check, so notifications are reported as enabled without
        // any query.
        if (sdkInt < 19) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178421L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (sdkInt < 24) {
            // The service name is decoded, and the cast assumes the returned service is an
            // AppOpsManager.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                // Reads the op constant and calls the check method on AppOpsManager reflectively
                Class<?> cls = Class.forName(AppOpsManager.class.getName());
                // The op code is read from a static field, so the argument to get is ignored. The
                // check method is then invoked with the op code, uid and package name, and its
                // boxed result is unboxed to an int.
                int intValue = (Integer) cls.getMethod(OP_METHOD_NAME, Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, ((Integer) cls.getDeclaredField(OP_MODE_FIELD).get(Integer.class)).intValue(), uid, packageName);
                // Mode 0 is AppOpsManager.MODE_ALLOWED, so any other mode returned counts as
                // disabled.
                if (intValue != 0) {
                    enabled = false;
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716177178421L) {
                    System.out.println(currentTimeMillis3
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return enabled;
            } catch (Exception e) {
                e.printStackTrace();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1716177178421L) {
                    System.out.println(currentTimeMillis4
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Any reflection failure counts as disabled, unlike the pre-19 path, which reports
                // enabled. Failures include a missing method or field, an access error, or a
                // non-Integer result.
                return false;
            }
        }
        boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716177178421L) {
            System.out.println(currentTimeMillis5
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return areNotificationsEnabled;
    }

    public static void openNotificationSettings(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent();
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an
        // Activity.
        intent.addFlags(268435456);
        // A matching device model overrides the API-level choice and uses a package Uri instead of
        // extras.
        if (isDeviceModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (sdkInt > 21) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // An ActivityNotFoundException from startActivity is not caught here and propagates to the
        // caller.
        context.startActivity(intent);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178421L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isDeviceModelMatch() {
        long currentTimeMillis = System.currentTimeMillis();
        // equals is called on the decoded constant rather than on Build.MODEL, so a null model
        // yields false instead of throwing.
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178421L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }
}
