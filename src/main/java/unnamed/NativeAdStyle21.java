/*
 * A NativeAdViewBase subclass for a native ad layout that maps only three slots to views: news
 * info, banner container and action button. The action button doubles as the action container, and
 * initClickHandler attaches a BannerImageRender to the banner container. The title, ad image,
 * cover, close and logo slots all return null, so callers get no view for them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle21 extends NativeAdViewBase {
    /**
     * Only forwards to the superclass; views are not cached, and each getter searches rootView on
     * every call.
     */
    public NativeAdStyle21(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * The news-info slot uses the view with id sceneadsdk_default_ad_title, while getTitleView
     * returns null, so that view is reached only through this slot.
     */
    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout has no separate ad image, so the slot is always null.
     */
    @Override
    public ImageView getAdImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Despite the name, this only wraps the container from getBannerContainer in a
     * BannerImageRender and passes it to attachImageRender; a missing news_single_img would hand
     * the renderer null.
     */
    @Override
    public void initClickHandler() {
        long start = System.currentTimeMillis();
        attachImageRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @NonNull View getActionContainer() {
        long start = System.currentTimeMillis();
        TextView view = getActionButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The ids news_single_img, default_btn and sceneadsdk_default_ad_title must exist in this
        // layout for their getters to return views.
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This style has no close view, so callers get null here, as they do for cover, title and
     * logo.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
