package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Hears the SDK user: the user info once it is known, or why it could not be had.
 */
public interface UserInfoListener {
    void onUserInfo(UserInfo userInfo);

    void onFailure(String message);
}
