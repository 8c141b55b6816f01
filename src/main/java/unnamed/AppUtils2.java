/*
 * Static helpers built on PackageManager and Context that look up installed apps (icons, labels,
 * versions, install time and launch intents), start activities (home, settings, store pages, URIs
 * and APK installs) and find the current process name. Most failure paths return null, 0, false or
 * an empty string instead of throwing, though several methods still call into the context without
 * checking it first. Every method records its start time and, on the way out of a normal return,
 * prints the elapsed milliseconds with a decoded suffix only when that exceeds the local max_time.
 * installApk chains createInstallIntent into startActivitySafely, and launchSettings,
 * openAppStorePage and openStoreUri also start through startActivitySafely, so their launch
 * failures are caught and printed rather than thrown. The only shared state is
 * firstInstallTimeCache, which getFirstInstallTime fills on its first successful lookup.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {
    /**
     * Holds the app's first install time in epoch milliseconds; 0 means not loaded yet, so only a
     * nonzero value from PackageInfo is ever stored and a zero result is queried again on the next
     * call.
     */
    private static long firstInstallTimeCache = 0L;

    /**
     * Returns the external storage directory path only when the storage state equals the decoded
     * value, compared ignoring case; in any other state it returns null, so callers must handle
     * null.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            String each = Environment.getExternalStorageDirectory().toString();
            // Elapsed time since startTime is compared with this threshold, and the line is
            // printed only when cost_time is larger; the same threshold is repeated in every
            // method.
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return each;
        } else {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Asks PackageManager for the icon of one activity; null arguments skip the lookup, and a
     * missing component (an Exception, stack trace printed) or an OutOfMemoryError (swallowed
     * silently) also falls through to return null.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName component) {
        long startTime = System.currentTimeMillis();
        if (context != null && component != null) {
            try {
                Drawable res = context.getPackageManager().getActivityIcon(component);
                long max_time = 1716177178882L;
                long cost_time = System.currentTimeMillis() - startTime;
                if (cost_time > max_time) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return res;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return null;
    }

    /**
     * Returns true when startActivity returns without throwing; for example an
     * ActivityNotFoundException for an intent nothing handles, or a NullPointerException from a
     * null context, is caught, printed and turned into false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return true;
    }

    public static void launchHome(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which lets the intent start
        // from a Context that is not an Activity.
        intent.addFlags(268435456);
        // Unlike startActivitySafely this start is not guarded, so a failure throws to the caller
        // and the timing print below is skipped.
        context.startActivity(intent);
        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    /**
     * Only checks whether some activity would handle the decoded action with the decoded URI;
     * nothing is started, and a null context throws.
     */
    public static boolean canResolveMarketIntent(Context context) {
        long startTime = System.currentTimeMillis();
        Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}), marketUri);
        boolean result = marketIntent.resolveActivity(context.getPackageManager()) != null;
        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    public static void startIfPermitted(Context context) {
        long startTime = System.currentTimeMillis();
        // 0 is PackageManager.PERMISSION_GRANTED, so the activity is started only when the decoded
        // permission is already held.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // 1001 is the request code the Activity receives back in onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    /**
     * Tries sources in order and returns the first non-empty name: Application.getProcessName,
     * then the first line of a file built from the pid, then the ActivityManager process list, and
     * getReflectedValue only when that list is null.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        String processName;
        // Application.getProcessName exists only from API 28, so older devices go straight to the
        // file fallback; an empty result there also falls through.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long max_time = 1716177178882L;
                long cost_time = System.currentTimeMillis() - startTime;
                if (cost_time > max_time) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                return processName;
            }
        }

        // Fall back to reading the process file of the current pid
        try {
            processName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            int pid = android.os.Process.myPid();
            String cmdline = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // The path is the decoded prefix, the decimal pid and the decoded suffix joined; for
            // pid 1234 it is prefix + "1234" + suffix.
            String fileName = processName + pid + cmdline;
            BufferedReader reader = new BufferedReader(new FileReader(new File(fileName)));
            // If the file is empty readLine returns null and trim throws a NullPointerException;
            // that, or a missing file, is caught below and the ActivityManager lookup runs next.
            String processName2 = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName2)) {
                long max_time = 1716177178882L;
                long cost_time = System.currentTimeMillis() - startTime;
                if (cost_time > max_time) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                return processName2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();

        // The service is fetched by the decoded name and cast to ActivityManager; a null context
        // throws here, since this part has no try block.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        // A non-null list with no entry matching this pid returns null without trying reflection;
        // reflection is reached only when the list itself is null.
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    long max_time = 1716177178882L;
                    long cost_time = System.currentTimeMillis() - startTime;
                    if (cost_time > max_time) {
                        System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    return processName;
                }
            }

            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;
        } else {
            String reflectedValueSimple = getReflectedValue();
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return reflectedValueSimple;
        }
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo; 0 means no icon was set or
     * the lookup failed, with Exceptions printed and OutOfMemoryError swallowed.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                int icon = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
                long max_time = 1716177178882L;
                long cost_time = System.currentTimeMillis() - startTime;
                if (cost_time > max_time) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                return icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return 0;
    }

    /**
     * opened becomes true only after startActivity returns; any exception from the lookup or the
     * start, including a package with no launch activity, leaves it false.
     */
    public static boolean launchPackage(Context context, String targetPackageName) {
        long startTime = System.currentTimeMillis();
        boolean opened = false;

        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(targetPackageName);
            context.startActivity(intent);
            opened = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return opened;
    }

    /**
     * True exactly when getPackageInfo returns non-null; a missing package throws
     * NameNotFoundException, which is swallowed silently, so absence gives false without a printed
     * trace.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            PackageInfo pinfo = null;

            try {
                pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }

            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return pinfo != null;
        } else {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Builds an explicit intent naming only the component and returns true when
     * queryIntentActivities finds at least one match; null arguments, an empty or null result and
     * exceptions all give false.
     */
    public static boolean isComponentResolvable(Context context, ComponentName component) {
        long startTime = System.currentTimeMillis();
        if (context != null && component != null) {
            try {
                PackageManager pm = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(component);
                List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
                if (infos != null && !infos.isEmpty()) {
                    long max_time = 1716177178882L;
                    long cost_time = System.currentTimeMillis() - startTime;
                    if (cost_time > max_time) {
                        System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return false;
    }

    /**
     * The first successful call reads this app's PackageInfo and caches firstInstallTime; later
     * calls return the cache without touching the context.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTimeCache != 0L) {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return firstInstallTimeCache;
        } else {
            PackageManager packageManager = context.getPackageManager();

            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;
                // Logs both the first install time and the last update time through
                // LogUtil.dChunked with decoded tag and labels.
                LogUtil.dChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstInstallTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lastUpdateTime);
                // A zero time is not cached, so the method returns 0 now and queries again next
                // time instead of fixing 0 in place.
                if (firstInstallTime != 0L) {
                    firstInstallTimeCache = firstInstallTime;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            // Still 0 when the lookup threw or reported zero, so callers cannot tell a failure
            // from a zero time.
            return firstInstallTimeCache;
        }
    }

    /**
     * Returns null for a null context; otherwise a new list, possibly empty, of installed packages
     * that lack the system flag.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;
        } else {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            List<String> packageNames = new ArrayList<>();

            for (PackageInfo packageInfo : packages) {
                // Skip packages flagged as system apps
                if ((packageInfo.applicationInfo.flags & 1) == 0) {
                    String packageName = packageInfo.packageName;
                    packageNames.add(packageName);
                }
            }

            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return packageNames;
        }
    }

    /**
     * Never returns null: it gives the loaded label, or an empty string when either argument is
     * null or loadLabel yields null.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        if (context != null && appInfo != null) {
            CharSequence result = appInfo.loadLabel(context.getPackageManager());
            if (result != null) {
                appName = result.toString();
            }

            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return appName;
        } else {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return "";
        }
    }

    /**
     * Null when either argument is null or the package has no launch activity, since
     * getLaunchIntentForPackage returns null then.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = null;
        if (packageName != null && context != null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return intent;
        } else {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - startTime;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Loads the app-level icon through ApplicationInfo.loadIcon; a missing package or an
     * OutOfMemoryError gives null, as in getActivityIcon2.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo logoInfo = pm.getApplicationInfo(packageName, 0);
                Drawable res = logoInfo.loadIcon(pm);
                long max_time = 1716177178882L;
                long cost_time = System.currentTimeMillis() - startTime;
                if (cost_time > max_time) {
                    System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                return res;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return null;
    }

    public static void launchSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // setFlags replaces all flags rather than adding, which on a fresh intent leaves only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(268435456);
        // The boolean from startActivitySafely is dropped, so a failed launch is only printed and
        // never reported to the caller.
        startActivitySafely(context, intent);
        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    /**
     * Returns the String from the reflected call, or null when the call returns something else or
     * any Throwable occurs during loading, lookup or invocation.
     */
    public static String getReflectedValue() {
        long startTime = System.currentTimeMillis();
        String simpleName = null;

        // Invokes a static no-argument method found by reflection and keeps its result if it is a String
        try {
            // initialize is false, so the class is loaded through Application's class loader
            // without running its static initializers at this step.
            Class<?> appLoaderClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}), false, Application.class.getClassLoader());
            Method unsafeMethod = appLoaderClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // setAccessible lets a non-public method be called; invoke with a null receiver works
            // only for a static method, otherwise the exception is swallowed and null is returned.
            unsafeMethod.setAccessible(true);
            Object firstActivity1 = unsafeMethod.invoke(null);
            if (firstActivity1 instanceof String) {
                simpleName = (String) firstActivity1;
            }
        } catch (Throwable e) {
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - startTime;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return simpleName;
    }

    /**
     * Tries the decoded scheme prefix joined with this app's package name first; if no activity
     * resolves it, the data is swapped for the second decoded prefix, and if neither resolves
     * nothing is started.
     */
    public static void openAppStorePage(Context context) {
        long start_time = System.currentTimeMillis();
        Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        intent.setData(marketUri);
        intent.setFlags(268435456);
        // Checking resolveActivity before starting means the second URI is tried only when the
        // first has no handler, not when its start fails.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + context.getPackageName()));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    /**
     * Returns versionName, or an empty string when the lookup throws, including a
     * NullPointerException from a null context; a package that declares no versionName still
     * yields null.
     */
    public static String getVersionName(Context context, String packageName) {
        long start_time = System.currentTimeMillis();

        String verNameStr;
        try {
            verNameStr = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            verNameStr = "";
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return verNameStr;
    }

    /**
     * success becomes true only once startActivity returns without throwing; a null uriPath
     * returns false before anything is parsed.
     */
    public static boolean openUri(Context context, String uriPath) {
        long start_time = System.currentTimeMillis();
        if (uriPath == null) {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - start_time;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return false;
        } else {
            boolean success = false;
            Uri uri = Uri.parse(uriPath);
            if (uri != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), uri);
                intent.setFlags(268435456);

                try {
                    context.startActivity(intent);
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - start_time;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return success;
        }
    }

    /**
     * Null when either argument is null; otherwise whatever loadIcon returns for the
     * ApplicationInfo.
     */
    public static Drawable getAppInfoIcon(Context context, ApplicationInfo appInfo) {
        long start_time = System.currentTimeMillis();
        if (context != null && appInfo != null) {
            Drawable icon = appInfo.loadIcon(context.getPackageManager());
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - start_time;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return icon;
        } else {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - start_time;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Reads the int versionCode field, giving 0 when the package is missing or the context is
     * null.
     */
    public static int getVersionCode(Context context, String packageName) {
        long start_time = System.currentTimeMillis();

        int verCodeNum;
        try {
            verCodeNum = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            verCodeNum = 0;
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return verCodeNum;
    }

    /**
     * Always returns an Intent, never null; with a null context or an APK path that is not an
     * existing regular file, the intent carries only the action and flags, with no data.
     */
    public static Intent createInstallIntent(Context context, File apkFile) {
        long start_time = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_GRANT_READ_URI_PERMISSION
        // (0x1); the read grant lets the handling app open a content URI.
        intent.setFlags(268435457);
        if (context != null && apkFile.exists() && apkFile.isFile()) {
            String packageName;
            Uri data;
            // Content URI through FileProvider when targeting and running on API 24+
            if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                packageName = context.getPackageName();
                // The authority is the package name joined with the decoded suffix; FileProvider
                // throws IllegalArgumentException when no provider has that authority or the file
                // is outside its configured paths.
                data = FileProvider.getUriForFile(context, packageName + StringDecoder.decode(new byte[]{},
                        new byte[]{}), apkFile);
            } else {
                data = Uri.fromFile(apkFile);
            }

            // packageName is reused here to hold the decoded type string that setDataAndType
            // attaches alongside the URI.
            packageName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            intent.setDataAndType(data, packageName);
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - start_time;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return intent;
        } else {
            long max_time = 1716177178882L;
            long cost_time = System.currentTimeMillis() - start_time;
            if (cost_time > max_time) {
                System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return intent;
        }
    }

    /**
     * Works like openAppStorePage but for any package; a null packageName is joined as the text
     * "null", for example prefix + "null".
     */
    public static void openStoreUri(Context context, String packageName) {
        long start_time = System.currentTimeMillis();
        Uri perUri = Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        intent.setData(perUri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + packageName));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    /**
     * Returns the label from getApplicationLabel, or an empty string when the package is missing
     * or the context is null, with the exception printed.
     */
    public static String getAppNameByPackage(Context context, String packageName) {
        long start_time = System.currentTimeMillis();

        String appNameStr;
        try {
            PackageManager pm = context.getPackageManager();
            appNameStr = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            appNameStr = "";
        }

        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return appNameStr;
    }

    public static boolean installApk(Context context, File apkFile) {
        long start_time = System.currentTimeMillis();
        boolean success = false;
        // createInstallIntent has already set FLAG_ACTIVITY_NEW_TASK, which is why starting from
        // the application context is allowed.
        Intent intent = createInstallIntent(context, apkFile);
        // True whenever startActivity did not throw, even if the intent has no data because the
        // APK file was missing.
        success = startActivitySafely(context.getApplicationContext(), intent);
        long max_time = 1716177178882L;
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > max_time) {
            System.out.println(cost_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return success;
    }
}
