/*
 * Binds a native ad layout to NativeAdViewBase. getLayoutRes picks the layout, each getter looks
 * up its view in rootView by id, and initClickHandler attaches a banner image renderer to the
 * image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * 原生广告样式：大图 + 图标、标题、描述、按钮，角标与关闭按钮
 */
public class NativeAdStyle28 extends NativeAdViewBase {
    public NativeAdStyle28(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Each getter calls findViewById on every call and caches nothing, so rootView must be
        // inflated before any getter runs.
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getNewsInfoView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getAdImage() {
        // Here the icon's id is tv_ad_icon, whereas the other style's layout uses iv_ad_icon.
        return rootView.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public ImageView getCoverImage() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void initClickHandler() {
        // The container is looked up again here, so the renderer draws into the fl_ad_img view.
        attachImageRender(new BannerImageRender(getBannerContainer()));
    }
}
