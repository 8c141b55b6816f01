// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private final String authorName;
    private final String versionName;
    private final String permissionsUrl;
    private final String privacyAgreement;

    public NativeUnifiedADAppMiitInfo(String authorName, String versionName, String permissionsUrl, String privacyAgreement) {
        this.authorName = authorName;
        this.versionName = versionName;
        this.permissionsUrl = permissionsUrl;
        this.privacyAgreement = privacyAgreement;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }
}
