/*
 * Shows an AlertDialog on the given activity with a title, a message, and OK and Cancel buttons.
 * Each button dismisses the dialog and then runs its optional Runnable.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to open the app's settings: a title, a message, and confirm/cancel actions.
 */
public class SettingsDialog {

    private final Activity activity;

    public SettingsDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        // A missing or finishing activity cannot host a dialog window, so nothing is shown and
        // neither callback runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Dismissing first means the callback runs with the dialog already gone;
                    // closing by back press runs neither callback.
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }
}
