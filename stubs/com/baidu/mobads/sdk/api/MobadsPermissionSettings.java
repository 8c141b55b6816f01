// Stand-in for the Baidu ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static boolean readDeviceID;
    private static boolean location;
    private static boolean storage;
    private static boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean v) {
        readDeviceID = v;
    }

    public static void setPermissionLocation(boolean v) {
        location = v;
    }

    public static void setPermissionStorage(boolean v) {
        storage = v;
    }

    public static void setPermissionAppList(boolean v) {
        appList = v;
    }
}
