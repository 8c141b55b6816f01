/*
 * Shows a tip banner pinned to the top of the screen that lets touches pass through to the app
 * underneath, and hands back a shared Runnable that can close it later. show() starts the activity
 * from the application context, passing the message as an extra. onCreate sizes the window, fills
 * in the text and stores a weak reference to itself in the static finisher. Running that finisher
 * finishes whichever instance registered last, and a touch outside the window also finishes it.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import unnamed.AppDialogUtils;
import unnamed.StringDecoder;

public class GZPermissionTipActivity extends Activity {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String EXTRA_TIP_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every show() call returns this one shared finisher, and it tracks only the most recently
     * created activity, so an older instance can no longer be reached through it.
     */
    private static final ActivityFinisher finisher = new ActivityFinisher();

    /**
     * Returns before the activity exists, so running the finisher before onCreate does nothing:
     * activityRef is still null, or it points to an earlier instance.
     */
    public static ActivityFinisher show(String message) {
        Intent intent = new Intent();
        // NEW_TASK is needed because startActivity is called on the application context rather
        // than on an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(AppDialogUtils.getApplication(), GZPermissionTipActivity.class);
        intent.putExtra(EXTRA_TIP_MESSAGE, message);
        AppDialogUtils.getApplication().startActivity(intent);
        return finisher;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The window watches outside touches, so a tap outside arrives as ACTION_OUTSIDE and
        // closes the tip; the event is still passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window takes no touches of its own, so it never blocks the screen beneath it, but it
        // still asks to be told about outside touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Makes the window a full-width strip at the top, only as tall as its content.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.gz_common_permission_statement);
        Intent intent = getIntent();

        String tip = intent.getStringExtra(EXTRA_TIP_MESSAGE);
        // A null or empty message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) findViewById(R.id.text)).setText(tip);
        }
        // Registers this instance with the finisher and replaces any earlier reference.
        finisher.activityRef = new WeakReference<>(GZPermissionTipActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


    public static class ActivityFinisher implements Runnable {

        /**
         * Held weakly so that the static finisher does not keep a destroyed activity alive.
         */
        public WeakReference<Activity> activityRef;

        @Override
        public void run() {
            if (activityRef == null) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.finish();
            // Clearing the reference makes a second run a no-op.
            activityRef.clear();
        }


    }

}
