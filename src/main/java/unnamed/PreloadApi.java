package unnamed;

import android.content.Context;

/**
 * Prepares the one-click sign-in ahead of use.
 */
public interface PreloadApi {
    void preload(Context context, AlipayAuthCallback callback);
}
