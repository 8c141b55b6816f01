package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay sign-in (the result map of the Alipay SDK's AuthTask): the status, the result
 * data and the memo (the error detail when it failed). With removeBrackets the braces around the values
 * are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String value = removeBrackets ? stripBrackets(entry.getValue()) : entry.getValue();
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = value;
            } else if ("result".equals(entry.getKey())) {
                result = value;
            } else if ("memo".equals(entry.getKey())) {
                memo = value;
            }
        }
    }

    private static String stripBrackets(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        String stripped = value;
        if (stripped.startsWith("{")) {
            stripped = stripped.substring(1);
        }
        if (stripped.endsWith("}")) {
            stripped = stripped.substring(0, stripped.length() - 1);
        }
        return stripped;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getErrorDetail() {
        return memo;
    }
}
