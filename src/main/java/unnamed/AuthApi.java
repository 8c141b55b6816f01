package unnamed;

import android.content.Context;

/**
 * Revokes the WeChat authorization of the signed-in account.
 */
public interface AuthApi {
    void authorize(Context context, LoginListener listener);
}
