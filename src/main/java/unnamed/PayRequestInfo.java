package unnamed;

/**
 * A WeChat payment request as the server prepares it (the fields of a WeChat PayReq).
 */
public class PayRequestInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
