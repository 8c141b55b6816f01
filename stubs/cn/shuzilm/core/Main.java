// Stand-in for the Shuzilm device-ID SDK (cn.shuzilm, not served). The SDK's licence server is not reachable
// from this host, so it refuses: every id query answers an empty id.
package cn.shuzilm.core;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();

    private Main() {
    }

    public static void init(Context context, String licence) {
    }

    public static void init(Application application, String licence) {
        init((Context) application, licence);
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
