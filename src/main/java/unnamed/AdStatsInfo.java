/*
 * Holds one snapshot of ad statistics: a data timestamp, counts of finished reward videos overall
 * and for today, a splash show count, and ARPU and eCPM figures kept as strings. fastjson maps
 * each field by the name in its @JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatsInfo {

    @JSONField(name = "dataTime")
    public long dataTime;

    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;

    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;

    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;

    @JSONField(name = "splashShowCount")
    public long splashShowCount;

    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;

    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // Joins a decoded label before each field value. Each of the three string fields gets a
        // closing single quote, and a final '}' ends the text.
        return StringDecoder.decode(
                new byte[]{}, new byte[]{}) + dataTime
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' +
                StringDecoder.decode(
                new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(
                new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(
                new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(
                new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' +
                StringDecoder.decode(
                new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }
}
