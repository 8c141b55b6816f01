package com.talratra.guang.base.log;

/**
 * The log topics of the ad SDK. A log line belongs to a topic when its tag contains the topic's value;
 * the log filter lets through the topics that are switched on.
 */
public enum LogConfigE {
    USER_TAG("USER_TAG"),
    AD_LOAD("AD_LOAD"),
    AUTO_AD_LOAD("AUTO_AD_LOAD"),
    HIGH_ECPM("HIGH_ECPM"),
    AD_SOURCE("AD_SOURCE"),
    AD_STATIST_LOG("AD_STATIST_LOG"),
    AD_STAT_UPLOAD_TAG("AD_STAT_UPLOAD_TAG"),
    AD_LOADER_INTERCEPT("AD_LOADER_INTERCEPT"),
    AD_CACHE_NOTIFY("AD_CACHE_NOTIFY"),
    AD_CACHE_POOL("AD_CACHE_POOL"),
    BEHAVIOR("BEHAVIOR"),
    INNER_SENSORS_DATA("INNER_SENSORS_DATA"),
    NET_REQUEST("NET_REQUEST"),
    PUSH("PUSH"),
    RECORD_AD_SHOW_COUNT("RECORD_AD_SHOW_COUNT"),
    WIND_CONTROL("WIND_CONTROL");

    private final String value;

    LogConfigE(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
