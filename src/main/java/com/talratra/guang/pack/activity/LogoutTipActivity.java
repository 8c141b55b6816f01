package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

import unnamed.SharedPrefs;

/**
 * Tells the user that the account was logged out by the server; confirming logs out on this device:
 * the app's stored data is cleared and the app's screens are closed.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Activity activity) {
        start((Context) activity);
    }

    /** Logs the user out on this device: clears the stored data and closes every screen. */
    public static void logoutOperating(Activity activity) {
        SharedPrefs.clearAll(activity.getApplicationContext());
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> logoutOperating(this))
                .show();
    }
}
