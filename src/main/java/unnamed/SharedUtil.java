/*
 * A lazily created singleton that wraps the private SharedPreferences file "shared_util". It is
 * built from the application held by ApplicationHolder2, so that holder must be set before the
 * first getInstance call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's debug settings store (read by the ad facade's debug switches).
 */
public final class SharedUtil {

    private static volatile SharedUtil instance;

    private final SharedPreferences preferences;

    private SharedUtil(Context context) {
        preferences = context.getSharedPreferences("shared_util", Context.MODE_PRIVATE);
    }

    public static SharedUtil getInstance() {
        if (instance == null) {
            synchronized (SharedUtil.class) {
                // The second null check inside the lock, together with the volatile field, keeps
                // concurrent first calls from building two instances.
                if (instance == null) {
                    instance = new SharedUtil(ApplicationHolder2.getApplication());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        preferences.edit().putString(key, value).apply();
    }
}
