// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {

    private final Context context;
    private final String posId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    /**
     * Unlike the real SDK, which fetches over the network and can report no fill, this always
     * delivers max(1, count) empty ads unless refused.
     */
    public void loadData(final int count) {
        GDTAdSdk.post(() -> {
            if (listener == null) return;
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                NativeUnifiedADData ad = new NativeUnifiedADData(posId, token);
                AdError error = ad.check();
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                ads.add(ad);
            }
            listener.onADLoaded(ads);
        });
    }
}
