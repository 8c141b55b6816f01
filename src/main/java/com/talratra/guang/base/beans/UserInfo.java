/*
 * Holds the signed-in user's account data as private fields, each with a plain getter and setter
 * and no checks, so every value is stored as given, including null.
 */
package com.talratra.guang.base.beans;

/**
 * The signed-in user of the ad SDK's account service, as the server answers it (parsed with fastjson).
 */
public class UserInfo {
    /**
     * Identifiers and the access token stay null until set; nothing here validates or trims them.
     */
    private String userId;
    private String deviceId;
    private String accessToken;
    /**
     * The two time fields are plain longs; left unset they read 0, which callers cannot tell apart
     * from a real zero.
     */
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    /**
     * The bind flags default to false when never set, so an unset flag reads as not bound.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    private String headImgUrl;
    private String sex;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;

    /**
     * The getter and setter names fix the bean property names, such as userId and bindWeixinFlag,
     * that property-based JSON mapping such as fastjson's relies on, so renaming one changes the
     * expected key.
     */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }

    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }

    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }

    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }

    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }

    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }

    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }

    /**
     * sex is kept as free text; no set of values is enforced here.
     */
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }

    public String getWeixinName() { return weixinName; }
    public void setWeixinName(String weixinName) { this.weixinName = weixinName; }

    public String getWeixinOpenId() { return weixinOpenId; }
    public void setWeixinOpenId(String weixinOpenId) { this.weixinOpenId = weixinOpenId; }

    public String getWeixinUnionId() { return weixinUnionId; }
    public void setWeixinUnionId(String weixinUnionId) { this.weixinUnionId = weixinUnionId; }
}
