/*
 * Runs two runtime-permission flows for DramaCheckPermissionActivity: one for the storage
 * permissions and one for the storage permissions without phone state, each with its own request
 * code. A request method calls the activity's check method if the permissions are already held.
 * Otherwise it gives the activity a rationale object to show, or asks the system directly. The
 * system's answer comes back through handlePermissionResult, which uses the request code to pick
 * the check, never-ask-again or denied callback. The rationale objects let the activity resume or
 * abandon a flow later.
 */
package unnamed;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    /**
     * Codes 0 and 1 are how handlePermissionResult tells the two flows apart, so each request must
     * use the code of its own flow.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_NOT_PHONE_STATE = 1;
    private static final String[] STORAGE_PERMISSIONS = new String[]{};
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = new String[]{};

    private StoragePermissions() {
    }

    public static void handlePermissionResult(@NonNull DramaCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // verifyPermissions needs every entry in grantResults to be granted; a single
                // denial falls through to the rationale check.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case REQUEST_CODE_NOT_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
            // Request codes other than the two defined here are ignored.
            default:
                break;
        }
    }

    public static final class NotPhoneStateRationale implements PermissionRequest {
        /**
         * Held weakly so that a rationale kept past the activity's life does not keep the activity
         * in memory; once it is collected, proceed and cancel do nothing.
         */
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private NotPhoneStateRationale(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Requests again with the same code so that the answer reaches the not-phone-state
            // branch of handlePermissionResult.
            ActivityCompat.requestPermissions(activity, getStorageNotPhoneStatePermissions(), REQUEST_CODE_NOT_PHONE_STATE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onStorageNotPhoneStateDenied();
        }
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }


    public static void requestStorageNotPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = STORAGE_NOT_PHONE_STATE_PERMISSIONS;

        // Permissions already held skip the system dialog; the rationale branch holds off the
        // request until the activity calls proceed or cancel on the object it receives.
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageNotPhoneStateShowRationale(new NotPhoneStateRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_NOT_PHONE_STATE);
        }
    }

    public static final class StorageRationale implements PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {

            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Cancelling the rationale counts as a plain denial, not as never-ask-again.
            activity.onStorageDenied();
        }
    }

    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = STORAGE_PERMISSIONS;

        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageShowRationale(new StorageRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_STORAGE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }
}
