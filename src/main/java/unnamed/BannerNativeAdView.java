/*
 * Supplies NativeAdViewBase with the views of one ad layout, yg_sdk_native_ad_style_no_banner,
 * found by id inside the inherited rootView. Each getter calls findViewById at call time instead
 * of caching, so it returns null whenever that id is absent from rootView's tree. Some roles map
 * to unexpected ids or to no view: the cover image is the ad_tag view, the ad image is the icon
 * view, and getImageView returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerNativeAdView extends NativeAdViewBase {

    public BannerNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getNewsInfoView() {
        long startTime = System.currentTimeMillis();
        // The news-info role is filled by the sub_title text view.
        TextView subTitleView = rootView.findViewById(R.id.sub_title);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178495L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    @Override
    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        ImageView adImage = rootView.findViewById(R.id.icon);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178494L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adImage;
    }

    @Override
    public void initClickHandler() {
        // Sets up no click handling of its own; the body only measures its own duration.
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178494L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns rootView itself, so the banner container is the whole inflated ad view rather
        // than a child inside it.
        ViewGroup viewGroup = rootView;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178495L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView ctaView = rootView.findViewById(R.id.btn);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178494L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // The action container and the action button are the same view, so anything applied to the
        // container also applies to the button.
        View actionView = getActionButton();
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178495L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178494L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178494L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.title);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178494L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Looked up as a plain View, so any view type carrying the close_btn id fills this role.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178495L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178495L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Returns null because this style exposes no view in this role; image views are reachable
        // only through getAdImage and getCoverImage.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> data) {
        long startTime = System.currentTimeMillis();
        // Only delegates to the base implementation; no banner-specific binding is added.
        super.setNativeDate(data);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (elapsed > 1716177178495L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
