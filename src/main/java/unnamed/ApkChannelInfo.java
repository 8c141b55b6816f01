package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The channel an APK was packaged for, and the other values written with it.
 */
public class ApkChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ApkChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo == null ? Collections.<String, String>emptyMap() : extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
