// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): who shows the unlock ad.
// MODE_SPECIFIC: the app shows its own ad (IDJXDramaUnlockListener.showCustomAd).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
