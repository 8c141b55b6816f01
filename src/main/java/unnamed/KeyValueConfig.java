package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay sign-in (the map AuthTask.authV2 returns): the status, and from its result text
 * (key=value pairs joined by '&') the result code, the open id and the user id.
 */
public class KeyValueConfig {

    private String resultStatus;
    private String resultCode;
    private String openId;
    private String userId;

    public KeyValueConfig(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (key) {
                case "result_code":
                    resultCode = value;
                    break;
                case "alipay_open_id":
                    openId = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                default:
                    break;
            }
        }
    }

    /** The status of the sign-in (resultStatus). */
    public String getAppKey() {
        return resultStatus;
    }

    /** The result code of the sign-in. */
    public String getBuildNumber() {
        return resultCode;
    }

    /** The Alipay open id of the signed-in user. */
    public String getSdkVersion() {
        return openId;
    }

    /** The Alipay user id of the signed-in user. */
    public String getOsVersion() {
        return userId;
    }
}
