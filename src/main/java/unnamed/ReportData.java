/*
 * Plain record: each setter stores its value and each getter returns it as stored, with nothing
 * checked or copied. The AdPositionConfig fields come from the superclass.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一次广告位配置加载失败的上报记录（AdLoadController.AdFailureListener.onConfigFailed 填写，
 * ReportUploader2.reportExtended 上报）：在广告位统计记录之上记下请求方、请求键、加载方式、错误信息与容器的附加数据。
 */
public class ReportData extends AdPositionConfig {

    /**
     * Stays 0 until setOwnerHash is called; the other fields stay null.
     */
    private int ownerHash;
    private String adKey;
    private String loadType;
    private String errorMessage;
    private JSONObject extraData;

    public void setOwnerHash(int ownerHash) {
        this.ownerHash = ownerHash;
    }

    public int getOwnerHash() {
        return ownerHash;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setExtraData(JSONObject extraData) {
        this.extraData = extraData;
    }

    /**
     * Returns the same JSONObject passed to setExtraData, so later changes to that object show in
     * the record.
     */
    public JSONObject getExtraDataJson() {
        return extraData;
    }
}
