/*
 * Binds the views of one native ad layout to the getters that NativeAdViewBase uses, looking each
 * one up by id in rootView on every call rather than caching it. Only the marquee view is kept in
 * a field, because it is hidden at construction and toggled later by setMarqueeVisible. Several
 * slots are left empty by returning null (ad image, news info, logo), and one button view serves
 * as both action button and action container. Banner clicks go to a BannerImageRender built around
 * the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdStyle8Holder extends NativeAdViewBase {

    /**
     * Found once in the constructor, and null when the layout has no adMarqueeView, which is why
     * the constructor checks before hiding it.
     */
    private final View marqueeView;

    public NativeAdStyle8Holder(Context context, ViewGroup group) {
        // rootView comes from the base class and must be ready before the lookup below, so super
        // has to run first.
        super(context, group);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            // Starts hidden so the marquee only appears after setMarqueeVisible(true).
            ViewHelper.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getAdImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // Always null: this layout offers no separate ad image view to the base class.
        return null;
    }

    @Override
    public void initClickHandler() {
        long start = System.currentTimeMillis();
        // The render is bound to the container found at this moment, and getBannerContainer does a
        // fresh lookup, so this must run after the layout is present in rootView.
        setAdListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // Uses the same id as getActionContainer, so the button text and the click target are one
        // view.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Null when the layout lacks fl_shake_group, which the @Nullable annotation signals to
        // callers.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public void setMarqueeVisible(boolean visible) {
        long start = System.currentTimeMillis();
        // The base class updates its own state first; this subclass then shows or hides its extra
        // marquee view to match.
        super.setMarqueeVisible(visible);
        if (visible) {
            ViewHelper.show(marqueeView);
        } else {
            ViewHelper.hide(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        // In this layout the cover image slot is filled by the tag icon view.
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return layout;
    }

    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // Always null; this style shows no news info line.
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description slot is backed by the discount tag view rather than a plain text line.
        TextView textView = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return textView;
    }

    
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178494L)
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return null;
    }
}
