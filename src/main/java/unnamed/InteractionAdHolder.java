/*
 * Binds the ad layout yg_sdk_interction_style_3 to the slots that AbstractBanner asks for: the
 * layout resource, an image style value and each child view. Every view getter looks its view up
 * by id in the inherited rootView. rootView must be non-null when a getter runs, or the lookup
 * throws NullPointerException, and an id absent from the inflated tree yields null. The action
 * container and the action button resolve to the same btn view, and the icon slot has no view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder extends AbstractBanner {
    public InteractionAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @NonNull
    @Override
    public View getActionContainer() {
        // Resolves the same btn view that getActionButton returns, typed here as a plain View. The
        // @NonNull promise holds only while the layout contains btn, since findViewById returns
        // null otherwise.
        long start = System.currentTimeMillis();
        View r = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // A fixed resource id, so every instance of this holder uses one layout and all the ids
        // below must exist in it.
        int r = R.layout.yg_sdk_interction_style_3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        // The value is fixed for every instance and involves no view lookup.
        return 1;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View r = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if banner_container is not a ViewGroup in
        // the layout.
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public TextView findIndicatorView() {
        long start = System.currentTimeMillis();
        TextView r = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        // The cover slot is served by the view with id native_interction_ad_tag, while the
        // little_icon view serves getAdImage, so the two slots never share a view.
        ImageView r = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // Same id as getActionContainer. Assigning the generic findViewById result to a TextView
        // throws ClassCastException if btn is not a TextView.
        TextView r = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public ImageView getAdImage() {
        long start = System.currentTimeMillis();
        ImageView r = rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        TextView r = rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }

    // This layout has no separate icon view.
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        // Callers of this slot get null and must check for it before use.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView r = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178484L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return r;
    }
}
