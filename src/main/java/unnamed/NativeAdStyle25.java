/*
 * Maps a native ad layout onto NativeAdViewBase's view hooks by finding views by id inside
 * rootView. The action, info and logo hooks return null, and the whole rootView serves as the
 * content container. initClickHandler attaches a BannerImageRender built with one corner value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle25 extends NativeAdViewBase {
    public NativeAdStyle25(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public void initClickHandler() {
        int corner = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Uses the single-corner constructor with the dimension's pixel size.
        BannerImageRender render = new BannerImageRender(getBannerContainer(), corner);
        attachImageRender(render);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @NonNull
    
    public View getContentContainer() {
        // The whole root view is the content container, so it is non-null whenever rootView is
        // set.
        return rootView;
    }

    @Override
    public ImageView getCoverImage() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_25;
    }

    @Override
    public TextView getNewsInfoView() {
        return null;
    }

    @Override
    public View getActionContainer() {
        // The action area is the iv_btn view, even though getActionButton returns null.
        return rootView.findViewById(R.id.iv_btn);
    }

    
    public ImageView getLogoView() {
        return null;
    }
}
