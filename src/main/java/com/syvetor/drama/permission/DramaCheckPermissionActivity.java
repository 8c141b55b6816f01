/*
 * Asks for the storage runtime permissions through PermissionsDispatcher, adding phone-state
 * unless isNotNeedImeiPermission is true, and reports the outcome to a static PermissionCallback.
 * Callers use needRequestPermission to decide, then requestPermission, which stores the callback
 * and starts this activity. onCreate rejects at once if a denial was saved within 24 hours;
 * otherwise it shows the statement layout and starts the matching request through
 * StoragePermissions. onRequestPermissionsResult forwards the grant results, and each annotated
 * outcome method ends in allowAndFinish or rejectAndFinish. saveDenied's timestamp in SharedPrefs
 * is what suppresses repeat requests.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFixer;
import unnamed.AppDialogUtils;
import unnamed.EventTracker;
import permissions.dispatcher.PermissionRequest;
import unnamed.SharedPrefs;
import unnamed.StoragePermissions;
import unnamed.StringDecoder;
import unnamed.UserSettings;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static so it survives the hop from requestPermission to the new activity instance; each call
     * overwrites it and nothing here clears it after use.
     */
    public static PermissionCallback mDramaPermissionCallback;

    // True if the user denied the request within the last 24 hours.
    private static boolean hasDenied() {
        long last = SharedPrefs.getCache(AppDialogUtils.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // The window is 86,400,000 ms. With no stored value the default 0 makes the difference
        // huge, giving false; a denial two hours ago gives 7,200,000, which is below the limit,
        // giving true.
        return System.currentTimeMillis() - last < 24 * 60 * 60 * 1000;
    }

    public static boolean hasPermission(Context context) {

        // PermissionUtils.isGranted returns true only when every listed permission is granted, so
        // one missing permission makes this false.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasPhoneStatePermission() {
        boolean hasNeverAskAgain = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasNeverAskAgain;
        return hasNeverAskAgain;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean isNotNeedImeiPermission() {
        // True on Android Q or later, or when the user setting is not default. Example: SDK 28
        // with the default value gives false, so phone-state is requested too.
        boolean isNotNeed = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && UserSettings.getInstance().isValueDefault());
        if (isNotNeed) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isNotNeed;
    }

    public static boolean needRequestPermission(Context context) {
        // True only when a permission is missing and no denial was saved within the last 24 hours.
        return !hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(PermissionCallback callback) {
        // Must be set before the activity starts, because the outcome methods read the static
        // field.
        mDramaPermissionCallback = callback;
        Intent intent = new Intent(AppDialogUtils.getApplication(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    private static void saveDenied() {
        SharedPrefs cache = SharedPrefs.getCache(AppDialogUtils.getApplication());
        cache.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        cache.commitInBackground();
    }

    public void allowAndFinish() {
        // Finishing first means finish() reports its event and drops the exit animation before the
        // callback runs.
        DramaCheckPermissionActivity.this.finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllow();
        }
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        EventTracker.reportToggleLevel2_11(true);
        EventTracker.reportToggleLevel2_21(true);
        allowAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventTracker.reportToggleLevel2_11(true);
        allowAndFinish();
    }


    @Override
    public void finish() {
        EventTracker.reportLevel3_0(true);
        super.finish();
        // Passing 0, 0 after finishing suppresses the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.gz_drama_permission_statement);

            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

            TextView permissionStorage = findViewById(R.id.permission_storage);
            SpannableString spannableStrings = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan styleSpans_0 = new StyleSpan(Typeface.BOLD);
            // Bolds the first five characters, so the text must be at least that long or setSpan
            // throws IndexOutOfBoundsException; the phone-state line below needs eight.
            spannableStrings.setSpan(styleSpans_0, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            permissionStorage.setText(spannableStrings);

            TextView permissionPhonestate = findViewById(R.id.permission_phonestate);
            SpannableString spannableStrings1 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan styleSpans_1 = new StyleSpan(Typeface.BOLD);
            spannableStrings1.setSpan(styleSpans_1, 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            permissionPhonestate.setText(spannableStrings1);

            // Must match hasPermission: the phone-state line is hidden and the two-permission
            // request is used exactly when hasPermission checks only two permissions.
            if (isNotNeedImeiPermission()) {
                permissionPhonestate.setVisibility(View.GONE);
                StoragePermissions.requestStorageNotPhoneStatePermission(DramaCheckPermissionActivity.this);
                EventTracker.reportLevel2_1();
            } else {
                StoragePermissions.requestStoragePermission(DramaCheckPermissionActivity.this);
                EventTracker.reportLevel2_1();
                EventTracker.reportLevel2_2();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the request never resolves, and the activity would stay open,
        // since it finishes only through allowAndFinish or rejectAndFinish.
        StoragePermissions.handlePermissionResult(DramaCheckPermissionActivity.this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Only plain denials start the 24-hour window; the never-ask-again handlers do not save a
        // timestamp.
        saveDenied();
        // Each permission is reported from its actual current state, since the user may have
        // granted some and denied others.
        EventTracker.reportToggleLevel2_11(hasStoragePermission());
        EventTracker.reportToggleLevel2_21(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        EventTracker.reportToggleLevel2_11(hasStoragePermission());
        EventTracker.reportToggleLevel2_21(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // Storage is reported as false outright here, unlike the three-permission handler, which
        // re-checks it.
        EventTracker.reportToggleLevel2_11(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventTracker.reportToggleLevel2_11(false);
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        // Continues the request immediately without showing any rationale UI.
        request.proceed();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    public void rejectAndFinish() {
        DramaCheckPermissionActivity.this.finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onReject();
        }
    }

    /**
     * Every shown outcome path calls exactly one of these, and always after the activity has
     * finished.
     */
    public interface PermissionCallback {
        void onAllow();

        void onReject();
    }


}
