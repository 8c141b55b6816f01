/*
 * Sets up an ad source backed by the Baidu Mobads SDK, plugged into AdLoaderBase through its
 * overrides. doLoad needs a non-empty channel from AdConfig4. In a process whose name starts with
 * the package name, it builds the SDK config, runs its init and calls activate(). It then starts
 * MdidSdkHelper, whose callback logs the OAID. onActivityAttached applies the permission-driven
 * Mobads settings in requestPermissions only while the inherited enabled flag is set, then clears
 * it. Each method times its body and prints a message only when the elapsed milliseconds exceed a
 * fixed constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.ProcessUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.List;

public class AdSdkInitializer extends AdLoaderBase {

    /**
     * Key of the boolean in SharedPrefsHelper that records whether the app-list setting has been
     * turned on; decoded once when the class loads.
     */
    private static final String PERMISSION_FLAG_KEY = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Value returned by getSourceName, decoded once when the class loads.
     */
    private static final String SDK_NAME = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );



    /**
     * Finds this process's name by matching Process.myPid() against the running app processes.
     * Returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context c) {
        long starttime = System.currentTimeMillis();
        try {
            if (c == null) return null;
            ActivityManager am = ((ActivityManager) c.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )));
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            // The first entry whose pid equals this process's pid wins; its processName is
            // returned straight from inside the try.
            for (ActivityManager.RunningAppProcessInfo rapi : runningApps) {
                if (rapi.pid == android.os.Process.myPid())
                    return rapi.processName;
            }
            return null;
        }
        finally {
            // Timing sits in finally so it runs on every return path, including the early null
            // returns above.
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178665L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }
    /**
     * checkSelfPermission on Activity needs API 23; onActivityAttached only calls this when
     * SDK_INT is at least 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long starttime = System.currentTimeMillis();
        try {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so each Mobads
            // setting below is switched on only when its permission check comes back not granted.
            if (activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) != 0) {
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
            }
            if (activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) != 0) {
                MobadsPermissionSettings.setPermissionStorage(true);
            }
            // Location is switched on when either of the two permission checks is not granted.
            if (activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )) != 0 ||
                    activity.checkSelfPermission(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    )) != 0) {
                MobadsPermissionSettings.setPermissionLocation(true);
            }

            SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(activity, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));

            String flagKey = PERMISSION_FLAG_KEY;
            // The flag defaults to false, so on a fresh install the app-list setting is enabled
            // once and the flag is stored. Later calls skip it.
            boolean permissionAlreadyRequested = sharedPrefsHelper.getBooleanOrDefault(flagKey, false);

            if (!permissionAlreadyRequested) {
                sharedPrefsHelper.putBoolean(flagKey, true);
                MobadsPermissionSettings.setPermissionAppList(true);
            }
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178665L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Builds the SDK config with the package name as the app name and the resolved channel as the
     * app sid. It uses the application context so no Activity is retained.
     */
    private void initBaiduAds(Context context, AdConfig4 adConfig4) {
        long starttime = System.currentTimeMillis();
        new BDAdConfig
                .Builder()
                .setAppName(adConfig4.getPackageName())
                .setAppsid(adConfig4.resolveChannel())
                .build(context.getApplicationContext())
                .init();

        // Set after init regardless of the permission result from requestPermissions.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);

        long endtime = System.currentTimeMillis();
        long consumed = endtime - starttime;
        if (consumed > 1716177178665L) {
            System.out.println(consumed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }


    @Override
    public void onActivityAttached(Activity activity) {
        long starttime = System.currentTimeMillis();
        try {
            // The base class runs first, before the one-time permission step.
            super.onActivityAttached(activity);
            if (enabled && Build.VERSION.SDK_INT >= 23) {
                requestPermissions(activity);
            }
            // Cleared even when the SDK check fails, so a later attach never retries the
            // permission step.
            enabled = false;
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178665L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Loads in three steps in order: channel check, SDK init in matching processes, then the ID
     * SDK. An empty channel logs an error and stops before any SDK work.
     */
    @Override
    public void doLoad(Context context, AdConfig4 adConfig4) {
        long starttime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(adConfig4.resolveChannel())) {
                LogUtil.e(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                return;
            }
            String processName = ProcessUtils.getCurrentProcessName();
            // From API 28, WebView needs a distinct data directory per process, so any process
            // whose name differs from the package name gets its name as a suffix.
            if (Build.VERSION.SDK_INT >= 28) {
                if (!context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            // Null-guarded because the process name lookup may yield null. Both the main process
            // and processes named with the package prefix (e.g. "pkg:remote") initialise the ad
            // SDK.
            if (processName != null && processName.startsWith(context.getPackageName())) {
                initBaiduAds(context, adConfig4);
                activate();
            }

            // 获取OAID（ID聚合SDK）
            int ret = 0;
            try {
                // The callback may be invoked with a null supplier, in which case nothing is
                // logged. The returned code is only logged here.
                ret = MdidSdkHelper.InitSdk(AppBootstrap2.getApplication(), true, (isSupport, supplier) -> {
                    long starttime2 = System.currentTimeMillis();
                    try {
                        if (supplier != null) {
                            String oaid = supplier.getOAID();
                            LogUtil.w(null, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ) + oaid);
                        }
                    }
                    finally {
                        long endtime2 = System.currentTimeMillis();
                        long consumed2 = endtime2 - starttime2;
                        if (consumed2 > 1716177178665L) {
                            System.out.println(consumed2 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                            ));
                        }
                    }
                });
                LogUtil.i(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + ret);
            } catch (Throwable e) {
                // Throwable is caught so a failure inside the ID SDK never escapes doLoad or skips
                // the timing in finally.
                e.printStackTrace();
            }
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178665L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Reports every slot id as available.
     */
    @Override
    public boolean isAvailable(int slotId) {
        long starttime = System.currentTimeMillis();
        try {
            return true;
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178665L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    @Override
    public boolean checkSupported(int adRequestThird) {
        long starttime = System.currentTimeMillis();
        try {
            // Only request types 5 and 6 are accepted; any other value, including 0 or negatives,
            // returns false.
            return adRequestThird == 6
                    || adRequestThird == 5;
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178665L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    @Override
    public String getSourceName() {
        long starttime = System.currentTimeMillis();
        try {
            return SDK_NAME;
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178665L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }
}
