package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The answer of the SDK's sign-in and state check: the session (token, user, expiry), the user's profile,
 * and what the app must do (blocked, log out, keep its listeners, return-to-foreground delay).
 */
public class AuthResponse {
    public int statusCode;
    public boolean success;
    public boolean valid;
    public boolean enabled;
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
    public String partialFields;
    public long returnToForegroundSeconds;
    public Map<String, String> modifiedOrderMap;

    public AuthResponse() {
    }
}
