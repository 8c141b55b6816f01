package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's start-up steps that must pass (0: the SDK set up, 1: the privacy config fetched): a step is
 * marked once it has run; in debug mode the first screen that resumes while a step is still missing shows
 * a warning dialog (once).
 */
public class FeatureSwitchManager {
    private static final Set<Integer> passedItems = new HashSet<>();
    private static boolean dialogShown;

    public static synchronized void markItemPassed(int item) {
        passedItems.add(item);
    }

    public static synchronized boolean isItemPassed(int item) {
        return passedItems.contains(item);
    }

    public static void checkAndShowDialog(Activity activity) {
        if (activity == null || dialogShown || !AppBootstrap2.isDebugMode() || (isItemPassed(0) && isItemPassed(1))) {
            return;
        }
        dialogShown = true;
        new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
