// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.comm.managers;

import android.util.Base64;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class GDTAdManager {

    /** What showOpenOrInstallAppDialog answers when there is no app waiting to be installed or opened. */
    public static final int DIALOG_NOT_SHOWN = 0;

    GDTAdManager() {
    }

    /** The buyer id for server bidding: the app id and the given options; null before init. */
    public String getBuyerId(Map<?, ?> options) {
        if (!GDTAdSdk.isInitialized()) return null;
        StringBuilder sb = new StringBuilder(GDTAdSdk.getAppId() == null ? "" : GDTAdSdk.getAppId());
        if (options != null) {
            for (Map.Entry<?, ?> e : new TreeMap<Object, Object>(options).entrySet()) {
                sb.append('|').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return Base64.encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The stand-in downloads no apps, so there is never an app to install or open: no dialog. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return DIALOG_NOT_SHOWN;
    }
}
