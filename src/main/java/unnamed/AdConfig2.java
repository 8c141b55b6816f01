/*
 * Holds an ad slot's settings as mutable public fields and groups the result-code constants.
 * isEnabled lets a non-null enabledOverride take precedence over isActive, which starts as true.
 */
package unnamed;

import java.util.List;

public class AdConfig2 {

    public String slotId;
    public String appId;

    public List<String> tags;

    public interface ResultCode {

        public static final int CODE_SUCCESS = 200;
        public static final int CODE_NO_NETWORK = -2;
        public static final int CODE_FAILED = -1;
        public static final int CODE_SERVER_ERROR = 500;
    }

    public long lastUpdateTime;

    public boolean isActive = true;

    /**
     * A Boolean.FALSE override disables even an active slot, while a null override falls back to
     * isActive.
     */
    public boolean isEnabled() {
        if (enabledOverride != null) {
            return enabledOverride;
        }
        return isActive;
    }

    public int retryCount;
    public int priority = 1;
    public boolean isLoaded;

    public int maxCount;
    public boolean isCacheEnabled;
    public Boolean enabledOverride;

    public PagingInfo pagingInfo;
}
