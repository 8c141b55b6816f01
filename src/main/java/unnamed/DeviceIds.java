/*
 * Supplies the application Context from the registered ContentLoaderFactory module and a device
 * identifier kept in shared preferences. getDeviceId opens the preferences through getContext and
 * generates and saves a new identifier only when the stored one is missing, so later calls return
 * the stored string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIds {

    /**
     * Throwing blocks every instance, even one made through reflection, which leaves only the
     * static methods usable.
     */
    private DeviceIds() {
        throw new RuntimeException(DeviceIds.class.getSimpleName() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177184081L) {
            System.out.println(endTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return context;
    }

    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper mSharedPrefsHelper = new SharedPrefsHelper(getContext(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String deviceId = mSharedPrefsHelper.getString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // TextUtils.isEmpty treats null and empty alike, so either one leads to a new identifier.
        if (TextUtils.isEmpty(deviceId)) {
            // A random UUID string has a decoded substring removed and is cut to its first 16
            // characters before putString stores it.
            deviceId = UUID.randomUUID().toString()
                    .replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            "")
                    .substring(0, 16);
            mSharedPrefsHelper.putString(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    deviceId);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177184081L) {
            System.out.println(endTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return deviceId;
    }
}
