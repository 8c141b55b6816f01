/*
 * Shows an alert titled "SDK information" with the ad SDK version code from the app provider,
 * adding a sub-version line only when that value is not empty. Its only button is OK, which just
 * closes the alert.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.app.IAppService;

/**
 * Shows the version of the ad SDK the app runs.
 */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static void showSdkInformation(Activity activity) {
        IAppService app = ComponentManager.getInstance().getAppProvider();
        String message = "SDK version: " + app.getSdkVersionCode()
                + (app.getSdkSubVersion().isEmpty() ? "" : "\nSub version: " + app.getSdkSubVersion());
        new AlertDialog.Builder(activity).setTitle("SDK information").setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
