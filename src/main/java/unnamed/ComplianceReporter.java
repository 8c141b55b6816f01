/*
 * Reports the user's compliance level to SensorsAnalytics by putting it into a one-entry JSON
 * object under a fixed key and sending that object as a profile update, with false as the second
 * argument.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 合规相关的汇报
 */
public class ComplianceReporter {

    private static final String complianceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 上报合规的等级
     */
    public static void reportComplianceDegree(String userComplianceDegree) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(complianceKey, userComplianceDegree);
            SensorsAnalytics.sendProfile(properties, false);
        } catch (Exception e) {

        }
    }
}
