// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
// Common state of a stand-in ad: slot, load check, price (from the "standin.ad.ecpm[.<posId>]" setting, -1 when unset), bidding results.
package com.qq.e.comm;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class StandInAD implements IBidding, AdData {

    public static final int ERROR_NOT_INIT = 2003;
    public static final int ERROR_NO_POS_ID = 4001;

    protected final String posId;
    protected final String token;
    protected final String requestId = UUID.randomUUID().toString();
    protected boolean loaded;
    private int winPrice = -1;
    private int lossPrice = -1;

    protected StandInAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    /** Null when the ad may load, else why not. */
    protected AdError refusal() {
        if (!GDTAdSdk.isInitialized()) return new AdError(ERROR_NOT_INIT, "sdk not initialized");
        if (posId == null || posId.isEmpty()) return new AdError(ERROR_NO_POS_ID, "placement id is empty");
        return null;
    }

    public static int settingPrice(String posId) {
        String v = posId == null ? null : System.getProperty("standin.ad.ecpm." + posId);
        if (v == null) v = System.getProperty("standin.ad.ecpm");
        if (v == null) return -1;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public int getECPM() {
        return loaded ? settingPrice(posId) : -1;
    }

    @Override
    public String getECPMLevel() {
        int p = getECPM();
        return p < 0 ? "" : String.valueOf(p);
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("pos_id", posId);
        if (token != null) map.put("token", token);
        return map;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
    }
}
