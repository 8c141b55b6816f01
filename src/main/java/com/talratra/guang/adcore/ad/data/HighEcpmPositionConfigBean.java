/*
 * Serializable holder that pairs the high-eCPM pool's success and error position configs with the
 * bottom ad pool's, reusing BottomAdPoolConfig's item types for the latter.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 高价广告池配置：成功/失败的高价池广告位，以及兜底广告池的广告位。
 */
public class HighEcpmPositionConfigBean implements Serializable {

    public List<SuccessPositionConfigItem> poolConfigs;

    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;

    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 高价池中的一个广告位配置
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** 最少缓存个数 */
        public int minCacheCount;
        /** 补充的最短间隔（秒） */
        public int minDuration;
        /** 补充的最长间隔（秒） */
        public int maxDuration;
        /** 间隔递增的步数 */
        public int stepCount;
        /** 竞价底价 */
        public Double bidLimitEcpm;
        /** 配置失败的原因 */
        public String errorMsg;

        /**
         * An item succeeds when errorMsg is null or empty, whatever the other fields hold. The
         * error subclass always answers false.
         */
        public boolean isSuccess() {
            return errorMsg == null || errorMsg.isEmpty();
        }
    }

    /**
     * Adds no fields and keeps the inherited errorMsg check.
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
