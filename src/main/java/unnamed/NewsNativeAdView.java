/*
 * Describes a news-feed style native ad layout for NativeAdViewBase. It names the title,
 * single-image container and close views by id, and returns null for the action button, cover,
 * description and image views it does not have. The whole root view is given as the action
 * container, so the entire ad area serves as the action area. initClickHandler attaches a
 * BannerImageRender built on the single-image container, linking the image drawing to
 * getBannerContainer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdViewBase{
    public NewsNativeAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title comes from the news_title view of this layout.
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    @Override
    public void initClickHandler() {
        long start = System.currentTimeMillis();
        // The render draws into whatever getBannerContainer returns; if news_single_img is absent
        // from the layout, that lookup gives null. The true flag is passed on unchanged.
        attachImageRender(new BannerImageRender(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This single-image container is the only image area this layout exposes.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }
    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate action button exists in this layout; getActionContainer supplies the root
        // view in its place.
        return null;
    }
    @NonNull
    @Override
    public View getActionContainer() {
        long start = System.currentTimeMillis();
        // Returning rootView meets @NonNull without any lookup and makes the whole ad the action
        // area.
        ViewGroup container = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }
    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no cover image in this layout, unlike the countdown style, which uses ad_tag.
        return null;
    }
    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null because this layout shows only a title, with no description text.
        return null;
    }
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The close button uses the same close_btn id as the countdown layout.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null like the cover image and description view, since this layout exposes only its
        // title, single-image container and close button.
        return null;
    }
}
