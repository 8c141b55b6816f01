/*
 * Builds and posts Android notifications, either with the standard layout or with a custom
 * RemoteViews layout that can show a left or right picture. showNotification is the main entry: it
 * resolves an optional sound, substitutes a nickname and a value into the custom title and text,
 * then takes either the custom path (showCustomNotification) or the standard builder path; both
 * use createBuilder and then ensureChannel on Android O and later. notifyWithTag is the entry for
 * callers that bring their own builder; it goes through createOrResetChannel, which deletes and
 * recreates the channel each time. The custom path only recolours text after inflating the
 * system's default notification layout and checking whether its title colour is near black.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {

    private static volatile NotificationHelper2 instance;

    /**
     * Style codes: 1 puts the picture on the right, 2 on the left, 3 drops the large icon on the
     * standard path. Only 1 and 2 route to the custom layout; any other value there hides both
     * pictures.
     */
    private final int rightIconStyle = 1;
    private final int leftIconStyle = 2;
    private final int noIconStyle = 3;

    /**
     * The two sound keys are matched in getSoundUri; the two markers are placeholders replaced in
     * showNotification.
     */
    private final String defaultSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String nameMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String valueMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fetched once from the first context given to getInstance and used by notifyWithTag,
     * createOrResetChannel, cancel and cancelAll. showNotification looks up its own manager from
     * the context it is passed.
     */
    private final NotificationManager notificationManager;

    private NotificationHelper2(@NonNull Context context) {
        // If the lookup returns null, cancel, cancelAll and createOrResetChannel return without
        // doing anything.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a resource URI from a decoded prefix, the package name, a decoded separator and the
     * raw sound's id. Any unmatched key gives null, which means no custom sound. soundKey must not
     * be null, since equals is called on it.
     */
    private Uri getSoundUri(Context context, String soundKey) {
        if (soundKey.equals(defaultSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundKey.equals(goldSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        } else {
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setChannelSound(Uri soundUri, NotificationChannel notificationChannel) {
        // A null URI leaves the channel with its default sound.
        if (soundUri == null) {
            return;
        }
        // The runtime check repeats the annotation's level, so devices below O skip the body
        // instead of calling missing APIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.setSound(soundUri, audioAttributes);
        }
    }

    private boolean shouldUseCustomTextColor(@NonNull Context context) {
        // Custom colours are applied only when the system's default title colour is at least 180
        // away from black, as measured by isColorClose.
        return !isColorClose(Color.BLACK, getDefaultTextColor(context));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showCustomNotification(@NonNull Context context, ChannelConfig channelConfig, int notificationId, PendingIntent intent, String title, String content, int showIconStyle, String largePicUrl, Uri soundUri) {
        boolean isShowImg = false;
        int imgId = 0;
        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        // Title and content go through Html.fromHtml, so markup in them is rendered, not shown as
        // text.
        customView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        customView.setTextViewText(R.id.tv_content, (Html.fromHtml(content)));

        // Besides setting visibility, the chosen case records which ImageView id will receive the
        // picture; it is passed later to CustomImageTask.
        switch (showIconStyle) {
            case rightIconStyle:
                isShowImg = true;
                imgId = R.id.iv_right;
                customView.setViewVisibility(R.id.iv_left, View.GONE);
                customView.setViewVisibility(R.id.iv_right, View.VISIBLE);

                break;
            case leftIconStyle:
                isShowImg = true;
                imgId = R.id.iv_left;
                customView.setViewVisibility(R.id.iv_left, View.VISIBLE);
                customView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                customView.setViewVisibility(R.id.iv_left, View.GONE);
                customView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        // Catching here means a failed colour lookup, or a failure while inflating the default
        // layout, still lets the notification be posted with default colours.
        try {
            if (shouldUseCustomTextColor(context)) {
                customView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                customView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder notificationBuilder = createBuilder(context, intent, soundUri);
        notificationBuilder.setContent(customView);
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The channel has to be attached before build(); on O and later a notification without a
        // valid channel is not shown.
        ensureChannel(channelConfig, soundUri, notificationBuilder, manager);
        Notification notification = notificationBuilder.build();
        // Assigning the field overwrites every flag the builder had set.
        notification.flags = 18;
        // Without a picture slot or a URL, the notification is posted at once. Otherwise
        // everything is handed to CustomImageTask on the main thread, and this method itself never
        // calls notify on that path.
        if (!isShowImg || TextUtils.isEmpty(largePicUrl)) {
            if (manager != null) {
                manager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(manager, notificationId, notification);
            }
        } else {
            MainThreadRunner.post(new CustomImageTask(this, context, largePicUrl, manager, notificationId, notification, customView, imgId));
        }

    }

    /**
     * Walks the view tree breadth-first, using the list as a queue. It returns the colour of the
     * last TextView visited whose colour is not -1, which is opaque white (0xFFFFFFFF). It returns
     * 0 when there is no such TextView.
     */
    private int findTextColor(@NonNull ViewGroup layout) {
        LinkedList<ViewGroup> list = new LinkedList<>();
        list.add(layout);
        int textColor = 0;
        while (list.size() > 0) {
            ViewGroup poll = list.getFirst();
            for (int i = 0; i < poll.getChildCount(); i++) {
                if (poll.getChildAt(i) instanceof ViewGroup) {
                    list.add((ViewGroup) poll.getChildAt(i));
                } else if (poll.getChildAt(i) instanceof TextView) {
                    if (((TextView) poll.getChildAt(i)).getCurrentTextColor() != -1) {
                        textColor = ((TextView) poll.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // remove(poll) removes the first occurrence, which is the head just read, so together
            // with getFirst this acts as a dequeue.
            list.remove(poll);
        }
        return textColor;
    }

    /**
     * 判断两个颜色的相似度是否在可容忍范围内
     *
     * @param baseColor        基础颜色
     * @param compareColor     对比颜色
     * @return true两个颜色相似, false两个颜色相差很多
     */
    private boolean isColorClose(int baseColor, int compareColor) {
        // Forcing full alpha leaves only red, green and blue in the comparison. The result is
        // their Euclidean distance checked against 180. Black against white gives sqrt(3 × 255²) ≈
        // 441.7, so they are not close. Black against (100, 100, 100) gives sqrt(30000) ≈ 173.2,
        // so they are close.
        int alpha = 0xff << 24;
        int baseColorAlpha = baseColor | alpha;
        int compareColorAlpha = compareColor | alpha;

        int baseRed = Color.red(baseColorAlpha);
        int baseGreen = Color.green(baseColorAlpha);
        int baseBlue = Color.blue(baseColorAlpha);

        int compareRed = Color.red(compareColorAlpha);
        int compareGreen = Color.green(compareColorAlpha);
        int compareBlue = Color.blue(compareColorAlpha);

        int diffRed = baseRed - compareRed;
        int diffGreen = baseGreen - compareGreen;
        int diffBlue = baseBlue - compareBlue;

        double diff = Math.sqrt((double) (diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue));
        return diff < 180;
    }

    private int getDefaultTextColor(@NonNull Context context) {
        // A throwaway notification is built only to get the system's default content layout.
        // Android N and later expose it through createContentView; older versions keep it in
        // contentView.
        Notification.Builder tmpBuilder = new Notification.Builder(context);
        Notification notification = tmpBuilder.build();

        RemoteViews views;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            views = tmpBuilder.createContentView();
        } else {
            views = notification.contentView;
        }
        int layoutId = views.getLayoutId();

        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // The platform title view is preferred. Only when it is absent does the tree search in
        // findTextColor supply a colour.
        if (layout.findViewById(android.R.id.title) != null) {
            TextView titleView = (TextView) layout.findViewById(android.R.id.title);
            return titleView.getCurrentTextColor();
        }

        int tolerantColor = findTextColor(layout);

        return tolerantColor;
    }

    /**
     * A channel is created with IMPORTANCE_HIGH and the optional sound on every call, and the
     * existing one is never deleted. The manager argument, not the field, is used.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void ensureChannel(ChannelConfig channelConfig, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    /**
     * Only the context from the first call is used; later contexts are ignored once the instance
     * exists.
     */
    public static NotificationHelper2 getInstance(Context ctx) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(ctx);
                }
            }
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void configureChannel(boolean isForeground, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isForeground) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!isForeground);
            channel.enableVibration(!isForeground);
        }
    }

    private Notification.Builder createBuilder(Context context, PendingIntent intent, Uri soundUri) {
        // One of two small icons is chosen according to DeviceUtils.isAbnormalDevice().
        int drawable = DeviceUtils.isAbnormalDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

        // PRIORITY_MAX and setSound govern behaviour below Android O; from O onward the channel's
        // importance and sound apply instead.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(drawable)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen on
            // Lollipop and later.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    public void notifyWithChannel(int id, ChannelConfig channelConfig, Notification.Builder builder, boolean enable, boolean isForeground) {
        // Same as notifyWithTag with a null tag, so the notification is identified by its id
        // alone.
        notifyWithTag(null, id, channelConfig, builder, enable, isForeground);
    }

    public void notifyWithTag(String tag, int id, ChannelConfig channelConfig, Notification.Builder builder, boolean enable, boolean isForeground) {
        // On O and later the channel is recreated before build(), so the builder carries a channel
        // id that exists at the moment of posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrResetChannel(channelConfig, enable, isForeground);
            builder.setChannelId(channelConfig.channelId);
        }
        Notification notification = builder.build();
        notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createOrResetChannel(ChannelConfig channelConfig, boolean enable, boolean isForeground) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            // A channel's sound and vibration cannot be changed once it exists. An existing
            // channel is therefore deleted and recreated so the foreground or background settings
            // from configureChannel take effect.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                //没有创建过
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isForeground, channel);
                notificationManager.createNotificationChannel(channel);

            } else {
                //已经创建了
                notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isForeground, channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * The custom texts are used only when both customTitle and customContent are non-empty. Styles
     * 1 and 2 then go to the custom layout and return early. Any other style copies the custom
     * texts over title and content and continues on the standard path.
     */
    public void showNotification(Context context, ChannelConfig channelConfig, int notificationId, PendingIntent intent, String title, String content, String customTitle, String customContent, int style, String largeImage, String voiceKey) {
        Uri soundUri = getSoundUri(context, voiceKey);
        if (!TextUtils.isEmpty(customTitle) && !TextUtils.isEmpty(customContent)) {
            String nickname = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The stored user name replaces the decoded default nickname only when it is
            // non-empty.
            String userName = UserSettings.getInstance().getNullableString();
            if (!TextUtils.isEmpty(userName)) {
                nickname = userName;
            }
            String regularVal = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (customTitle.contains(nameMarker)) {
                customTitle = customTitle.replace(nameMarker, nickname);
            }
            if (customTitle.contains(valueMarker)) {
                customTitle = customTitle.replace(valueMarker, regularVal);
            }
            if (customContent.contains(nameMarker)) {
                customContent = customContent.replace(nameMarker, nickname);
            }
            if (customContent.contains(valueMarker)) {
                customContent = customContent.replace(valueMarker, regularVal);
            }

            if (style == rightIconStyle || style == leftIconStyle) {
                showCustomNotification(context, channelConfig, notificationId, intent, customTitle, customContent, style, largeImage, soundUri);
                return;
            }

            title = customTitle;
            content = customContent;
        }
        Notification.Builder builder = createBuilder(context, intent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // The app's launcher bitmap is shown as the large icon for every style except 3.
        if (style != noIconStyle) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(channelConfig, soundUri, builder, manager);
        Notification notification = builder.build();

        // When DeviceUtils.getConnectionType() returns 5, the notification is also marked ongoing;
        // otherwise it only auto-cancels. Either way the builder's flags are overwritten.
        if (DeviceUtils.getConnectionType() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        manager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, notificationId, notification);
    }

    public void cancel(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void createChannel(ChannelConfig config) {
        // Uses the background settings, so the channel gets the default sound, lights and
        // vibration.
        createOrResetChannel(config, true, false);
    }
}
