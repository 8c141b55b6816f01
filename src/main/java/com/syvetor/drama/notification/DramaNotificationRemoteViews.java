/*
 * Inflates the custom notification layout and fills it with one drama. loadDrama picks a drama
 * from DataCenter, and bindDrama writes its text into the views and the inherited title, subTitle
 * and dramaId fields, then fetches the cover with Glide. The result callback gets false when no
 * usable drama is found and true as soon as the text is bound. It gets true again once the cover
 * bitmap is set, so callers may post twice per bind. The constructor wires the close button to
 * send a broadcast.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.ResultCallback;
import unnamed.DramaItem;
import unnamed.StringDecoder;
import unnamed.PushEventTracker;
import unnamed.DramaLoadCallback;
import unnamed.DimenResolver;
import unnamed.AppDialogUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    public static final String receiverAction = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Pixel sizes resolved once from dimension resources, used for the cover's corner radius and
     * requested size.
     */
    private final int coverRadius;
    private final int coverWidth;
    private final int coverHeight;
    /**
     * Boxed so that null means the ROM has not been checked yet; bindDrama fills it on first use.
     */
    private Boolean isXiaomi;
    private final Context context;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        Intent intent = new Intent(
            StringDecoder.decode(new byte[]{},
                    new byte[]{})
        );
        Context application = context;
        // The hook and getBroadcast receive the same flag, since 134217728 equals 1 << 27,
        // PendingIntent.FLAG_UPDATE_CURRENT.
        PushAutoTrackHelper.hookIntentGetBroadcast(application, 0, intent, 134217728);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
            application,
            0,
            intent,
            1 << 27
        );
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, application, 0, intent, 1 << 27);
        setOnClickPendingIntent(R.id.close, pendingIntent);
        this.coverRadius = DimenResolver.resolve(R.dimen.gz_dp_5);
        this.coverWidth = DimenResolver.resolve(R.dimen.gz_dp_55);
        this.coverHeight = DimenResolver.resolve(R.dimen.gz_dp_72);
    }

    /**
     * Only the first item is used; a null or empty list, or a null first item, reports false.
     */
    private Unit onDramaListLoaded(ResultCallback<Boolean> callback, List<DramaItem> dramaList) {
        if (dramaList != null && !dramaList.isEmpty()) {
            DramaItem dramaItem = dramaList.get(0);
            if (dramaItem != null) {
                bindDrama(dramaItem, false, callback);
                return null;
            }
        }

        callback.onResult(Boolean.FALSE);
        return null;
    }

    @Override
    public void loadDrama(ResultCallback<Boolean> callback) {
        // Order of preference: getCurrentDrama, bound with isNewUser true; then getCurrentDrama2
        // with false; then an asynchronous getDramaList whose callback object carries this view
        // and the caller's callback.
        DramaItem currentDrama = DataCenter.Companion.getInstance().getCurrentDrama();
        if (currentDrama == null) {
            DramaItem dramaFallback = DataCenter.Companion.getInstance().getCurrentDrama2();
            if (dramaFallback != null) {
                bindDrama(dramaFallback, false, callback);
            } else {
                DataCenter.Companion.getInstance().getDramaList(new DramaLoadCallback(this, callback));
            }
        } else {
            bindDrama(currentDrama, true, callback);
        }
    }

    /**
     * isNewUser only chooses between the fixed subtitle and the subtitle built from the episode
     * number.
     */
    private void bindDrama(DramaItem dramaItem, boolean isNewUser, ResultCallback<Boolean> callback) {
        if (TextUtils.isEmpty(dramaItem.getDramaName())) {
            callback.onResult(Boolean.FALSE);
            return;
        }

        if (this.isXiaomi == null) {
            this.isXiaomi = RomUtils.isXiaomi();
        }

        // On Xiaomi ROMs both padding views get the setter named by the decoded string, called
        // with 8.
        if (this.isXiaomi) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{},
                    new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{},
                    new byte[]{}), 8);
        }

        String dramaName = dramaItem.getDramaName();
        // The full name is kept in title for tracking; only the displayed text is shortened.
        this.title = dramaName;
        String title = dramaName;
        // Shorten long names for display
        if (title.length() > 8) {
            // A name of exactly 8 characters stays whole; a 12-character name shows its first 8
            // characters plus the suffix.
            title = dramaName.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        setTextViewText(R.id.title, title);
        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            // The episode subtitle is a prefix, then getCurrentNo, then a suffix.
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaItem.getCurrentNo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }

        dramaId = dramaItem.localId;
        // Reports success before the cover loads, so the caller can post the text-only
        // notification straight away.
        callback.onResult(Boolean.TRUE);
        String coverUrl = dramaItem.getCoverUrl();
        try {
            // Clears the previous cover so the old image does not sit beside the new text;
            // exceptions are ignored.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception ignored) {
        }

        ((RequestBuilder) Glide.with(AppDialogUtils.getApplication())
            .asBitmap()
            .addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // On failure nothing further is reported: the earlier true stands and the
                    // cover stays empty.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        // Sets the bitmap, then reports true a second time so the caller posts
                        // again with the image; returning false lets Glide finish normally.
                        setImageViewBitmap(R.id.drama_cover, resource);
                    } catch (Exception ignored) {
                    }

                    callback.onResult(Boolean.TRUE);
                    return false;
                }
            })
            .optionalTransform(new RoundedCorners(coverRadius)))
            .load(coverUrl)
            .submit(coverWidth, coverHeight);
        // Received-event tracking runs on every successful bind, right after the cover request is
        // submitted and before the bitmap arrives.
        PushEventTracker.trackPushReceived(this.title, subTitle, dramaId);
    }

    /**
     * Public bridge with a Unit result for Kotlin callers.
     */
    public Unit onDramaListResult(ResultCallback<Boolean> callback, List<DramaItem> dramaList) {
        onDramaListLoaded(callback, dramaList);
        return null;
    }
}
