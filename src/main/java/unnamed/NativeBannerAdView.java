/*
 * Binds a compact native banner ad to the layout named by getLayoutRes and exposes only the pieces
 * that layout provides. Views are looked up in the inherited rootView on each call: the icon image
 * and close button by id, while the banner container and the action container are both rootView
 * itself. Title, action button, cover, indicator and logo are reported as null, and
 * initClickHandler does nothing, so callers of the base class must handle null views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAdView extends NativeAdViewBase {

    /**
     * Both arguments go straight to NativeAdViewBase and nothing is cached here, so every getter
     * depends on rootView having been set by the base class.
     */
    public NativeBannerAdView( Context context, ViewGroup bannerContainer ) {
        super( context, bannerContainer );
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }

    @Override
    public ImageView getAdImage() {
        long start = System.currentTimeMillis();
        // The ad image is the small icon view, not a large picture; findViewById returns null if
        // the layout lacks this id.
        ImageView viewById = rootView.findViewById( R.id.iv_ad_icon );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return viewById;
    }

    /**
     * Does nothing, so any click wiring must come from the base class or from callers.
     */
    @Override
    public void initClickHandler() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The root view doubles as the banner container, and getActionContainer returns the same
        // object.
        ViewGroup viewById = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return viewById;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }

    /**
     * The annotation requires a non-null result; rootView meets that as long as the base class has
     * set it.
     */
    @NonNull
    @Override
    public View getActionContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return bannerContainer;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return R.layout.yg_sdk_native_ad_style_22;
    }

    
    public TextView findIndicatorView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }

    /**
     * The close button is looked up by id on each call; callers get null if the layout has no
     * close_btn.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View viewById = rootView.findViewById( R.id.close_btn );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return viewById;
    }

    
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178490L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }
}
