package com.talratra.guang.pack.bean;

/**
 * A WeChat payment order as the server hands it to the app (the fields of a WeChat PayReq).
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
