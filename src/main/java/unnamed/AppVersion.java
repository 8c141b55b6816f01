/*
 * Reads the app's versionName from PackageManager once and derives numeric version parts from it,
 * caching everything in static fields. Each part getter splits versionName with a decoded
 * separator and parses one position, and -1 means not parsed yet. If the name has too few parts,
 * that part stays -1 and the split is retried on every call. getFullVersion joins major and minor
 * with another decoded string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {

    private static String versionName;
    /**
     * The -1 sentinel is what triggers a parse, so a real version part of -1 could not be cached.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int buildNumber = -1;

    private static String fullVersion;

    /**
     * If the split gives ["3","7","12"], this returns 7. A non-numeric part makes Integer.parseInt
     * throw NumberFormatException, which is not caught here.
     */
    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] arr = getVersionName(context).split(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            if (arr.length >= 2) {
                minorVersion = Integer.parseInt(arr[1]);
            }
        }

        return minorVersion;
    }

    /**
     * Uses the third split part, so a two-part name leaves this at -1.
     */
    public static int getBuildNumber(Context context) {
        if (buildNumber == -1) {
            String[] arr = getVersionName(context).split(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            if (arr.length >= 3) {
                buildNumber = Integer.parseInt(arr[2]);
            }
        }

        return buildNumber;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] arr = getVersionName(context).split(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            if (arr.length != 0) {
                majorVersion = Integer.parseInt(arr[0]);
            }
        }
        return majorVersion;
    }

    public static String getFullVersion(Context context) {
        // Rebuilt whenever the cache is null or empty.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = getMajorVersion(context) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + getMinorVersion(context);
        }
        return fullVersion;
    }

    /**
     * If the package lookup fails, the stack trace is printed and versionName stays null, so the
     * next call tries again. Meanwhile callers get an empty string instead of null.
     */
    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (versionName == null) {
            return "";
        }

        return versionName;
    }
}
