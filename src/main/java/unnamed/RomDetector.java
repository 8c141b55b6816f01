/*
 * Reads two system properties once when the class loads, lowercases them, and answers static
 * yes/no questions by comparing them, along with the lowercased Build brand, manufacturer, model
 * and board, against fixed strings. Below API 26 each property is first looked up in a properties
 * file under the system root directory, and otherwise through a reflected static getter. The
 * version predicates extract a dotted number from versionProperty with a regex and also require
 * isBoardOrVersionMatch. Other helpers check an app operation or an application flag, and a
 * large-screen result cached for the whole process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    private static final String brandKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String manufacturerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propertyNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romVersionTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hwModelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceModelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String[] boardNames = {};

    /**
     * The two fields work as a pair. cachedResult means nothing until resultCached is set, and
     * once set neither is ever reset.
     */
    private static boolean resultCached = false;
    private static boolean cachedResult = false;
    /**
     * Computed once at class load with the default locale. Every brand predicate does a substring
     * test on it, not an equality test.
     */
    private static final String brandLower = Build.BRAND.toLowerCase();
    /**
     * Both properties are null when the lookup below fails or the key is absent. Otherwise they
     * hold lowercase text.
     */
    private static String romProperty;
    private static String versionProperty;

    // Populate romProperty and versionProperty at class load time
    static {
        Properties buildProps = new Properties();
        // Below API 26, load properties from a file in the system root directory
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                buildProps.load(inputStream);
            } catch (Exception e) {
                ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // Runs even when opening the file failed, in which case inputStream is still null.
                CommonUtils.closeQuietly(inputStream);
            }
        }
        // If the class or method lookup throws, both fields keep their null default. String.equals
        // then returns false for every isRomType check, and the empty checks treat the values as
        // absent.
        try {
            // Look up each key in the loaded properties, falling back to a reflected static getter
            Class<?> lookupClass = Class.forName(StringDecoder.decode(new byte[]{76, 95, 81, 74, 91, 95, 83, 26, 87, 68, 3, 98, 76, 75, 64, 83, 90, 100, 74, 88, 93, 84, 71, 76, 93, 83, 68}, new byte[]{}));
            Method getMethod = lookupClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            romProperty = getSystemProperty(buildProps, getMethod, StringDecoder.decode(new byte[]{95, 94, 27, 85, 93, 67, 94, 26, 77, 94, 3, 71, 80, 74, 71, 95, 88, 90, 22, 89, 76, 92, 80}, new byte[]{}));
            versionProperty = getSystemProperty(buildProps, getMethod, StringDecoder.decode(new byte[]{95, 94, 27, 90, 65, 95, 91, 80, 22, 83, 68, 66, 69, 84, 85, 79, 25, 93, 92}, new byte[]{}));
        } catch (Exception e) {
            // If reflection fails only log error
            ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each isRomType method compares the already lowercased romProperty against a different fixed
     * string. At most one can be true at a time, unless two of those strings are equal.
     */
    public static boolean isRomTypeOne() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    /**
     * Despite the name, this tests romProperty, not versionProperty. It returns true for any
     * non-empty value.
     */
    public static boolean hasVersionProperty() {
        return !TextUtils.isEmpty(romProperty);
    }

    public static boolean isBrandManufacturer() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandContains() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomTypeTwo() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    // Checks app op 24 on API 19+, otherwise an application info flag
    public static boolean checkAppFlag(Context context) {
        // Devices on API 19 or later never reach the flag test. Older ones test a single bit (1
        // shifted left 27) of ApplicationInfo.flags.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOpAllowed(context, 24);
        }
        try {
            return (context.getApplicationInfo().flags & 134217728) == 134217728;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isDeviceModelMatch() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(deviceModelKeyword);
    }

    public static boolean isRomTypeThree() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    @TargetApi(19)
    private static boolean checkAppOpAllowed(Context context, int opCode) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // The hidden method is invoked reflectively with the op code, the calling UID and
                // this package name. A result of 0, AppOpsManager's MODE_ALLOWED, counts as
                // allowed. Any reflection or cast failure yields false.
                return 0 == ((Integer) appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(opCode), Integer.valueOf(Binder.getCallingUid()), context.getPackageName())).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static boolean hasVersionTag() {
        // A plain substring match, so the tag may appear anywhere in the lowercased version text.
        return !TextUtils.isEmpty(versionProperty) && versionProperty.contains(romVersionTag);
    }

    public static boolean isRomTypeFour() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean hasBrandTag() {
        return brandLower.contains(brandKeyword);
    }

    public static boolean isHwModel() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(hwModelKeyword);
    }

    public static boolean isRomTypeFive() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isBrandMatchA() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchB() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBoardOrVersionMatch() {
        // Both version predicates below depend on this. A board in the list is enough even when
        // the version text lacks the tag.
        return isBoardInList(boardNames) || hasVersionTag();
    }

    @Nullable
    private static String getSystemProperty(Properties buildProps, Method fallbackMethod, String key) {
        // Values from the file take precedence over the reflected getter, even when the getter
        // would return something different.
        String value = buildProps.getProperty(key);
        if (value == null) {
            try {
                // Called with a null receiver because the getter is static. Any failure leaves
                // value null.
                value = (String) fallbackMethod.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        // Lowercasing happens here, so the fixed strings compared against these fields must be
        // lowercase to ever match.
        return value != null ? value.toLowerCase() : value;
    }

    // Requires a matching board or version tag and, for a three-part version, at least 5.2.4
    public static boolean isVersionSupported() {
        // Starts true, so an absent property, no regex match, or a version without exactly three
        // parts all pass the version half of the test.
        boolean z = true;
        if (versionProperty != null && !versionProperty.equals("")) {
            Matcher m = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(versionProperty);
            if (m.find()) {
                String ver = m.group();
                if (ver != null && !ver.equals("")) {
                    String[] vers = ver.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only three-part versions are range-checked. For example, "5.2.3" fails
                    // because the patch 3 is below 4, "5.3.0" passes, and "4.9.9" fails on the
                    // major alone. A non-numeric part would throw NumberFormatException out of
                    // this method.
                    if (vers.length == 3) {
                        int versionMajor = Integer.parseInt(vers[0]);
                        if (versionMajor < 5) {
                            z = false;
                        } else if (versionMajor == 5) {
                            int versionMinor = Integer.parseInt(vers[1]);
                            if (versionMinor < 2 || (versionMinor == 2 && Integer.parseInt(vers[2]) < 4)) {
                                z = false;
                            }
                        }
                    }
                }
            }
        }
        return isBoardOrVersionMatch() && z;
    }

    private static boolean isLargeScreen(Context context) {
        // Masks the low four screenLayout bits, the size class in Configuration. Values 3 and
        // above, large and extra-large, count.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    private static boolean isBoardInList(String[] boards) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String boardName : boards) {
            // A case-sensitive exact match against the raw Build.BOARD, which is not lowercased,
            // unlike the brand.
            if (board.equals(boardName)) {
                return true;
            }
        }
        return false;
    }

    // Requires a matching board or version tag and a major version below 8
    public static boolean isVersionBelowEight() {
        // Starts false, so an absent property or no regex match fails. Only a parsed major below 8
        // passes, so "7.1" passes and "10.0" does not.
        boolean z = false;
        if (versionProperty != null && !versionProperty.equals("")) {
            Matcher m = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(versionProperty);
            if (m.find()) {
                String ver = m.group();
                if (ver != null && !ver.equals("")) {
                    String[] vers = ver.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The length guard keeps vers[0] from throwing when the split yields no
                    // pieces.
                    if (vers.length >= 1 && Integer.parseInt(vers[0]) < 8) {
                        z = true;
                    }
                }
            }
        }
        return isBoardOrVersionMatch() && z;
    }

    public static boolean isLargeScreenCached(Context context) {
        // Only the first call's Context decides the answer, and later calls ignore their argument.
        // Nothing synchronizes the two fields, so simultaneous first calls may each compute the
        // value.
        if (resultCached) {
            return cachedResult;
        }
        boolean isLargeScreen = isLargeScreen(context);
        cachedResult = isLargeScreen;
        resultCached = true;
        return isLargeScreen;
    }
}
