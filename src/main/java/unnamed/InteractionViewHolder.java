/*
 * Supplies the views for a native interstitial ad layout. getLayoutRes names the layout, and each
 * getter looks up its view by id in rootView on every call without caching. setNativeDate runs the
 * base binding first and then loads the ad image into the banner_2 view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏原生广告样式4的视图
 */
public class InteractionViewHolder extends AbstractBanner {

    public InteractionViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        return (TextView) rootView.findViewById(R.id.des);
    }

    @Override
    public ImageView getAdImage() {
        return (ImageView) rootView.findViewById(R.id.little_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) rootView.findViewById(R.id.btn);
    }

    
    public int getImageStyle() {
        // 图片样式类型
        return 1;
    }

    /**
     * This returns the same R.id.btn view as getActionButton, so the action container is the
     * button itself.
     */
    @Override
    public @NonNull
    View getActionContainer() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public ImageView getCoverImage() {
        // The cover image getter returns the ad-tag view rather than the main picture, which comes
        // from getImageView.
        return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.title);
    }

    
    /**
     * This returns the countdown text view of the layout.
     */
    public TextView findIndicatorView() {
        return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) rootView.findViewById(R.id.banner_2);
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeData) {
        super.setNativeDate(nativeData);
        ImageView b = getImageView();
        // findViewById returns null when the view is missing from the layout, and in that case the
        // image binding is skipped.
        if (b != null) {
            new AdImageBinder(b).bindData(nativeData);
        }
    }
}
