package unnamed;

import android.app.Activity;

/**
 * What the host asks of the ad SDK when it builds the SDK config (AdSdkManager.getSdk): the page class the
 * SDK opens, debug mode, the log switches and whether ads start muted.
 */
public class SdkRequest {
    public Class<? extends Activity> activityClass;
    public boolean debugFlag;
    public FeatureFlags featureFlags;
    public boolean muted;
}
