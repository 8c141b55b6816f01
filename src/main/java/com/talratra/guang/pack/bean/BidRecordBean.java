package com.talratra.guang.pack.bean;

/**
 * One bid an ad source won at an ecpm: kept (by its whole ecpm) so that a later request of another source can
 * report what it competes with. Public fields and a no-argument constructor, as fastjson stores and reads it.
 */
public class BidRecordBean {

    /** The app's own session the bid was made in. */
    public String sessionId;
    /** The session id the ad source gave the bid. */
    public String sourceSessionId;
    /** The source of the ad (CSJ, GDT, Kuaishou, Baidu...). */
    public String sourceType;
    /** The ad position id at the source. */
    public String sourceId;
    /** The whole part of the ecpm. */
    public int ecpmInt;
    public double ecpm;
    public String extInfo;
    /** Whether the ad has been shown. */
    public boolean isShowed;
    /** When the bid was requested (milliseconds). */
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int ecpmInt, double ecpm,
                         String extInfo, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.ecpmInt = ecpmInt;
        this.ecpm = ecpm;
        this.extInfo = extInfo;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
