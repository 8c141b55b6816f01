/*
 * Shows a download as a system notification and keeps it updated. createNotifier returns a
 * NotificationListener, whose constructor posts the notification under a random id. Progress
 * callbacks change the builder's progress bar and post again under that same id. Success or error
 * removes the notification, and success then passes the top activity to the controller's
 * downloader. Each post is also reported to PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends NotificationFactory {

  /**
   * Decoded once when the class loads; createConfig pairs these two values into a ChannelConfig.
   */
  public static final String channelId   = StringDecoder.decode(new byte[] { },
                                                                new byte[] { });
  public static final String channelName = StringDecoder.decode(new byte[] { },
                                                                new byte[] { });

  @Override
  public DownloadListener createNotifier(final CacheKey cacheKey,
                                         final Activity activity) {
    return new NotificationListener(activity);
  }

  public static ChannelConfig createConfig() {
    return new ChannelConfig(channelId,
                             channelName);
  }

  /**
   * Not static, so it can reach the enclosing factory's controller in onSuccess.
   */
  public class NotificationListener implements DownloadListener {

    /**
     * Highest percentage shown so far; starts at 0 and is only raised in onDownloadProgress.
     */
    public int                  progress;
    public NotificationManager  manager;
    public Notification.Builder builder;
    /**
     * Used by every notify and cancel call, so all updates replace one notification instead of
     * adding new ones.
     */
    public int                  notificationId;

    public NotificationListener(final Activity activity) {
      manager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[] { },
                                                                                     new byte[] { }));

      final int smallIcon = DeviceUtils.isAbnormalDevice()
                            ? R.drawable.business_app_icon_small
                            : R.drawable.business_app_icon_small_white;

      // The zero vibration pattern, zeroed lights and null sound keep updates silent; auto-cancel
      // is off so a tap does not remove the notification.
      builder = new Notification.Builder(activity).setDefaults(8)
                                                  .setContentTitle(AppUtils3.getAppLabel(activity,
                                                                                         activity.getPackageName()))
                                                  .setContentText(StringDecoder.decode(new byte[] { },
                                                                                       new byte[] { }))
                                                  .setSmallIcon(smallIcon)
                                                  .setWhen(System.currentTimeMillis())
                                                  .setShowWhen(true).setVibrate(new long[] { 0 })
                                                  .setLights(0,
                                                             0,
                                                             0).setSound(null)
                                                  .setAutoCancel(false);

      // From Android O a notification needs a channel to be shown, so one is created with sound
      // and vibration cleared and the builder is bound to it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        final NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[] { },
                                                                                         new byte[] { }),
                                                                    StringDecoder.decode(new byte[] { },
                                                                                         new byte[] { }),
                                                                    NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null,
                         null);
        channel.setVibrationPattern(new long[] { });
        manager.createNotificationChannel(channel);
        builder.setChannelId(StringDecoder.decode(new byte[] { },
                                                  new byte[] { }));
      }

      final Notification notification = builder.build();

      // The flags are set after build() and replace whatever flags the builder produced; the
      // ongoing flag is added only when the connection type is 5.
      if (DeviceUtils.getConnectionType() == 5) {
        notification.flags = (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT);
      } else {
        notification.flags = Notification.FLAG_AUTO_CANCEL;
      }

      // Random per listener, so downloads running at the same time get separate notifications.
      notificationId = Math.abs(UUID.randomUUID()
                                    .hashCode());
      manager.notify(notificationId,
                     notification);
      PushAutoTrackHelper.onNotify(manager,
                                   notificationId,
                                   notification);
    }

    @Override
    public void onSuccess(final File apkFile) {
      // The notification is removed before the downloader is told the download is done.
      manager.cancel(notificationId);
      controller.getDownloader()
                .onDownloaded(ActivityUtils.getTopActivity());
    }

    @Override
    public void onError(final Throwable error) {
      manager.cancel(notificationId);
    }

    /**
     * Posts the builder's current state again without changing the progress.
     */
    @Override
    public void refreshNotification() {
      final Notification notification = builder.build();
      manager.notify(notificationId,
                     notification);
      PushAutoTrackHelper.onNotify(manager,
                                   notificationId,
                                   notification);
    }

    @Override
    public void onDownloadProgress(final long completed,
                                   final long total) {
      // The float factor avoids integer division, e.g. 512 of 2048 gives 0.25 * 100 = 25. A total
      // of zero gives Infinity, which casts to Integer.MAX_VALUE, or NaN, which casts to 0.
      final int currentProgress = (int) (1.0f * completed / total * 100);

      // Only a higher percentage is posted, so there are at most about 100 posts per download and
      // backward progress is ignored.
      if (progress < currentProgress) {
        progress = currentProgress;
        builder.setProgress(100,
                            currentProgress,
                            false);
        final Notification notification = builder.build();
        manager.notify(notificationId,
                       notification);
        PushAutoTrackHelper.onNotify(manager,
                                     notificationId,
                                     notification);
      }
    }
  }
}
