// Stand-in for the Kuaishou ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    boolean isVideoSoundEnable();
}
