/*
 * Supplies NativeAdViewBase with the views of the yg_sdk_native_ad_style_2 layout: title,
 * subtitle, icon, discount tag, action button, shake group, cover tag and close button. Each
 * getter looks its view up in rootView on every call instead of caching it, so it sees the current
 * layout and returns null when an id is absent. getActionContainer delegates to getActionButton,
 * so both resolve default_btn. initClickHandler builds a BannerImageRender over the
 * advanced_view_container group and attaches it. Neither logo nor any other extra view is
 * provided: getLogoView returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView extends NativeAdViewBase {

    public NativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getNewsInfoView() {
        final long startTime = System.currentTimeMillis();
        // The subtitle TextView serves as the news/info line here, separate from the discount tag
        // that getDescriptionView returns.
        final TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdImage() {
        final long startTime = System.currentTimeMillis();
        // The icon view is what the base class fills as the ad image.
        final ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initClickHandler() {
        final long startTime = System.currentTimeMillis();
        attachImageRender(new BannerImageRender(this.getBannerContainer()));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // This group is the area the BannerImageRender created in initClickHandler draws into.
        final ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        final long startTime = System.currentTimeMillis();
        final TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        final long startTime = System.currentTimeMillis();
        // Marked nullable: layouts without fl_shake_group make this return null, and callers must
        // handle that.
        final ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        final long startTime = System.currentTimeMillis();
        // Going through getActionButton keeps the action area and the button on the same view; if
        // one lookup changes, the other follows.
        final TextView defaultButton = this.getActionButton();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public ImageView getCoverImage() {
        final long startTime = System.currentTimeMillis();
        // The cover image slot is filled with the ad_tag image, not a large picture.
        final ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        final long startTime = System.currentTimeMillis();
        final int yg_sdk_native_ad_style_2 = R.layout.yg_sdk_native_ad_style_2;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_2;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        // Unlike the interaction layout, this one has a title view, so the base class can bind a
        // title.
        final TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        final View viewById = rootView.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public TextView getDescriptionView() {
        final long startTime = System.currentTimeMillis();
        // The description slot is the discount_tag view, so description text appears as the
        // discount label.
        final TextView textView = (TextView) rootView.findViewById(R.id.discount_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    
    /**
     * No override annotation; it always returns null, so no logo is shown.
     */
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
