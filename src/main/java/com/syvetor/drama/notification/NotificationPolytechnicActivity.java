/*
 * Handles a tap on a drama notification without showing any UI of its own: onCreate checks the
 * intent action, records the click, starts routing to drama playback, collapses the status bar and
 * finishes. jumpToDramaPagePlay asks DataCenter asynchronously for the newest drama id. The result
 * picks the target drama: that id, else the current drama from either of two getters, else a plain
 * app launch. Because the ARouter postcard is navigated without this activity's context,
 * navigation can still happen after finish() has already run.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ActivityOrientationFixer;
import unnamed.AppDialogUtils;
import unnamed.AppUtils3;
import unnamed.DramaItem;
import unnamed.MainThreadRunner;
import unnamed.NotificationPermissionUtils;
import unnamed.PushEventTracker;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class NotificationPolytechnicActivity extends AppCompatActivity {

    /**
     * Each branch ends in exactly one action: navigate to the play route with a drama id, or
     * launch the app by package name.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestNewestDramaId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String dramaId) {
                if (dramaId != null) {
                    // The drama id and the fixed extras are set on every navigation; example:
                    // newest id "42" is passed as the string extra unchanged.
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The two extra values are only added when no DramaPlayActivity is in the back
                    // stack, so the player can tell a fresh start from returning to an open one.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    MainThreadRunner.runOnMain(postcard::navigation);
                } else {
                    // Fallback when the newest id is null: the first getter is tried before the
                    // second, and the second is consulted only if the first returns null.
                    DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
                    if (dramaItem == null) {
                        dramaItem = DataCenter.Companion.getInstance().getCurrentDrama2();
                    }
                    if (dramaItem != null) {
                        Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId())).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        MainThreadRunner.runOnMain(postcard::navigation);
                    } else {
                        // Reached only when no id and neither current drama is available, so the
                        // tap still opens the app.
                        AppUtils3.launchApp(AppDialogUtils.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // Any other action skips tracking and navigation but still collapses the status bar and
        // finishes below.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews iRemoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            if (iRemoteViews != null) {
                // Click tracking is skipped when the notification management holds no remote
                // views, while routing still proceeds.
                PushEventTracker.trackPushClicked(iRemoteViews.title, iRemoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), iRemoteViews.dramaId);
            }
            // A user who is not logged in is routed immediately.
            if (!ComponentManager.Companion.getInstance().getUserService().isLoggedIn()) {
                jumpToDramaPagePlay();
            } else {
                // A logged-in user is routed only after a login callback reports false, 100 ms
                // later. The callback unregisters itself after its first result, so it fires at
                // most once.
                ComponentManager.Companion.getInstance().getUserService().addLoginCallback(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (!result) {
                            MainThreadRunner.postDelayed(() -> jumpToPlay(), 100L);
                        }
                        ComponentManager.Companion.getInstance().getUserService().removeLoginCallback(this);
                    }

                    private void jumpToPlay() {
                        jumpToDramaPagePlay();
                    }
                });
            }
        }
        // Runs on every path right after the routing has been started, so the activity is gone
        // before the asynchronous navigation completes.
        NotificationPermissionUtils.collapseStatusBar(AppDialogUtils.getApplication());
        finish();
    }
}
