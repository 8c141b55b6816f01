/*
 * Binds a banner-style native ad to the views of one layout by answering the base class's view
 * queries with lookups in rootView. The constructor styles the marquee view if the layout has one,
 * and render shows it after the base rendering. Each getter searches rootView on every call
 * without caching, and a cast fails if the layout's view type differs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdBanner extends NativeAdViewBase {
    private final View adMarqueeView;

    public NativeAdBanner(Context context, ViewGroup parent) {
        super(context, parent);
        // rootView is read right after super returns, so it must be ready by then; the marquee is
        // optional.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public void render(boolean skipPre) {
        super.render(skipPre);
        ViewHelper.show(adMarqueeView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getNewsInfoView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_desc);
    }

    @NonNull
    @Override
    public View getActionContainer() {
        // The action container and the action button are the same view.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    
    public ImageView getLogoView() {
        // This layout has no logo, so null is returned.
        return null;
    }

    @Override
    public ImageView getAdImage() {
        // The ad image comes from the view with the icon id.
        return (ImageView) rootView.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public void initClickHandler() {
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getCoverImage() {
        // The cover image is the view with the tag id.
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }
}
