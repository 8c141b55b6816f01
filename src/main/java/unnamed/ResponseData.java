package unnamed;

import java.util.List;

/**
 * The SDK user's state as the server answers it: the result code (retryCount: 200 ok), the user id (appId),
 * member (isActive), level (maxCount), signed in (isLoaded), the account, the allowed versions, and the
 * plain code/message/data/extra of the answer.
 */
public class ResponseData {
    public int retryCount;
    public String appId;
    public boolean isActive;
    public int maxCount;
    public boolean isLoaded;
    public AccountInfo accountInfo;
    public List<String> allowedIds;
    public boolean checkPassed;
    public int code;
    public String message;
    public String data;
    public String extra;

    public ResponseData() {
    }

    /** Whether the answer let the user pass the server's checks. */
    public boolean isEnabled() {
        return checkPassed;
    }

    /** The account the user is bound to. */
    public static class AccountInfo {
        public String accountId;
    }
}
