// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandInAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads on the main looper without fetching anything: if GDTAdSdk is initialized and the placement
 * id is not empty, it hands onADLoaded count views, or one view when count is below 1, all sharing
 * this listener; otherwise it reports onNoAD.
 */
public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    private final Context context;
    private final ADSize size;
    private final String posId;
    private final String token;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD(final int count) {
        GDTAdSdk.post(() -> {
            if (listener == null) return;
            if (!GDTAdSdk.isInitialized()) {
                listener.onNoAD(new AdError(StandInAD.ERROR_NOT_INIT, "sdk not initialized"));
                return;
            }
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(StandInAD.ERROR_NO_POS_ID, "placement id is empty"));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) views.add(new NativeExpressADView(context, posId, token, listener));
            listener.onADLoaded(views);
        });
    }
}
