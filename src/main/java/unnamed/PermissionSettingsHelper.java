/*
 * Opens a settings screen for the current device maker, chosen by comparing Build.MANUFACTURER
 * with a series of decoded names. Most branches set an explicit ComponentName, and one only sets
 * an action. Unknown makers get an action plus a Uri built from this app's package name. The
 * intent is launched as a new task, and a toast follows. Any exception instead launches a fallback
 * settings action.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class PermissionSettingsHelper {
    public static void openAutoStartSettings(Context context) {
        String sysName = getManufacturer();

        Intent intent = new Intent();
        try {
            // Required because the context may be an Application or Service; without this flag,
            // startActivity from a non-Activity context throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + sysName);

            ComponentName componentName = null;

            // equals is exact and case-sensitive, so a maker string that differs only in case
            // falls through to the generic branch.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // This branch leaves componentName null, so setComponent below clears it and the
                // action alone resolves the target.
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // unflattenFromString returns null for a string without a package/class separator,
                // leaving the intent with no component and no action.
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else {
                // 其他厂商打开应用详情页
                Log.e(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},
                        new byte[]{}), context.getPackageName(), null));
            }
            // Runs for every branch; when componentName is null, the action and data, if set,
            // decide which activity opens.
            intent.setComponent(componentName);
            // If no activity matches the intent, this throws, the toast is skipped, and the catch
            // takes over.
            context.startActivity(intent);

            // Reached only after a successful launch.
            ToastUtils2.showToast(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    e.getLocalizedMessage());
            // This fallback runs outside the try, so if it also fails, the exception reaches the
            // caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Returns the raw value, which every branch above compares without trimming or case folding.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
