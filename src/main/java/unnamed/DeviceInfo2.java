package unnamed;

import android.content.Context;

/**
 * The SDK's ad-environment module: the ad priority and source type of this device, consent, the user's city.
 */
public interface DeviceInfo2 extends ApplicationProvider {
    int getAdPriority(Context context);

    void checkConsent(Context context, Callback2<Boolean> callback);

    int getAdSourceType(Context context);

    String getCurrentCity();
}
