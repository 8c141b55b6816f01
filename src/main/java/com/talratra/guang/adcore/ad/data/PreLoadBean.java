/*
 * Serializable preload settings: a load queue size and the ad positions to preload, each entry
 * printing as adPosId/vAdPosId.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 预加载配置：预加载队列长度和要预加载的广告位
 */
public class PreLoadBean implements Serializable {

    public int adLoadQueueSize;

    public List<AdConfigBean> positionList;

    public static class AdConfigBean implements Serializable {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            return adPosId + "/" + vAdPosId;
        }
    }
}
