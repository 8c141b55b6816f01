/*
 * Gives NativeAdViewBase the layout and child views for a single-image news ad. The news info,
 * title, action button and banner container are children of rootView found by id, so rootView must
 * already hold the layout from getLayoutRes. The image view, cover image and close view always
 * return null, so callers get no close control or cover from this layout. initClickHandler binds a
 * banner image renderer to the news_single_img group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends NativeAdViewBase {

    public NewsSingleImageAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        TextView r = (TextView) rootView.findViewById(R.id.news_info);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public void initClickHandler() {
        long start = System.currentTimeMillis();
        // Unlike the locker style, passes true as the renderer's second argument. The container is
        // looked up now, so rootView must already be inflated.
        attachImageRender(new BannerImageRender(getBannerContainer(), true));
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner container is the news_single_img view, which must be a ViewGroup for the cast
        // to work.
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always null, because this layout has no separate image view.
        return null;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // The action button is the tv_btn TextView.
        TextView r = (TextView) rootView.findViewById(R.id.tv_btn);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public @NonNull View getActionContainer() {
        long start = System.currentTimeMillis();
        // Same view as getActionButton, so if tv_btn is missing this returns null despite the
        // NonNull annotation.
        View r = getActionButton();
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always null, because this layout has no cover image.
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // This layout must contain news_info, news_single_img, tv_btn and news_title, or the
        // matching getters return null.
        int r = R.layout.yg_sdk_native_ad_style_12;
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }


    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView r = (TextView) rootView.findViewById(R.id.news_title);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177178487L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always null, so any code that wires a close handler must skip this view.
        return null;
    }
}
