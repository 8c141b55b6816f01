// Stand-in for the Tongdun risk SDK (cn.tongdun, not served). The "black box" is an opaque device token:
// here it is made on this host from the options' partner code and the app's package and Android ID (SHA-256,
// hex), made once at initWithOptions; before that it is empty.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static volatile String blackBox = "";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignore) {
        }
        String seed = builder.partnerCode + "|" + context.getPackageName() + "|" + androidId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            blackBox = sb.toString();
        } catch (Exception e) {
            blackBox = "";
        }
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(blackBox);
        }
    }

    public static class Builder {
        String partnerCode = "";
        String appKey = "";
        String country = COUNTRY_CN;
        boolean installPackageList = true;
        boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode == null ? "" : partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey == null ? "" : appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            this.sensor = false;
            return this;
        }
    }
}
