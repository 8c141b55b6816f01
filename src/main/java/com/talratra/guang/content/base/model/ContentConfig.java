/*
 * Serializable configuration for a content position, filled by fastjson, where the ad id fields
 * are bound to JSON keys that differ from their field names. getChannelId turns the first entry of
 * channelIds into an int and falls back to 1090, and getSessionId creates a session id through
 * AdReportHelper on first use and caches it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.AdReportHelper;

public class ContentConfig implements Serializable {
    public String adPosId;
    public String platform;
    public String stgId;
    public String prdId;
    public String sourceId;
    public String audienceId;
    public String promoteId;
    public String contentPosId;
    //页面风格
    public String style;
    public String contentPosName;
    /**
     * fastjson reads and writes this field under baseBannerAdvertisingId; the other annotated ad
     * ids below map the same way to their own keys.
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    public String type;

    /**
     * Only the first element is used, by getChannelId.
     */
    public List<String> channelIds;


    /**
     * Not transient, so Java serialization carries the session id along with the object.
     */
    private String mSessionId;


    /**
     * Examples: a null or empty list gives 1090, [""] gives 1090, ["12", "7"] gives 12, and
     * ["abc"] or [" 12"] gives 1090 because parseInt throws.
     */
    public int getChannelId() {
        long currentTimeMillis = System.currentTimeMillis() ;
        int channelId = 1090;
        if (channelIds == null || channelIds.isEmpty()) {
            long l = System.currentTimeMillis() - currentTimeMillis ;
            if (l > 1716177184050L ){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return channelId;
        }
        String s = channelIds.get(0);
        if (TextUtils.isEmpty(s)) {
            long l = System.currentTimeMillis() - currentTimeMillis ;
            if (l > 1716177184050L ){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return channelId;
        }
        // Any parse failure is swallowed, leaving the 1090 default in place.
        try {
            channelId = Integer.parseInt(s);
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184050L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return channelId;
    }


    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis() ;
        // TextUtils.isEmpty treats null and "" alike, so after setSessionId(null) or
        // setSessionId("") the next get generates a new id.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = AdReportHelper.generateId();
        }
        String string = mSessionId;
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184050L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return string;
    }

    /**
     * Stores the value as given; an empty value is replaced lazily by getSessionId.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis() ;
        mSessionId = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184050L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
}
