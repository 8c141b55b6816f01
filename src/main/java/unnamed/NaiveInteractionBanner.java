/*
 * Supplies the view lookups for an interaction-style ad banner built on the layout
 * yg_sdk_interction_style_1, with each getter resolving one child of rootView by id; getAdImage
 * and getLogoView return null. initClickHandler installs an ImageStripBinder built from the
 * big-image container and the little-image strip, and that binder picks which of the two to fill
 * each time an ad is bound. An ad with two or more image URLs gets up to three cropped thumbnails
 * in the strip. Any other ad is handed to a BannerImageRender in style 1, which fills the
 * big-image container.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NaiveInteractionBanner extends AbstractBanner {

    /**
     * Upper bound on thumbnails in the strip: URLs past the third are ignored, so an ad with five
     * URLs still produces at most three images.
     */
    private static final int maxImages = 3;

    public NaiveInteractionBanner(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getNewsInfoView() {
        long startTime = System.currentTimeMillis();
        // The cast needs the view with this id in the layout to be a TextView, otherwise the call
        // throws ClassCastException.
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getAdImage() {
        // This layout exposes no separate ad image, so the method returns null on every call and
        // callers must cope with a missing view.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void initClickHandler() {
        long startTime = System.currentTimeMillis();
        // Both containers are looked up once here and kept by the binder, so every later bindData
        // call draws into these exact views rather than doing fresh lookups.
        setAdListener(new ImageStripBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById is generic, so the ViewGroup type comes from inference; a view with this id
        // that is not a ViewGroup fails with ClassCastException here.
        ViewGroup view = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // The method is declared @NonNull, but findViewById yields null when no view has this id,
        // so the layout has to contain interction_title_img.
        View view = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView findIndicatorView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    
    /**
     * Returns null on every call, so this banner supplies no logo view.
     */
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    /**
     * 图片条带广告
     */
    public static class ImageStripBinder extends FloatValueHolder {

        /**
         * Target of the single-image path, which BannerImageRender fills.
         */
        private ViewGroup bannerContainer;
        /**
         * Horizontal strip used by the multi-image path; if it is null, that path draws nothing.
         */
        private LinearLayout imageContainer;
        /**
         * Display options are fetched once per binder and reused for every thumbnail request.
         */
        private DisplayImageOptions imageOptions = ImageLoaderHelper.getImageLoaderConfig();

        public ImageStripBinder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        @Override
        public void bindData(NativeAdController<?> ad) {
            long startTime = System.currentTimeMillis();
            // A null ad leaves both containers untouched. Routing uses size > 1, so a null list or
            // a single URL goes to the big image and two or more URLs go to the strip; for
            // example, three URLs fill the strip and one URL fills the big image.
            if (ad != null) {
                List<String> imageUrls = ad.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 1) {
                    renderMultipleImages(ad);
                } else {
                    renderSingleImage(ad);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Rebuilds the strip from scratch on each call, with one ImageView for each non-empty URL
         * among the first maxImages entries.
         */
        private void renderMultipleImages(NativeAdController<?> ad) {
            long startTime = System.currentTimeMillis();
            if (imageContainer == null)  {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Dropping the earlier thumbnails keeps repeated bindings from piling up views in the
            // strip.
            imageContainer.removeAllViews();// 清除容器
            List<String> imageUrls = ad.getImageUrls();
            // With five URLs this is min(5, 3) = 3, and with two URLs it is 2.
            int imageCount = Math.min(imageUrls.size(), maxImages); // 要加载的图片数量
            for (int index = 0; index < imageCount; index++) {
                String imageUrl = imageUrls.get(index);
                // Null or empty entries are skipped without pulling in later URLs: for a, empty,
                // b, c the count stays 3, so only a and b are shown and c is never reached.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);// 设置图片填充方式
                    imageView.setBackgroundColor(
                            imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    imageContainer.addView(imageView);// 将 ImageView 添加到容器中
                    // The params are read after addView because adding a child without params
                    // gives it default ones from the LinearLayout; the cast holds because
                    // imageContainer is a LinearLayout.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104 sp wide converted to pixels and fills the strip's
                    // height, with 2.5 sp of margin before it and 2 sp after it.
                    lp.width = DensityUtils2.spToPx(104.0F);
                    lp.setMargins(DensityUtils2.spToPx(2.5f), 0, DensityUtils2.spToPx(2.0F), 0);
                    imageView.setLayoutParams(lp);
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions);// 加载图片
                }
            }
            ViewHelper.show(imageContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void renderSingleImage(NativeAdController<?> ad) {
            long startTime = System.currentTimeMillis();
            // A fresh BannerImageRender in style 1 is created on each bind and does all the
            // drawing; this path never touches the strip.
            BannerImageRender imageRender = new BannerImageRender(bannerContainer);
            imageRender.setImageStyle(1);
            imageRender.bindData(ad);
            ViewHelper.show(bannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178481L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
