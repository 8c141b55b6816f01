/*
 * Serializable holder for a list of risk-platform rules. Each rule carries a platform, ad ids, ad
 * position types, an eCPM value and an includeBid flag through plain getters and setters; no
 * matching or filtering is done here.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 风险（异常）平台参数：哪些平台、广告 id、广告位类型在何价格下不展示
 */
public class AbnormalParamResp implements Serializable {

    /**
     * Null until set. The setter keeps the given list itself, so later changes to that list show
     * through the getter.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    public static class AbnormalParam implements Serializable {
        private String platform;
        private List<String> adIds;
        private List<Integer> adPosTypes;
        /**
         * Primitive, so an unset eCPM reads 0.0 and an unset includeBid reads false.
         */
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
