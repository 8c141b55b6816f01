// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInAD;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Express ad view with no content: render posts success, or failure after destroy, and the first
 * attach reports one exposure. A tap reports a click and leaving the app, a long press reports a
 * close, and the win and loss notices send nothing.
 */
public class NativeExpressADView extends FrameLayout implements IBidding {

    private final String posId;
    private final String token;
    private final String requestId = UUID.randomUUID().toString();
    NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, String posId, String token, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.token = token;
        this.listener = listener;
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
                this.listener.onADLeftApplication(this);
            }
        });
        setOnLongClickListener(v -> {
            if (this.listener != null) this.listener.onADClosed(this);
            return true;
        });
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return StandInAD.settingPrice(posId);
            }

            @Override
            public String getECPMLevel() {
                int p = getECPM();
                return p < 0 ? "" : String.valueOf(p);
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("pos_id", posId);
        if (token != null) map.put("token", token);
        return map;
    }

    public void render() {
        com.qq.e.comm.managers.GDTAdSdk.post(() -> {
            if (listener == null) return;
            if (destroyed) listener.onRenderFail(this);
            else listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !destroyed && listener != null) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
