// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): how episodes get unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
