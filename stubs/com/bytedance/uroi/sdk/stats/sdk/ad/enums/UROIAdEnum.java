// Stand-in for the ByteDance UROI stats SDK (com.bytedance.uroi, not served): the ad networks it knows.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
