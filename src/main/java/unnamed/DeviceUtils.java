/*
 * Static helpers that read device state from Android system services: connection state and network
 * type, SIM country and operator, locale, time zone, screen metrics, clipboard text and a
 * telephony device ID, plus device checks delegated to RomDetector. Most lookups fetch a service
 * by a name from StringDecoder and cast it. Several catch failures so that callers get a fallback
 * value instead of an exception. Two results are memoized in static fields that every caller
 * shares: the reflected dimension and the device ID. No call order is required.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device related utilities: network environment, device ID,
 * screen and dimension values, locale, etc.
 */
public class DeviceUtils {

    // Levels returned by getConnectionType()
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;

    private static String cachedString = "";

    /**
     * Null means not read yet; it stays null when the service is missing or the permission is
     * denied, so getDeviceId tries again on each later call until it gets a value.
     */
    private static String cachedDeviceId;

    /**
     * -1 marks "not computed"; it stays -1 when the reflective lookup fails, so each later call
     * retries, and any pixel size read successfully replaces it for good.
     */
    private static int cachedReflectedDimension = -1;

    /**
     * Returns true if the current device network is a Wi-Fi environment.
     */
    public static boolean isWifiConnected(Context cxt) {
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;
        boolean result = false;
        // A null context skips every service lookup and yields false.
        if (cxt != null) {
            try {
                connectivityManager = (ConnectivityManager) cxt.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                    // All three conditions must hold, so a mobile link, or a Wi-Fi link that is
                    // still connecting, reports false.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                // Any failure from the service lookup is printed and leaves the result false.
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Returns LEVEL_2 or LEVEL_3 for devices matched by RomDetector, LEVEL_1 otherwise.
     */
    public static int getConnectionType() {
        // Order matters: a device matching both checks reports LEVEL_2, because the manufacturer
        // check runs first.
        if (RomDetector.isBrandManufacturer()) return LEVEL_2;
        if (RomDetector.isBrandMatchB()) return LEVEL_3;
        return LEVEL_1;
    }

    /**
     * Returns true if any of the RomDetector checks matches.
     */
    public static boolean isAbnormalDevice() {
        // The OR short-circuits, so each later RomDetector check runs only when every earlier one
        // returned false.
        return RomDetector.brandContains() ||
                RomDetector.isBrandMatchA() ||
                RomDetector.isBoardOrVersionMatch() ||
                RomDetector.isBrandMatchB() ||
                RomDetector.isDeviceModelMatch() ||
                RomDetector.isHwModel() ||
                RomDetector.isBrandManufacturer();
    }

    /**
     * Returns the component key from the component manager.
     */
    public static String getComponentKey(Context context) {
        // The key comes from the provider held by the ComponentManager singleton; no device
        // service is queried.
        return ComponentManager.Companion.getInstance().getProvider().getComponentKey();
    }

    /**
     * Returns a string built from the language and the SIM country,
     * falling back to the default locale's country.
     */
    public static String getLocale(Context ctx) {
        // This variable first holds the raw SIM ISO code and is then overwritten by the formatted
        // language and country string.
        String country = null;
        Locale l = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                country = tm.getSimCountryIso();
                // Only a non-empty SIM code is formatted; an empty code stays empty and triggers
                // the locale fallback below.
                if (country != null && !country.equals("")) {
                    // Both parts are lowercased before formatting, e.g. language "en" and SIM code
                    // "US" are passed as "en" and "us".
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), country.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        if (country == null || country.equals("")) {
            // The fallback uses the same decoded pattern but takes the country from the default
            // locale instead of the SIM.
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }
        if (country == null) {
            country = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return country;
    }

    /**
     * Returns the SIM country ISO code, falling back to the default locale's country.
     */
    public static String getSimCountry(Context ctx) {
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // A null ISO code throws here, and the catch below turns that into the locale
                // fallback.
                country = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }
        if (country == null || country.equals("")) {
            // E.g. a default locale with country "US" gives "us"; this can still be empty when the
            // locale has no country.
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        return country;
    }

    /**
     * Gets carrier/operator.
     */
    public static String getSimOperator3(Context ctx) {
        // This decoded default is returned when ctx is null or when the lookup throws, for example
        // on a null TelephonyManager.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ctx != null) {
            try {
                TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return simOperator;
    }

    /**
     * Reads a dimension resource id from a class field via reflection and
     * returns its pixel size; the result is cached.
     */
    public static int getReflectedDimension(Context context) {
        // Only the first successful computation does any reflection; later calls return the cached
        // pixel size.
        if (cachedReflectedDimension != -1) {
            return cachedReflectedDimension;
        }

        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The class is loaded by its decoded name and needs a public no-argument constructor.
            Object obj = c.newInstance();

            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The public field's value is read through toString and then parsed, so an Integer or
            // int field both give the resource id.
            int x = Integer.parseInt(field.get(obj).toString());

            // A null context or an unknown id throws here and is caught, leaving the cache at -1.
            cachedReflectedDimension = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return cachedReflectedDimension;
    }

    /**
     * Sets the view's height to the value of getReflectedDimension().
     */
    public static void applyReflectedDimensionHeight(Context context, View view) {
        // Before KitKat the view is left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = getReflectedDimension(context);
            // Views without layout params are skipped. If the lookup failed, the height becomes
            // -1, which equals ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent.
            if (layoutParams != null) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Returns the pixel size of a dimension resource looked up by identifier, or 0 if it is missing.
     */
    public static int getIdentifierDimension(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource matches the name, type and package, and the
        // method then returns 0.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId != 0) {
            // The first lookup only gates this branch; the id that is actually sized comes from
            // this second lookup, and if it is 0, getDimensionPixelSize throws
            // Resources.NotFoundException.
            int resourceHeight = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resources.getDimensionPixelSize(resourceHeight);
        }
        return 0;
    }

    /**
     * Returns the device ID, cached after it has been read once.
     */
    public static String getDeviceId(Context ctx) {
        // On Android 10 and later, or when the user preference is enabled, an empty string is
        // returned before the cache is consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || UserSettings.getInstance().isEnabledPref()) {
            return "";
        }
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the service or the granted permission, nothing is read, and the cached value,
        // possibly null, is returned.
        if (tm != null && ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            cachedDeviceId = tm.getDeviceId();
        }
        return cachedDeviceId;
    }

    /**
     * Get the current network type.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            // A null ConnectivityManager throws on the next line; the catch then returns the empty
            // string.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                // With no active network, the result is an empty string rather than a type label.
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                // GPRS, EDGE, CDMA, 1xRTT and iDEN share one label; UMTS, the EVDO variants and
                // the HSPA family share another; every other subtype, LTE included, falls to the
                // default label.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, get their
                // own label.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * Returns true if current network connection exists and is available.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                // The application context is used for the service lookup, so passing an Activity
                // does not tie the manager to it.
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // With daylight set to false, the short standard-time name is returned even during summer
        // time, in the default locale's language.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        // This is the zone ID in region form, e.g. "Europe/Berlin", rather than a display name.
        return tz.getID();
    }

    /**
     * Get screen size.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm1 = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // These metrics follow the current orientation, so rotating the device swaps the width and
        // height.
        wm1.getDefaultDisplay().getMetrics(dm);
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;

        // E.g. 1080 by 2340 pixels gives "1080", then the decoded separator, then "2340".
        return w_screen + StringDecoder.decode(new byte[]{}, new byte[]{}) + h_screen;
    }

    /**
     * Get screen width.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // There is no guard here: a null context or a missing service throws to the caller.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Requests permissions when the checked permission is not granted.
     */
    public static void requestPermissionIfNeeded(Activity acitivity) {
        if (acitivity == null) {
            return;
        }
        // Runtime permissions exist only from Android M, so on older releases this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = ContextCompat.checkSelfPermission(acitivity.getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 0 is the value the activity receives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(acitivity, new String[]{
                }, 0);
            }
        }
    }

    /**
     * Get system clipboard text.
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = null;
        try {
            clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The legacy text accessor is used; any failure, such as a null context, returns null
            // instead.
            return clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Set system clipboard text.
     */
    public static void setClipboardText(Context context, String txt) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the getter, this has no try/catch, so a null context or service throws.
        clipboard.setText(txt);
    }

    private static String invokeStringMethod(String key, String defaultValue) {
        try {
            Class<?> systemProperties = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The target is a static method that takes two String parameters, looked up by its
            // decoded name.
            Method method = systemProperties.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Class[]{
                            String.class,
                            String.class
                    });
            // For a static method, the receiver argument is ignored; the key and default are
            // passed as its two arguments.
            Object result = method.invoke(systemProperties, key, defaultValue);
            return (String) result;
        } catch (Exception e) {
            // Any reflective failure yields the caller's default value.
            return defaultValue;
        }
    }
}
