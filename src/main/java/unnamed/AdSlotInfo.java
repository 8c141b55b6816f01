/*
 * A summary of one ad or ad-slot event. It is built either from a loader's price and ids, or from
 * a source config with a kind and an event type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告位上某条广告（或广告位事件）的摘要：价格、来源、事件类型
 */
public class AdSlotInfo {
    public double eCPM;
    public String positionId;
    public String sourceId;
    public AdSourceConfig place;
    public int kind;
    public int eventType;

    public AdSlotInfo(AdLoader loader) {
        // A null loader leaves eCPM at 0.0 and the ids null.
        if (loader != null) {
            this.eCPM = loader.getEcpm();
            this.positionId = loader.getPositionId();
            this.sourceId = loader.getSourceId();
        }
    }

    public AdSlotInfo(AdSourceConfig place, int kind, int eventType) {
        this.place = place;
        this.kind = kind;
        this.eventType = eventType;
    }
}
