/*
 * Runs on a thread where Glide may start a request (the main thread) and fetches the image URL as
 * a bitmap. When the bitmap arrives, it is set on one image view of the notification's
 * RemoteViews, and the same notification is posted again under its id so the system redraws it
 * with the picture.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a notification's picture (run on the main thread) and, once it is there, puts it into the
 * notification's custom view and shows the notification again.
 */
public class CustomImageTask implements Runnable {

    private final NotificationHelper2 helper;
    private final Context context;
    private final String imageUrl;
    private final NotificationManager manager;
    private final int notificationId;
    private final Notification notification;
    /**
     * This must be the RemoteViews the notification already uses; changing it only shows once the
     * notification is posted again.
     */
    private final RemoteViews customView;
    private final int imageViewId;

    public CustomImageTask(NotificationHelper2 helper, Context context, String imageUrl, NotificationManager manager,
                           int notificationId, Notification notification, RemoteViews customView, int imageViewId) {
        this.helper = helper;
        // The application context is kept so the Glide request is tied to the application's
        // lifecycle rather than to whatever activity or service created the task.
        this.context = context.getApplicationContext();
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.customView = customView;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                customView.setImageViewBitmap(imageViewId, resource);
                // Posting again with the same id replaces the shown notification instead of adding
                // a second one.
                manager.notify(notificationId, notification);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
