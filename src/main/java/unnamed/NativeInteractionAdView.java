/*
 * Renders a native ad in an interaction layout whose call-to-action button pulses without
 * stopping. The constructor caches the bottom button from the inherited rootView and starts a
 * scale animation on it, and setNativeDate later fills that same button with the ad's
 * call-to-action text. The other getters look up views by id in rootView on each call, mapping the
 * subtitle, container, ad tag and countdown text into the roles the base class asks for. They
 * return null for the ad image, countdown and logo slots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends AbstractBanner {

    /**
     * Cached once in the constructor, so the animation and the call-to-action text both target the
     * same view instance.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView( Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // rootView must already be set by the super constructor, because this lookup runs right
        // after it.
        this.bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 100% on both axes; the 1 arguments are Animation.RELATIVE_TO_SELF, so
        // the pivots of 0.5 and 0.5 put the pivot at the button's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, 1, 0.5F, 1, 0.5F);
        // REVERSE combined with INFINITE repeats makes the button grow and then shrink forever:
        // 200 ms up and 200 ms down, a 400 ms pulse.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation attaches the animation to the view, and start marks it to begin on the next
        // drawing pass.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        // The subtitle view fills the news-info role.
        TextView titleView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return titleView;
    }

    @Override
    public ImageView getAdImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup intractionContainer = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return intractionContainer;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // Looks up the same bottom_btn id that the constructor cached, so it normally returns the
        // animated button.
        TextView bottomButton = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return 1;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        // Returns the cached field rather than doing a fresh lookup, so the button must have been
        // found at construction.
        return bottomButton;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        // In this layout the ad tag image serves as the cover image.
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return adTag;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return R.layout.yg_sdk_interction_style_11;
    }

    
    /**
     * Returns null; the countdown text is served through findIndicatorView instead.
     */
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }

    @Override
    public TextView findIndicatorView() {
        long start = System.currentTimeMillis();
        TextView nativeInctionCountdownText = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return nativeInctionCountdownText;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View viewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return viewById;
    }

    
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeAdDataRef) {
        long start = System.currentTimeMillis();
        // The base class handles the data first, and the button text is set afterwards, so it
        // takes effect after whatever binding the base performs.
        super.setNativeDate(nativeAdDataRef);
        // A null reference still reaches super but leaves the button's current text unchanged.
        if (nativeAdDataRef != null) {
            bottomButton.setText(nativeAdDataRef.getCallToAction());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
    }
}
