package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.MainThreadRunner;

/**
 * A message dialog over an activity; with a positive duration it closes itself after that many milliseconds.
 */
public class Dialog2 {

    /** What the dialog shows and for how long (milliseconds; zero or less: until the user closes it). */
    public static class Config {
        public long duration;
        public String message;
    }

    private final Activity activity;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        if (config == null || activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(config.message)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        if (config.duration > 0) {
            MainThreadRunner.postDelayed(() -> {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }, config.duration);
        }
    }
}
