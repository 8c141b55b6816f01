// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): init, start and the page factory. start
// succeeds once init was called with a context; the pages show the news and videos of the catalogue named by the
// system property "drama.catalog" (see DPCatalog).
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean started, String message);
    }

    private static Context appContext;
    private static String channel;
    private static DPSdkConfig config;
    private static boolean started;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new DPNewsWidget(params, null);
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new DPNewsWidget(params, params.channelCategory);
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new DPDrawWidget(params);
        }
    };

    private DPSdk() {
    }

    public static void init(Context context, String appChannel, DPSdkConfig sdkConfig) {
        appContext = context;
        channel = appChannel;
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        started = appContext != null;
        if (listener != null) {
            listener.onStartComplete(started, started ? "" : "not initialised");
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
