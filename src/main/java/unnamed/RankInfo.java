/*
 * Data holder parsed by fastjson, with JSON names given explicitly; toString joins both fields
 * with decoded text and closes with a quote and brace.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RankInfo {

    // 最近次数
    @JSONField(name = "recentTimes")
    public int recentTimes;

    // 比例
    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + recentTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + beyondPercent + '\'' + '}';
    }
}
