// Stand-in for the Baidu content ("CPU") feed of the Baidu ad SDK (not served); no network. It serves the items of the
// catalogue file named by the system property "baidu.cpu.catalog" (see CPUCatalog).
// The content web page of a channel; the stand-in has no web content to show, so it reports a load error when the
// SDK is not started and otherwise stays blank.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import java.util.Map;

public class CpuAdView extends RelativeLayout {

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String message);

        void onContentClick();

        void onContentImpression(String message);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);
    }

    private final String appsid;
    private final int channelId;
    private final CPUWebAdRequestParam param;
    private CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appsid = appsid;
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
    }

    public void requestData() {
        BDAdConfig.post(() -> {
            if (listener == null) return;
            String why = BDAdConfig.refusal(appsid);
            if (why != null) listener.loadDataError(why);
        });
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
        removeAllViews();
    }
}
