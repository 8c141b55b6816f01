package unnamed;

import java.util.List;

/**
 * The SDK user's state as the server answers it (the sign-in and state check): the base answer of
 * {@link AdConfig2} (result code retryCount: 200 ok, the user id appId, member isActive, level maxCount,
 * signed in isLoaded), the session (token, user, expiry), the user's profile, the account, the allowed
 * versions, what the app must do (blocked, log out, keep its listeners) and the plain code/message/data/extra.
 */
public class AuthResponse extends AdConfig2 {
    public boolean success;
    public boolean blocked;
    public boolean logout;
    public boolean keepListeners;
    public String token;
    public String refreshToken;
    public String userId;
    public String sessionId;
    public Long expireTime;
    public String nickname;
    public String avatarUrl;
    public String phone;
    public String region;
    public boolean isNewUser;
    public boolean isBound;
    public boolean isVip;
    public List<String> permissions;
    public AccountInfo accountInfo;
    public List<String> allowedIds;
    public int code;
    public String message;
    public String data;
    public String extra;

    public AuthResponse() {
    }

    /** The account the user is bound to. */
    public static class AccountInfo {
        public String accountId;
    }
}
