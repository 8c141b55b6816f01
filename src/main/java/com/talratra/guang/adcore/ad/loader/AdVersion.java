/*
 * Lists the ad platforms, each with a target SDK version code; every constant here passes 0.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * 各广告平台适配的 SDK 版本（版本号、版本名）。
 * 版本号 0 表示不限定版本。
 */
public enum AdVersion {
    CSJ(0),
    GDT(0),
    KuaiShou(0),
    MOBVISTA(0),
    BAIDU(0),
    Sigmob(0),
    Vloveplay(0),
    MUSTANG(0),
    CSJMediation(0),
    TopOn(0),
    Bingomobi(0),
    OPPO(0),
    VIVO(0),
    TANX(0),
    ZJ(0);

    private final int targetCode;

    AdVersion(int targetCode) {
        this.targetCode = targetCode;
    }

    public int getTargetCode() {
        return targetCode;
    }

    /**
     * The name is the constant's own name, so renaming a constant changes it.
     */
    public String getTargetName() {
        return name();
    }
}
