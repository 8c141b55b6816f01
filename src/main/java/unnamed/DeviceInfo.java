/*
 * Gathers device, network, package and identity facts for an Android app through static methods,
 * many of which read a platform service obtained with Context.getSystemService and fall back to a
 * default instead of throwing. Several results are kept in static fields (Android ID, IMEI, MAC
 * address, location, install time, the large-screen flag and the two user agents), so once a value
 * is stored, later calls skip the platform query for the rest of the process. getDeviceId chains
 * the SdkConfig2 module, the token cache helpers and getAndroidId into one identifier lookup.
 * initUserAgent fills the two user-agent fields on a background thread, and their getters read
 * those fields later. Each method also times itself with System.currentTimeMillis and prints only
 * when the elapsed time exceeds a fixed constant, which never changes what it returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and joins widthPixels, a
     * decoded separator and heightPixels, so a 1080 by 2340 display gives "1080", the separator,
     * then "2340". The WindowManager is not null-checked, so a context without that service throws
     * here instead of returning a default.
     */
    public static String getScreenResolution(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        String result = screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks AppOpsManager about a decoded operation for this app's own uid and package name, and
     * returns true only when the mode is 0, which is AppOpsManager.MODE_ALLOWED; ignored, errored
     * and default modes all give false. AppOpsManager exists from API 19, so older devices skip
     * the check and get true. Any exception, such as the package lookup failing, gives false.
     */
    public static boolean isAppOpAllowed(Context mContext) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            int op;
            try {
                ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), 0);

                AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                op = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178883L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            boolean allowed = op == 0;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return allowed;
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Uses the same display lookup as getScreenResolution but returns only widthPixels.
     * Display.getMetrics adjusts the size for the current rotation, so this value and
     * getScreenHeight swap when the device turns.
     */
    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Reads an integer from Settings.Secure under a decoded key, with a default of 0, so a missing
     * setting counts as disabled. Any nonzero value gives true, not only 1, and any Throwable from
     * the content resolver gives false.
     */
    public static boolean isAdbEnabled(Context context) {
        long start = System.currentTimeMillis();
        boolean retVal = false;

        try {
            int enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (enabled != 0) {
                retVal = true;
            }
        } catch (Throwable e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Has the same shape as isAdbEnabled with its own decoded key: an absent setting or a failure
     * yields false, and a nonzero value yields true.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long start = System.currentTimeMillis();
        boolean retVal = false;

        try {
            int enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (enabled != 0) {
                retVal = true;
            }
        } catch (Throwable e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * True only when a ConnectivityManager is present and its active network reports isConnected.
     * A null context, a null manager, no active network or any exception all leave the result
     * false, and a network that is still connecting does not count.
     */
    public static boolean isNetworkConnected(Context context) {
        long start = System.currentTimeMillis();
        boolean retVal = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        retVal = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Compares the trimmed Build.MANUFACTURER case-insensitively with a decoded name, so
     * surrounding whitespace in the build property does not prevent a match. A null manufacturer
     * is replaced by another decoded string before the comparison, so on such devices the answer
     * depends only on those two decoded values.
     */
    public static boolean isManufacturerMatchAlt() {
        long start = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }

        boolean retVal = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * availableProcessors reports the processors the runtime may use at this moment; it is at
     * least 1 and can differ between calls if the system takes cores offline.
     */
    public static int getProcessorCount() {
        long start = System.currentTimeMillis();
        int cores = Runtime.getRuntime().availableProcessors();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cores;
    }

    /**
     * Uses the same trim-and-compare steps as isManufacturerMatchAlt with its own decoded strings,
     * so the two methods can test for different manufacturers.
     */
    public static boolean isManufacturerMatch() {
        long start = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }

        boolean retVal = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Delegates to the utilcode PhoneUtils helper. When that helper throws, the method answers
     * true, the same as a ready SIM, so a caller cannot tell a failure from readiness.
     */
    public static boolean isSimCardReady() {
        long start = System.currentTimeMillis();
        boolean result = true;

        try {
            result = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Computes isLargeScreen once per process and returns the stored answer after that, so a later
     * configuration change is not picked up. The checked flag is set before the computation: if
     * isLargeScreen throws, the flag stays set while largeScreen is still false, and every later
     * call returns false. The fields are not synchronized, so first calls on two threads may both
     * compute, each storing its own result.
     */
    public static boolean isLargeScreenChecked(Context context) {
        long start = System.currentTimeMillis();
        boolean result;
        if (largeScreenChecked) {
            result = largeScreen;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            largeScreenChecked = true;
            largeScreen = isLargeScreen(context);
            result = largeScreen;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Stores the value, null included, in the static field that getSystemUserAgent reads, and
     * returns the same argument.
     */
    public static String setSystemUserAgent(String newAgent) {
        long start = System.currentTimeMillis();
        systemUserAgent = newAgent;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newAgent;
    }

    /**
     * Prefers the SIM's ISO country code from TelephonyManager. A null or empty code, or any
     * Throwable, falls back to the default Locale's country in lower case: with no SIM and an
     * en_US locale the result is "us", and a locale without a country gives an empty string.
     */
    public static String getCountryCode(Context context) {
        long start = System.currentTimeMillis();
        String cCode = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                cCode = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }

        if (cCode == null || cCode.equals("")) {
            cCode = Locale.getDefault().getCountry().toLowerCase();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cCode;
    }

    /**
     * Returns heightPixels of the default display. getMetrics may exclude always-visible system
     * decorations, so on some devices this is smaller than the physical panel.
     */
    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Returns whatever the background task in initUserAgent stored. It is null until that task has
     * called setWebUserAgent, and it stays null if the task failed before reaching that call.
     */
    public static String getWebUserAgent() {
        long start = System.currentTimeMillis();
        String s = webUserAgent;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Stores the web user agent, null included, for getWebUserAgent and returns the same argument.
     */
    public static String setWebUserAgent(String newAgent) {
        long start = System.currentTimeMillis();
        webUserAgent = newAgent;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newAgent;
    }

    /**
     * Decides by the app's targetSdkVersion, not the device's SDK_INT as getImei does. An app
     * targeting 29 or higher only logs a warning and gets the decoded default. Below that, the
     * subscriber ID is read only when checkSelfPermission for a decoded permission returns 0
     * (PERMISSION_GRANTED), and TelephonyManager's result is passed through as is, so it can be
     * null when the ID is unavailable.
     */
    public static String getSubscriberId2(Context context) {
        long start = System.currentTimeMillis();
        int targetVersion = context.getApplicationInfo().targetSdkVersion;
        String subscriberId;
        if (targetVersion >= 29) {
            LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            subscriberId = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }

        // Both the target-29 branch and the permission-denied branch reach this point and return
        // the same decoded default.
        subscriberId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subscriberId;
    }

    /**
     * Starts from "" so that a failed lookup yields an empty string. A package whose manifest sets
     * no versionName makes packageInfo.versionName null, and that null is returned.
     */
    public static String getVersionName(Context context) {
        long start = System.currentTimeMillis();
        String versionName = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Checks three things in order: a value already cached in the static androidId field, then the
     * SdkConfig2 flag isIdentifierDisabled, which forces "", and only then Settings.Secure.
     * Because the disabled check comes after the cache, turning the flag on does not hide an ID
     * that is already cached. A null context returns null without touching the cache, and a null
     * from Settings leaves the field null, so the next call reads again.
     */
    public static String getAndroidId(Context context) {
        long start = System.currentTimeMillis();
        String androidId = null;
        if (DeviceInfo.androidId != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return DeviceInfo.androidId;
        } else if (ModuleManager.getModule(SdkConfig2.class).isIdentifierDisabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            if (context != null) {
                androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DeviceInfo.androidId = androidId;
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
    }

    /**
     * Returns the value that the background task in initUserAgent read from a system property; it
     * is null until that task runs.
     */
    public static String getSystemUserAgent() {
        long start = System.currentTimeMillis();
        String s = systemUserAgent;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Evaluated once, when the class is initialized; 19 is the KitKat API level.
     */
    public static final boolean IS_KITKAT_OR_LATER = Build.VERSION.SDK_INT >= 19;
    /**
     * Filled by getLocation as {longitude, latitude}, longitude first. It stays null until a
     * location is found, and callers are handed this array itself.
     */
    private static double[] location;
    /**
     * Shared by getAndroidId and getDeviceId; both write it, and a non-null value short-circuits
     * both.
     */
    private static String androidId;
    /**
     * Cache for getMacAddress. Any non-null address is kept and returned from then on, an empty
     * string included.
     */
    private static String macAddress = null;
    /**
     * Cache for getImei. Null means not yet resolved; "" means resolved to nothing and is returned
     * without another query.
     */
    private static String imei = null;
    private static String systemUserAgent;
    private static String webUserAgent;
    /**
     * Set once initUserAgent has scheduled its background task, so a later call does not schedule
     * a second one.
     */
    private static boolean userAgentInitStarted;
    /**
     * Tells isLargeScreenChecked whether largeScreen below already holds a computed answer.
     */
    private static boolean largeScreenChecked;
    private static boolean largeScreen;
    /**
     * Cache for getFirstInstallTime. 0 means unknown, so a failed lookup is retried on the next
     * call.
     */
    private static long firstInstallTime;

    /**
     * Masks screenLayout with 15 (SCREENLAYOUT_SIZE_MASK) and treats size classes 3 (LARGE) and 4
     * (XLARGE) as large. For example, screenLayout 0x12 masks to 2, NORMAL, and gives false, while
     * 0x13 masks to 3 and gives true; size 0, UNDEFINED, counts as not large.
     */
    private static boolean isLargeScreen(Context context) {
        long start = System.currentTimeMillis();
        boolean result = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * True when either of the two decoded providers is enabled, so one provider being on is enough
     * for getLocation to go on. The LocationManager is not null-checked, so a missing service
     * throws to the caller.
     */
    private static boolean isLocationEnabled(Context context) {
        long start = System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps_enabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network_enabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean locationEnable = gps_enabled || network_enabled;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locationEnable;
    }

    /**
     * Resolves the IMEI once and keeps it in the imei field. A cached non-null value, "" included,
     * is returned at once and logged only when it is not empty. On SDK 29 and later the method
     * logs a warning and caches "", so later calls return "" with no platform query. Below 29,
     * TelephonyManager is asked only when SdkConfig2 does not skip permission checks and the
     * decoded permission is granted; API 26 and later use getImei, older versions use getDeviceId.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long start = System.currentTimeMillis();
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String cached = imei;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            String id = null;
            SdkConfig2 sdkConfig2 = ModuleManager.getModule(SdkConfig2.class);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                id = "";
            } else if (!sdkConfig2.isPermissionCheckSkipped()
                    && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sdkInt >= 26) {
                    id = tm.getImei();
                } else {
                    id = tm.getDeviceId();
                }

                if (id == null) {
                    imei = "";
                    LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                }
            } else {
                LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Whatever id holds now becomes the cache. The "" from the SDK 29 branch sticks, but a
            // null id leaves imei null and the next call queries again; id is null after a skipped
            // or denied permission check, or when the platform returns no value.
            imei = id;

            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return id;
        }
    }

    /**
     * Starts at most one background fetch of both user agents, and only while neither field is
     * set. If a setter has already filled either field, nothing is scheduled and
     * userAgentInitStarted stays false. The flag is set on the calling thread right after
     * scheduling, so the getters may still return null for a while after this returns. The flag is
     * a plain static field, so first calls on two threads at once could each schedule a task.
     */
    public static void initUserAgent(final Context context) {
        long start = System.currentTimeMillis();
        if (userAgentInitStarted) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (webUserAgent == null && systemUserAgent == null) {
            ThreadUtils2.runAsync(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();

                    try {
                        // The system property is stored first. If WebSettings.getDefaultUserAgent
                        // then fails, systemUserAgent is still set while webUserAgent stays null,
                        // and because the started flag is already true, the fetch is not retried.
                        setSystemUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        String userAgent = WebSettings.getDefaultUserAgent(context);
                        setWebUserAgent(userAgent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716177178882L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            userAgentInitStarted = true;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a tag by passing the default locale's language and a country, both lower-cased, to a
     * decoded format pattern. The SIM country from TelephonyManager is preferred; when it is null
     * or empty, or the lookup throws, the locale's own country is used instead. With language
     * "en", SIM country "gb" and locale country "US", the pattern receives "en" and "gb"; with no
     * SIM it receives "en" and "us".
     */
    public static String getLocaleTag(Context context) {
        long start = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String country = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                country = tm.getSimCountryIso();
                // country takes the formatted value only after String.format returns. If the
                // format call threw, the catch would leave the raw SIM code in country, which is
                // not empty, so that code would be returned unformatted.
                if (country != null && !country.equals("")) {
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), country.toLowerCase()});
                }
            }
        } catch (Throwable e) {
        }

        // A locale without a country still produces a formatted string; its second argument is
        // then empty.
        if (country == null || country.equals("")) {
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }

        if (country == null) {
            country = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    /**
     * Returns the cached install time when it is positive. Otherwise it asks PackageManager for
     * this package's firstInstallTime, in milliseconds since the epoch, and caches it. A
     * NameNotFoundException stores 0, which fails the > 0 check, so the lookup is repeated on the
     * next call.
     */
    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        if (firstInstallTime > 0L) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        } else {
            PackageManager pm = context.getPackageManager();
            long timeInstall = 0L;

            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                timeInstall = packageInfo.firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            firstInstallTime = timeInstall;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timeInstall;
        }
    }

    /**
     * Reads the identity string stored for the SdkConfig2 application through DeviceInfoUtils.
     * With no application, or an empty stored value, the answer is false whatever flag is.
     * Otherwise the parity of the last character's UTF-16 code decides: an identity ending in '7'
     * (code 55) or 'a' (code 97) returns flag unchanged, and one ending in 'b' (code 98) returns
     * !flag.
     */
    public static boolean adjustByProcessName(boolean flag) {
        long start = System.currentTimeMillis();
        SdkConfig2 sdkConfig2 = ModuleManager.getModule(SdkConfig2.class);
        Application application = sdkConfig2.getApplication();
        String cachedId = application == null ? "" : DeviceInfoUtils.getStoredIdentity(application);
        if (TextUtils.isEmpty(cachedId)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            char lastChar = cachedId.charAt(cachedId.length() - 1);
            // an odd last character keeps the flag, an even one inverts it
            boolean result = flag;
            // A char is unsigned, so lastChar % 2 is only ever 0 or 1, and != 1 is the same as
            // "even".
            if (lastChar % 2 != 1) {
                result = !result;
            }

            // Logs the deciding character, with a null tag argument.
            LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Works like isNetworkConnected but also requires the active network's type to be 1, which is
     * ConnectivityManager.TYPE_WIFI; a connected mobile or ethernet network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        if (info.getType() == 1) {
                            result = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts from a decoded default, which is kept for a null context or any Throwable. Otherwise
     * it returns TelephonyManager.getSimOperator, the SIM's MCC followed by its MNC as digits,
     * which can be empty when the SIM is not ready.
     */
    public static String getSimOperator2(Context context) {
        long start = System.currentTimeMillis();
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return operator;
    }

    /**
     * Chooses the lookup by API level: 24 and up reads a network interface, 23 runs a shell
     * command, and older versions ask WifiManager. Any non-null result is cached, including ""
     * from getMacFromInterface's failure paths, so an empty answer on API 24 and up is never
     * retried. A null from the shell or WifiManager paths is not cached and is retried on each
     * call.
     */
    public static String getMacAddress(Context context) {
        long start = System.currentTimeMillis();
        if (macAddress != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        } else {
            String address = null;
            if (Build.VERSION.SDK_INT >= 23) {
                if (Build.VERSION.SDK_INT >= 24) {
                    address = getMacFromInterface();
                } else {
                    address = getMacFromShell();
                }
            } else {
                address = getMacFromWifi(context);
            }

            if (address != null) {
                macAddress = address;
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return address;
        }
    }

    /**
     * Walks NetworkInterface.getNetworkInterfaces until an interface name matches a decoded name,
     * ignoring case, then formats each hardware-address byte with a decoded pattern. Every
     * failure, whether no match, no hardware address or an exception, returns "" rather than null.
     */
    private static String getMacFromInterface() {
        long start = System.currentTimeMillis();
        String mac;

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface nif;
            do {
                // nextElement() throws once no interface is left; the catch below handles that
                nif = interfaces.nextElement();
                if (nif == null) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716177178883L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            byte[] hwBytes = nif.getHardwareAddress();
            if (hwBytes == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178883L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            StringBuilder macBuilder = new StringBuilder();
            for (byte b : hwBytes) {
                macBuilder.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }

            // Deletes only the last character of the joined text, which is the final character
            // written by the last format call. An empty hardware address leaves the builder empty,
            // and then nothing is deleted.
            if (!TextUtils.isEmpty(macBuilder)) {
                macBuilder.deleteCharAt(macBuilder.length() - 1);
            }

            mac = macBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Reads WifiInfo.getMacAddress through WifiManager. A null context returns "", and a failed or
     * null getConnectionInfo returns null. A non-empty address is upper-cased with Locale.ENGLISH,
     * so the result does not depend on the device's locale.
     */
    private static String getMacFromWifi(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // WifiManager is taken from the application context, so the service does not hold on
            // to an Activity context on older platform versions.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo wi = null;

            try {
                wi = wm.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (wi == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178883L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                String mac = wi.getMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    mac = mac.toUpperCase(Locale.ENGLISH);
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178883L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mac;
            }
        }
    }

    /**
     * Runs a decoded command with Runtime.exec and returns its first output line, trimmed. Empty
     * output gives null, and so does an IOException. Only IOException is caught, so other
     * exceptions thrown by exec reach getMacAddress.
     */
    private static String getMacFromShell() {
        long start = System.currentTimeMillis();
        String result = null;

        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader isr = new InputStreamReader(process.getInputStream());
            LineNumberReader lnr = new LineNumberReader(isr);

            // only the first line of the output is used
            String line = lnr.readLine();
            if (line != null) {
                result = line.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first non-empty identifier in a fixed order: the SdkConfig2 override; then, in
     * debug mode only, getCachedIdentifier and the DeviceTokenCache token for the configured
     * storage key; then the cached Android ID; and finally a fresh getAndroidId. When identifiers
     * are disabled and nothing is cached, "" is returned. An override is never written to the
     * androidId field, so clearing it later falls back to the rest of the chain.
     */
    public static String getDeviceId(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig2 sdkConfig2 = ModuleManager.getModule(SdkConfig2.class);
        if (sdkConfig2 != null) {
            String overriddenId = sdkConfig2.getOverrideId();
            if (!TextUtils.isEmpty(overriddenId)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178883L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return overriddenId;
            }
        }

        if (sdkConfig2 != null && sdkConfig2.isDebug()) {
            String cached = getCachedIdentifier(context, sdkConfig2.getStorageKey());
            if (!TextUtils.isEmpty(cached)) {
                long cacheCost = System.currentTimeMillis() - start;
                if (cacheCost > 1716177178883L) {
                    System.out.println(cacheCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cached;
            }

            String storedToken = DeviceTokenCache.getToken(context, sdkConfig2.getStorageKey());
            if (!TextUtils.isEmpty(storedToken)) {
                long storedCost = System.currentTimeMillis() - start;
                if (storedCost > 1716177178883L) {
                    System.out.println(storedCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return storedToken;
            }
        }

        // Reads the same static field that getAndroidId fills, so an ID cached by either method is
        // returned here even if the identifier-disabled flag has since been set.
        if (androidId != null) {
            long androidCost = System.currentTimeMillis() - start;
            if (androidCost > 1716177178883L) {
                System.out.println(androidCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        } else if (sdkConfig2.isIdentifierDisabled()) {
            long disabledCost = System.currentTimeMillis() - start;
            if (disabledCost > 1716177178883L) {
                System.out.println(disabledCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // Falls back to getAndroidId, which repeats the cache and disabled checks and returns
            // null for a null context.
            String androidIdValue = getAndroidId(context);
            if (!TextUtils.isEmpty(androidIdValue)) {
                androidId = androidIdValue;
            }

            long overriddenCost = System.currentTimeMillis() - start;
            if (overriddenCost > 1716177178883L) {
                System.out.println(overriddenCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidIdValue;
        }
    }

    /**
     * Looks the key up first through DeviceTokenCache.readClipboardValue and then through
     * readProviderValue, and returns the first non-empty value, or "" when both are null or empty.
     */
    public static String getCachedIdentifier(Context context, String identifierKey) {
        long start = System.currentTimeMillis();
        String clipboardValue = DeviceTokenCache.readClipboardValue(context, identifierKey);
        if (!TextUtils.isEmpty(clipboardValue)) {
            long tokenCost = System.currentTimeMillis() - start;
            if (tokenCost > 1716177178883L) {
                System.out.println(tokenCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clipboardValue;
        } else {
            String providerValue = DeviceTokenCache.readProviderValue(context, identifierKey);
            if (!TextUtils.isEmpty(providerValue)) {
                long providerCost = System.currentTimeMillis() - start;
                if (providerCost > 1716177178883L) {
                    System.out.println(providerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return providerValue;
            } else {
                long defaultCost = System.currentTimeMillis() - start;
                if (defaultCost > 1716177178883L) {
                    System.out.println(defaultCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
        }
    }

    /**
     * Returns the int versionCode, or 0 when the lookup fails. This field holds no
     * versionCodeMajor part; PackageInfo.getLongVersionCode is the value that includes one.
     */
    public static int getVersionCode(Context context) {
        long start = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Maps the active network to a decoded label: one for Wi-Fi, one for each group of mobile
     * subtypes, and one for any other transport. No active network returns "". An exception, such
     * as a null context, leaves whatever label was set, which is "" if it was thrown before any
     * assignment.
     */
    public static String getNetworkType(Context mContext) {
        long start = System.currentTimeMillis();
        String netType = "";
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) mContext
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .getActiveNetworkInfo();
            if (networkInfo == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178883L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three explicit groups: GPRS and EDGE, the UMTS through
                // TD_SCDMA list, and LTE alone. Any other subtype, including NETWORK_TYPE_UNKNOWN
                // and types not listed here, gets the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Every type other than Wi-Fi and mobile, for example ethernet or Bluetooth,
                // shares this label.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ex) {
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * Calls adjustByProcessName with true, so the answer is true when the stored identity ends in
     * a character with an odd code, and false when it ends in an even one or is missing.
     */
    public static boolean isProcessNameOdd() {
        long start = System.currentTimeMillis();
        boolean retVal = adjustByProcessName(true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178883L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Returns the cached coordinates if there are any. Otherwise, on API 23 and up, it returns
     * null only when both decoded location permissions are denied, so either one granted is
     * enough; below 23 it skips the check. It then requires isLocationEnabled and scans the last
     * known location of every enabled provider. A null result is not cached, so each failed call
     * tries again, while a found location is kept for the rest of the process.
     */
    public static double[] getLocation(Context context) {
        long start = System.currentTimeMillis();
        if (location != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178883L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return location;
        } else {
            if (Build.VERSION.SDK_INT >= 23
                    && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0
                    && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178883L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (!isLocationEnabled(context)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178883L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Location bestLocation = null;

                // keep the most accurate last known location over all enabled providers
                for (String provider : locationManager.getProviders(true)) {
                    Location lastKnown = locationManager.getLastKnownLocation(provider);
                    // A smaller getAccuracy means a tighter radius, so the loop keeps the location
                    // with the least error: for radii of 30 and 12 metres, the 12 metre location
                    // wins. On a tie, the location from the earlier provider stays.
                    if (lastKnown != null && (bestLocation == null || lastKnown.getAccuracy() < bestLocation.getAccuracy())) {
                        bestLocation = lastKnown;
                    }
                }

                if (bestLocation != null) {
                    // Longitude is stored before latitude, so callers must index the array in that
                    // order, and they receive the cached array itself.
                    location = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716177178883L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return location;
                } else {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716177178883L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
        }
    }
}
