package unnamed;

import android.content.Context;

/**
 * A module started with the SDK: it is set up, then loaded.
 */
public interface SdkLifecycle extends ApplicationProvider {
    void initSdk(Context context);

    void loadSdk(Context context);
}
