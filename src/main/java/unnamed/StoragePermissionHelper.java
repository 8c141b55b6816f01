/*
 * Runs runtime permission requests for two groups, storage and phone state, on a
 * DramaCheckPermissionActivity using PermissionsDispatcher helpers. Each request takes one of
 * three paths: it calls the activity's success callback at once when the permissions are held,
 * hands the activity a PermissionRequest so it can show a rationale, or asks the system with the
 * group's request code. handleStorageResult later maps the system's answer for that code to the
 * success, denied or never-ask-again callback. The rationale objects hold the activity weakly and
 * do nothing once it has been collected.
 */
package unnamed;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {

    /**
     * These codes tell the two groups apart in handleStorageResult; an answer is only handled by
     * the branch for the code it was requested with.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final String[] STORAGE_PERMISSIONS = {

    };
    private static final String[] PHONE_STATE_PERMISSIONS = {

    };

    private StoragePermissionHelper() {
    }

    /**
     * Codes other than the two above fall through the switch and are ignored. A denial is split by
     * checking for a rationale after the answer: if the system would no longer show one, the user
     * chose never ask again.
     */
    public static void handleStorageResult(@NonNull DramaCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE: {
                // verifyPermissions requires every entry of grantResults to be granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            }
            case PHONE_STATE_REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            }
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * Held permissions short-circuit to the success callback. Otherwise a rationale, when the
     * system suggests one, comes before the system dialog. Only in the remaining case is the
     * system asked directly, and its answer returns through handleStorageResult.
     */
    public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
        }
    }

    /**
     * Follows the same three-way flow as requestPhoneStatePermission, using the storage group, its
     * callbacks and STORAGE_REQUEST_CODE.
     */
    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes what later requests
     * ask for.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Passed to onStorageShowRationale. proceed asks the system and cancel reports a denial; both
     * are no-ops once the activity is gone.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull DramaCheckPermissionActivity activity) {
            // The weak reference keeps this pending request from holding the activity in memory
            // after it is destroyed.
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Uses the same code as requestStoragePermission, so the answer reaches the storage
            // branch of handleStorageResult.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Works like StoragePermissionRequest for the phone-state group: cancel reports
     * onStorageNotPhoneStateDenied, and proceed requests the phone-state permissions with
     * PHONE_STATE_REQUEST_CODE.
     */
    public static final class PhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull DramaCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(), PHONE_STATE_REQUEST_CODE);
        }
    }
}
