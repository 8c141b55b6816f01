/*
 * Shows a single non-cancelable AlertDialog for the given activity. The OK button runs the agree
 * action and Cancel runs the refuse action; either may be null.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The SDK's privacy-policy dialog shown before the app may go on: agreeing runs the first action,
 * refusing the second.
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onAgree, Runnable onRefuse) {
        // Skips showing when the activity is gone or finishing, because showing a dialog on a
        // finishing activity can throw a BadTokenException.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Not cancelable, so back or an outside tap cannot close it without a choice.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onAgree != null) {
                        onAgree.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onRefuse != null) {
                        onRefuse.run();
                    }
                })
                .show();
    }
}
