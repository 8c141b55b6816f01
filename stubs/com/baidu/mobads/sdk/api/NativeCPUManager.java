// Stand-in for the Baidu content ("CPU") feed of the Baidu ad SDK (not served); no network. It serves the items of the
// catalogue file named by the system property "baidu.cpu.catalog" (see CPUCatalog).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        default void onExitLp() {
        }

        default void onLpCustomEventCallBack(HashMap<String, Object> params, DataPostBackListener postBackListener) {
        }
    }

    static final int ERROR_NOT_READY = 1040001;
    static final int ERROR_NO_DATA = 1040002;
    static final int DEFAULT_PAGE_SIZE = 10;

    private final Context context;
    private final String appsid;
    private final CPUAdListener listener;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int timeoutMillis;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context;
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setPageSize(int size) {
        pageSize = size > 0 ? size : DEFAULT_PAGE_SIZE;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void setRequestParameter(CPUAdRequest r) {
        request = r;
    }

    /** Page "page" (from 1) of the channel's items. */
    public void loadAd(final int page, final int channelId, boolean showAd) {
        BDAdConfig.post(() -> {
            if (listener == null) return;
            String why = BDAdConfig.refusal(appsid);
            if (why != null) {
                listener.onAdError(why, ERROR_NOT_READY);
                return;
            }
            // This stub cuts pages from the local catalogue and ignores showAd, whereas the Baidu
            // SDK requests the feed from its server.
            List<IBasicCPUData> all = CPUCatalog.items(channelId);
            int from = Math.max(0, page - 1) * pageSize;
            if (from >= all.size()) {
                listener.onAdError("no data", ERROR_NO_DATA);
                return;
            }
            listener.onAdLoaded(new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        });
    }
}
