/*
 * Holds one A/B test record that fastjson fills from the keys owner, testName and isMatch, and
 * toString joins decoded labels with the three values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ABTestInfo {
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;
    @JSONField(name = "isMatch")
    public int isMatch;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + isMatch + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' + '}';
    }
}
