/*
 * Maps an interaction ad layout onto AbstractBanner's view hooks by finding each view by id inside
 * rootView. The title, info text, icon, cover tag, close button and action button come from the
 * layout, and the action container is the action button itself. The description and image hooks
 * return null. initClickHandler attaches a BannerImageRender over the banner container with
 * corners taken from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdStyle14 extends AbstractBanner {
    public InteractionAdStyle14(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getNewsInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getAdImage() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void initClickHandler() {
        // The pixel size is passed as the first two corner values, with zero for the last two.
        int corner = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);

        BannerImageRender render = new BannerImageRender(getBannerContainer(), corner, corner, 0,0);
        render.setImageStyle(1);
        attachImageRender(render);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getActionContainer() {
        // Returns the same view as getActionButton, so it is non-null only when the layout
        // contains default_btn.
        return getActionButton();
    }

    @Override
    public ImageView getCoverImage() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_interction_style_14;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    
    /**
     * Not an override; it always returns null.
     */
    public TextView getDescriptionView4() {
        return null;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * Returns null because no description view is looked up for this style.
     */
    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }
}
