/*
 * Gives NativeAdViewBase the layout and child views it needs to show a native ad in a locker
 * style. Every getter except getLayoutRes and getImageView looks up a child of rootView by id, so
 * rootView must already hold the layout from getLayoutRes when they run. The action button also
 * serves as the action container. initClickHandler binds a banner image renderer to the banner
 * container. getImageView returns null because this layout has no separate image view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerStyleAdView extends NativeAdViewBase {

    public LockerStyleAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        // News info text comes from the view with id des, and title text from the one with id
        // title.
        TextView r = (TextView) rootView.findViewById(R.id.des);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public ImageView getAdImage() {
        long start = System.currentTimeMillis();
        // The ad image is the icon ImageView, not the banner container.
        ImageView r = (ImageView) rootView.findViewById(R.id.icon);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView r = (TextView) rootView.findViewById(R.id.title);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public void initClickHandler() {
        long start = System.currentTimeMillis();
        // Looks up the banner container at this point, so rootView must already be inflated. If it
        // is not, the renderer gets a null container.
        attachImageRender(new BannerImageRender(getBannerContainer()));
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Cast to ViewGroup, so the banner_container view in the layout must be a ViewGroup or
        // this throws ClassCastException.
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView r = (TextView) rootView.findViewById(R.id.btn);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public @NonNull View getActionContainer() {
        long start = System.currentTimeMillis();
        // Returns the same view as getActionButton, so the button is the only action target. If
        // the btn id is missing, this returns null despite the NonNull annotation.
        View r = getActionButton();
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        // The cover image is the ad_tag view, and it must be an ImageView for the cast to work.
        ImageView r = (ImageView) rootView.findViewById(R.id.ad_tag);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // This layout must contain each id the getters look up: des, icon, title,
        // banner_container, btn, ad_tag and close_btn. A missing id makes its getter return null.
        int r = R.layout.yg_sdk_native_ad_style_locker2;
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Not cast, so close_btn can be any kind of View.
        View r = rootView.findViewById(R.id.close_btn);
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177178494L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always null, so callers must handle a missing image view.
        return null;
    }
}
