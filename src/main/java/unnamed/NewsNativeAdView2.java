/*
 * Builds a native ad view on layout yg_sdk_native_ad_style_4 for the NativeAdViewBase base class.
 * The getters hand the base class views found in rootView (title, info text, close button) and
 * return null for the cover image, banner container, icon and sponsor text. setNativeDate first
 * runs the base binding. It then fills a strip of image views from the ad's image URLs, loading
 * them through Universal Image Loader. If there are no URLs, it hides the strip.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsNativeAdView2 extends NativeAdViewBase {

    public NewsNativeAdView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutRes() {

        long startTime = System.currentTimeMillis();

        // The getters below look up the ids news_title, news_info, close_btn and
        // multiple_img_container in this layout. If one of those ids is renamed or removed,
        // findViewById returns null for it.
        int ret = R.layout.yg_sdk_native_ad_style_4;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();

        TextView ret = rootView.findViewById(R.id.news_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public TextView getNewsInfoView() {

        long startTime = System.currentTimeMillis();

        TextView ret = rootView.findViewById(R.id.news_info);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    
    public TextView getSponsorView() {

        long startTime = System.currentTimeMillis();

        TextView ret = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public ImageView getCoverImage() {

        long startTime = System.currentTimeMillis();

        // Returning null signals that this layout has no single cover image. Its pictures are
        // shown through the multiple-image container filled in setNativeDate.
        ImageView ret = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();

        // Returns null because this style has no banner container.
        ViewGroup ret = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();

        // Returns null because this style has no icon view.
        ImageView ret = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public View getCloseView() {

        long startTime = System.currentTimeMillis();

        View ret = rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @NonNull
    @Override
    public View getAdView() {

        long startTime = System.currentTimeMillis();

        // The whole layout held in rootView is the ad view. Because of the @NonNull contract,
        // rootView must already be set when this is called.
        View ret = rootView;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeAdData) {

        long startTime = System.currentTimeMillis();

        // The base binding runs first. The strip lookup then tolerates layouts that lack
        // multiple_img_container.
        super.setNativeDate(nativeAdData);
        LinearLayout multipleImgContainer = rootView.findViewById(R.id.multiple_img_container);
        if (multipleImgContainer != null) {
            fillImageViews(multipleImgContainer, nativeAdData.getImageUrls());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows up to min(URLs, children) images. With 5 URLs and 3 child views, children 0 to 2 load
     * URLs 0 to 2. With 1 URL and 3 children, only child 0 is loaded and shown, and children 1 and
     * 2 keep whatever visibility they already had.
     */
    private void fillImageViews(LinearLayout multipleImgContainer, List<String> imageUrls) {

        long startTime = System.currentTimeMillis();

        if (imageUrls != null && !imageUrls.isEmpty()) {
            int min = Math.min(imageUrls.size(), multipleImgContainer.getChildCount());
            for (int i = 0; i < min; i++) {
                // This cast assumes every child of the container is an ImageView. A child of any
                // other type throws ClassCastException.
                ImageView currentImageIconView = (ImageView) multipleImgContainer.getChildAt(i);
                if (i < multipleImgContainer.getChildCount()) {
                    ViewHelper.show(currentImageIconView);
                    // The image is loaded through the shared Universal Image Loader instance,
                    // using the display settings from ImageLoaderHelper.
                    ImageLoader.getInstance().displayImage(imageUrls.get(i), currentImageIconView, ImageLoaderHelper.getImageLoaderConfig());
                } else {
                    currentImageIconView.setVisibility(View.INVISIBLE);
                }
            }
            // The container is made visible only after its children are set up.
            ViewHelper.show(multipleImgContainer);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178493L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // A null or empty URL list hides the whole strip, for example for an ad with text only.
        ViewHelper.hide(multipleImgContainer);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
