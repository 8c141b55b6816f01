package com.syvetor.basis.net.download.update;

import android.app.Activity;

import java.io.File;

import unnamed.AppDialogUtils;

/**
 * Installs a downloaded app: hands the finished package file to the system installer.
 */
public class NotificationInstallCreator {

    public void install(Activity activity, File file) {
        if (activity == null || file == null || !file.exists()) {
            return;
        }
        AppDialogUtils.installApk(file.getAbsolutePath(), activity);
    }
}
