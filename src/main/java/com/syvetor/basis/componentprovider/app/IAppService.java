package com.syvetor.basis.componentprovider.app;

import androidx.annotation.Nullable;

/**
 * What the host app tells its modules about itself: channel and version, switches, the page on top,
 * the restricted-mode override, the parameters its page URLs carry.
 */
public interface IAppService {

    interface AppInfo {
        String getChannel();
    }

    interface VersionInfo {
        String getVersionCode();

        String getVersionName();
    }

    AppInfo getAppInfo();

    VersionInfo getVersionInfo();

    /** The restricted mode the host forces, or null when the stored preference decides. */
    @Nullable
    Boolean getRestrictedMode();

    /** The restricted state the host forces for device checks, or null when the checks decide. */
    @Nullable
    Boolean getRestrictedOverride();

    /** The query parameters (without a leading separator) the app's page URLs carry, as the start-up set them. */
    String getUrlParams();

    /** Whether the switch of this name is on in the app's config. */
    boolean isSwitchOn(String name);

    /** Whether drama lists end with the case-number footer. */
    boolean isCaseNumberEnabled();

    /** The simple name of the page on top. */
    String getCurrentPageName();

    /** The key the app's components are registered under. */
    String getComponentKey();

    /** The ad loader type the ad SDK is configured with. */
    String getLoaderType();

    /** The version code of the ad SDK the app runs. */
    int getSdkVersionCode();

    /** The sub version of the ad SDK the app runs, or empty. */
    String getSdkSubVersion();

    /** Keeps the config the main page set up with (null: none). */
    void setConfig(@Nullable Object config);

    /** The config the main page set, or null. */
    @Nullable
    Object getConfig();
}
