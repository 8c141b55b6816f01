/*
 * Holds one ad platform's app credentials and bid type as plain public fields, serializable as a
 * whole.
 */
package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * 一个广告平台的应用 id / key / secret 与竞价类型（由服务端下发）
 */
public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        // appSecret is left out of this text.
        return "AdSourceIDConfig{" + platform + "," + appId + "," + appKey + "," + bidType + "}";
    }
}
