/*
 * A mutable bean for one loaded ad, with no validation in any setter. Each field except ecpm and
 * code may be null. Several accessors are second names for a single field, so a value written
 * under one name is read back under the other. equals and hashCode cover all eleven fields, so two
 * infos that differ only in requestId or sessionId are not equal.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.Objects;

/**
 * What the app knows of a loaded ad: its source and platform, ids, eCPM (price) and kind.
 * The ad's unit id is its ad id; its price is its eCPM; its platform name is its ad platform.
 */
public class AdInfo2 {

    private String sourceName;
    private String adSource;
    private String adSourceName;
    private String adPlatform;
    private String adId;
    private String placementId;
    private String requestId;
    private String sessionId;
    private double ecpm;
    private int code;
    private AInfoAdSourceType sourceType;

    public AdInfo2() {
    }

    /**
     * Sets only the ad id. The other strings and sourceType stay null, and ecpm and code stay
     * zero.
     */
    public AdInfo2(String adId) {
        this.adId = adId;
    }

    /**
     * adSource, adSourceName, adPlatform, placementId, requestId and sessionId stay null, and code
     * stays zero.
     */
    public AdInfo2(String sourceName, String adId, double ecpm, AInfoAdSourceType sourceType) {
        this.sourceName = sourceName;
        this.adId = adId;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /** The id of the source that filled the ad (its source name). */
    public String getSourceId() {
        // Reads sourceName, so setSourceName changes this value too.
        return sourceName;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getPlatformName() {
        // Reads the same field as getAdPlatform; setAdPlatform changes both.
        return adPlatform;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdUnitId() {
        // Reads the same field as getAdId; setAdId changes both.
        return adId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getPrice() {
        return ecpm;
    }

    /**
     * Writes ecpm: after setPrice(2.5), getEcpm() and getPrice() both return 2.5.
     */
    public void setPrice(double price) {
        this.ecpm = price;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Does the same as setSourceType, writing the one sourceType field.
     */
    public void setAdSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdInfo2)) return false;
        AdInfo2 that = (AdInfo2) o;
        // Prices go through Double.compare, which counts NaN as equal to NaN and 0.0 as different
        // from -0.0. That matches the boxed Double that Objects.hash uses, so equal infos still
        // share a hash. sourceType is compared by reference.
        return Double.compare(that.ecpm, ecpm) == 0 && code == that.code
                && Objects.equals(sourceName, that.sourceName) && Objects.equals(adSource, that.adSource)
                && Objects.equals(adSourceName, that.adSourceName) && Objects.equals(adPlatform, that.adPlatform)
                && Objects.equals(adId, that.adId) && Objects.equals(placementId, that.placementId)
                && Objects.equals(requestId, that.requestId) && Objects.equals(sessionId, that.sessionId)
                && sourceType == that.sourceType;
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals checks. Changing any field after an info is
        // stored as a HashSet element or map key changes its hash.
        return Objects.hash(sourceName, adSource, adSourceName, adPlatform, adId, placementId, requestId, sessionId, ecpm, code, sourceType);
    }
}
