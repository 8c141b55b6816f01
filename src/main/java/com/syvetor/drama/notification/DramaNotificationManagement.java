/*
 * Drives one custom-view drama notification. On the first show call the singleton registers a
 * broadcast receiver, builds one Notification.Builder and prepares two channel configs. After
 * that, each sound or vibrate refresh asks the remote views to bind a drama and, on success, posts
 * the shared builder under a fixed tag and id. The public on*Result methods are group-test
 * callbacks that gate those refreshes: code 2 or a canary channel skips all work. The load*Data
 * methods pass listeners, some holding this manager, to DataCenter.getDramaSourceType.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.ResultCallback;
import unnamed.NotificationPermissionUtils;
import unnamed.StringDecoder;
import unnamed.PushEventTracker;
import unnamed.MainThreadRunner;
import unnamed.DefaultDataListener;
import unnamed.ListDataListener;
import unnamed.AppDialogUtils;
import unnamed.SplashConfig;
import unnamed.UserSettings;
import unnamed.NotificationHelper2;
import unnamed.DramaDataListener;
import unnamed.PageDataListener;
import unnamed.ChannelConfig;

public class DramaNotificationManagement {
    public static final String notificationAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String channelId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String fallbackChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String legacyChannelId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String notificationTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String notificationTag = SplashConfig.NOTIFICATION_TAG;
    /**
     * Requires the tag to parse as a decimal int, otherwise class initialisation throws
     * NumberFormatException; for a tag of "7" the id is 100007.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(DramaNotificationManagement.notificationTag) + 100000;
    /**
     * The comparison is strict, so a rebuild happens only once refreshCount has reached 11.
     */
    private static final int RECREATE_THRESHOLD = 10;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile DramaNotificationManagement instance;
    /**
     * Created or reset in showNotification, and used as the channel config for the vibrate-only
     * post in showWithVibrate.
     */
    private final ChannelConfig soundRequest = new ChannelConfig(
        StringDecoder.decode(new byte[]{},
                new byte[]{}),
        StringDecoder.decode(new byte[]{},
                new byte[]{})
    );
    /**
     * Created or reset in showNotification, and used as the channel config for the post in
     * showWithSound.
     */
    private final ChannelConfig vibrateRequest = new ChannelConfig(
        StringDecoder.decode(new byte[]{},
                new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    /**
     * Replaced by rebuildRemoteViews; read by requestDramaData and by the receiver for click
     * tracking.
     */
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Built once in showNotification and reused for every post, so settings from one refresh carry
     * into the next unless overwritten.
     */
    private Notification.Builder builder;
    /**
     * Counts successful bind callbacks, not refresh calls: a bind whose cover loads reports
     * success twice, so it adds two.
     */
    private int refreshCount;
    /**
     * Guards showNotification so the receiver is registered and the builder built only on the
     * first call.
     */
    private boolean receiverRegistered = false;

    private DramaNotificationManagement() {}

    /**
     * Later calls return at once, which is why both refresh paths can call it every time.
     */
    public void showNotification() {
        if (this.receiverRegistered) {
            return;
        }
        this.receiverRegistered = true;
        DramaNotificationManagement.RouterBroadcastReceiver routerBroadcastReceiver = new DramaNotificationManagement.RouterBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DramaNotificationManagement.notificationAction);
        intentFilter.addAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // RECEIVER_NOT_EXPORTED exists from API 33; it keeps other apps from delivering these
        // actions to the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            AppDialogUtils.getApplication().registerReceiver(routerBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppDialogUtils.getApplication().registerReceiver(routerBroadcastReceiver, intentFilter);
        }
        Intent destIntent = new Intent(DramaNotificationManagement.notificationAction);
        destIntent.setClass(AppDialogUtils.getApplication(), NotificationPolytechnicActivity.class);
        Application context = AppDialogUtils.getApplication();
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so a later request with code 0 and an
        // equal intent reuses the pending intent and replaces its extras. The tracking hooks get
        // the same arguments as the real call.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, destIntent, 134217728);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, destIntent, 134217728);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 0, destIntent, 134217728);
        // setPriority(1) is PRIORITY_HIGH; the second setDefaults call replaces the value set by
        // the first.
        this.builder = new Notification.Builder(AppDialogUtils.getApplication()).setDefaults(8).setSmallIcon(R.drawable.business_app_icon_small).setWhen(System.currentTimeMillis()).setShowWhen(false).setPriority(1).setCategory(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);
        // Needs this.builder, so it must run after the builder is assigned above.
        rebuildRemoteViews();
        NotificationHelper2.getInstance(AppDialogUtils.getApplication()).createOrResetChannel(this.soundRequest, true, true);
        NotificationHelper2.getInstance(AppDialogUtils.getApplication()).createOrResetChannel(this.vibrateRequest, true, false);
    }

    /**
     * Swaps in a fresh DramaNotificationRemoteViews and reattaches it as the builder's content.
     * VISIBILITY_PRIVATE hides the content on a secure lock screen from API 21.
     */
    private void rebuildRemoteViews() {
        this.remoteViews = new DramaNotificationRemoteViews(AppDialogUtils.getApplication());
        if (Build.VERSION.SDK_INT >= 21) {
            this.builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        this.builder.setContent(this.remoteViews);
    }

    /**
     * With no remote views the callback is never invoked, so nothing is posted.
     */
    private void requestDramaData(ResultCallback<Boolean> runnable) {
        if (this.remoteViews != null) {
            this.remoteViews.loadDrama(runnable);
        }
    }

    private void showWithSound() {
        if (!UserSettings.getInstance().canUseFeature()) {
            return;
        }

        // Performs first-time setup; without it builder and remoteViews would still be null below.
        showNotification();

        // Recreate the remote views after too many updates
        if (refreshCount > RECREATE_THRESHOLD) {
            // Example: after 11 successful callbacks refreshCount is 11, so the next refresh drops
            // the old views, zeroes the counter and binds into new ones.
            remoteViews = null;
            refreshCount = 0;
            rebuildRemoteViews();
        }

        requestDramaData(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // Hands the builder update to MainThreadRunner.post, whereas the vibrate path runs
                // it directly inside the callback.
                MainThreadRunner.post(() -> {
                    playSound(success);
                });
            }

            private void playSound(Boolean success) {
                if (!success) {
                    return;
                }

                refreshCount++;
                // Sets the default notification sound with an empty vibration pattern, then posts
                // using vibrateRequest with flags true and false.
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                builder.setVibrate(new long[]{});
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppDialogUtils.getApplication()).notifyWithTag(notificationTag, NOTIFICATION_ID, vibrateRequest, builder, true, false);
            }
        });
    }

    private void showWithVibrate() {
        if (!UserSettings.getInstance().canUseFeature()) {
            return;
        }

        showNotification();

        // Recreate the remote views after too many updates
        if (refreshCount > RECREATE_THRESHOLD) {
            remoteViews = null;
            refreshCount = 0;
            rebuildRemoteViews();
        }

        requestDramaData(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // A false result, from an unnamed drama or an empty list, posts nothing and leaves
                // refreshCount unchanged.
                if (!success) {
                    return;
                }

                refreshCount++;
                builder.setVibrate(new long[]{});
                // Clears any sound left on the shared builder by an earlier sound refresh.
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppDialogUtils.getApplication()).notifyWithTag(notificationTag, NOTIFICATION_ID, soundRequest, builder, false, true);
            }
        });
    }

    /**
     * The unsynchronised read is cheap once the instance is set; the second check inside the lock
     * stops two threads from both constructing.
     */
    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }

        return instance;
    }

    public void loadDefaultData() {
        DataCenter.Companion.getInstance().getDramaSourceType(DefaultDataListener.INSTANCE);
    }

    public void loadCoverData() {
        DataCenter.Companion.getInstance().getDramaSourceType(new DramaDataListener(this));
    }

    public void loadPageData() {
        DataCenter.Companion.getInstance().getDramaSourceType(new PageDataListener(this));
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Looks for a posted notification with this tag and id. On API 26 and above its channel must
     * also be channelId or legacyChannelId; older devices skip the channel test.
     */
    private static boolean hasActiveNotification() {
        StatusBarNotification[] activeNotifications = ((NotificationManager) AppDialogUtils.getApplication().getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getActiveNotifications();
        for (StatusBarNotification statusBarNotification : activeNotifications) {
            boolean tagMatch = TextUtils.equals(statusBarNotification.getTag(), notificationTag);
            boolean idMatch = statusBarNotification.getId() == NOTIFICATION_ID;
            boolean channelMatch = true;
            if (Build.VERSION.SDK_INT >= 26) {
                channelMatch = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), channelId);
                if (!channelMatch) {
                    channelMatch = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), legacyChannelId);
                }
            }

            if (tagMatch && idMatch && channelMatch) {
                return true;
            }
        }

        return false;
    }

    public void loadListData() {
        DataCenter.Companion.getInstance().getDramaSourceType(new ListDataListener(this));
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports every broadcast to the tracking helper before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                // Only the action compared here is handled; any other registered action falls
                // through with no effect.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
                    // Click tracking uses the title, subtitle and id the current views last bound,
                    // and is skipped if no views exist yet.
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (remoteViews != null) {
                        PushEventTracker.trackPushClicked(remoteViews.title, remoteViews.subTitle, StringDecoder.decode(new byte[]{},
                                new byte[]{}), remoteViews.dramaId);
                    }

                    // Reloads through DefaultDataListener whether or not tracking ran, then
                    // collapses the status bar.
                    DramaNotificationManagement.getInstance().loadDefaultData();
                    NotificationPermissionUtils.collapseStatusBar(AppDialogUtils.getApplication());
                }
            }
        }
    }

    /**
     * Refreshes with vibration only when the notification is already showing, so this gate never
     * posts a new one.
     */
    private Unit onActiveCheckResult(Integer groupCode) {
        if (groupCode == 2) {
            return null;
        }

        if (UserGroupTestManager.Companion.getInstance().isCanaryChannel()) {
            return null;
        }

        if (hasActiveNotification()) {
            showWithVibrate();
        }

        return null;
    }

    private Unit onVibrateGroupResult(Integer groupCode) {
        if (groupCode == 2) {
            return null;
        }

        if (UserGroupTestManager.Companion.getInstance().isCanaryChannel()) {
            return null;
        }

        showWithVibrate();
        return null;
    }

    private Unit onSoundGroupResult(Integer groupCode) {
        if (groupCode == 2) {
            return null;
        }

        if (UserGroupTestManager.Companion.getInstance().isCanaryChannel()) {
            return null;
        }

        showWithSound();
        return null;
    }

    /**
     * Static, unlike the other gates: instead of refreshing, it cancels the notification by tag
     * and id.
     */
    public static Unit onChannelTestResult(Integer groupCode) {
        if (groupCode == 2) {
            return null;
        }

        if (UserGroupTestManager.Companion.getInstance().isCanaryChannel()) {
            return null;
        }

        NotificationHelper2.getInstance(AppDialogUtils.getApplication()).cancel(notificationTag, NOTIFICATION_ID);
        return null;
    }

    /**
     * Public entry points returning Unit for Kotlin callers; each delegates to the matching
     * private gate.
     */
    public Unit onNotifyResult(Integer result) {
        return onActiveCheckResult(result);
    }

    public Unit onSoundResult(Integer result) {
        return onSoundGroupResult(result);
    }

    public Unit onVibrateResult(Integer result) {
        return onVibrateGroupResult(result);
    }
}
