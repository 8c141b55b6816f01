/*
 * A JSON-bound range of finished reward videos, from startVideoTimes to endVideoTimes, paired with
 * an eCPM kept as text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** An eCPM threshold for a range of finished reward videos (start..end times). */
public class VideoAdStats {
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        // Puts startVideoTimes, endVideoTimes and ecpm in that order between StringDecoder pieces
        // and ends with a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '}';
    }
}
