/*
 * Supplies the views of a countdown-style native interstitial layout to AbstractBanner, which asks
 * for the title, container, action, close and indicator views through the overridden getters. The
 * constructor caches the bottom button and the two title views, then starts an endless pulsing
 * scale animation on the button. setupIndicator installs an inner CountdownListener on the
 * countdown text. While time remains, the listener writes the formatted seconds; at zero it hides
 * the countdown title row and shows the scene title image instead. setNativeDate copies the ad
 * headline onto that same button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownNativeAdView extends AbstractBanner {
    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    public CountdownNativeAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // These lookups run right after super(...), so they depend on rootView having been set up
        // by the base constructor.
        this.bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        this.countdownTitleLayout = (LinearLayout) rootView.findViewById(R.id.ll_countdown_title);
        this.sceneTitleImage = (ImageView) rootView.findViewById(R.id.scene_title_iv);
        // Scales between 90% and 100% of full size around the button's centre. Pivot type 1 equals
        // Animation.RELATIVE_TO_SELF, so both pivots sit at 0.5 of the button's own width and
        // height.
        ScaleAnimation alphaAnimation = new ScaleAnimation((float) 0.9f, (float) 1.0f, (float) 0.9f, (float) 1.0f,
                1, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes the button grow and shrink back continuously, each
        // leg lasting 200 ms.
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setDuration(200);
        this.bottomButton.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    /**
     * Static accessor that CountdownListener uses, through the enclosing instance, to reach the
     * cached scene title image.
     */
    public static ImageView accessSceneTitleImage(CountdownNativeAdView adView) {
        long start = System.currentTimeMillis();
        ImageView image = adView.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    /**
     * Companion accessor that CountdownListener uses to reach the countdown title row when the
     * count reaches zero.
     */
    public static LinearLayout accessCountdownTitleLayout(CountdownNativeAdView adView) {
        long start = System.currentTimeMillis();
        LinearLayout layout = adView.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title text comes from sceneadsdk_sub_title, a different view from the
        // sceneTitleImage cached in the constructor.
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no ad image, so null is returned; getDescriptionView and
        // getImageView do the same for their views.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // Looks up the same bottom_btn view that the constructor cached as bottomButton, so the
        // action button and the action container are one view.
        TextView view = (TextView) rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long start = System.currentTimeMillis();
        // Returns the cached button instead of doing a fresh lookup, which upholds the @NonNull
        // contract as long as the layout contains bottom_btn.
        TextView view = this.bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        // The cover image is the ad_tag view, not a content picture.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setupIndicator() {
        long start = System.currentTimeMillis();
        // The listener wraps the view from findIndicatorView, so the countdown is written into
        // native_interction_countdown_text.
        this.setIndicatorListener(new CountdownListener(findIndicatorView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView findIndicatorView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> controller) {
        long start = System.currentTimeMillis();
        // The base class handles the controller first, even when it is null.
        super.setNativeDate(controller);
        if (controller != null) {
            // The headline goes onto the bottom button rather than the title view; with a null
            // controller the button keeps whatever text it already had.
            this.bottomButton.setText(controller.getHeadline());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the countdown TextView through WeakTextViewHolder and switches this view's title area
     * once the count runs out.
     */
    public class CountdownListener extends WeakTextViewHolder {

        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdown(int remainingTime) {
            long start = System.currentTimeMillis();
            TextView view = this.getView();
            // If getView returns null, the whole tick is skipped, including the title swap at
            // zero.
            if (view != null) {
                // For example, remainingTime 3 is formatted into the countdown text, while 0 or
                // any negative value takes the else branch.
                if (remainingTime > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingTime));
                } else {
                    // The swap runs on every tick at or below zero; repeating it just sets the
                    // same visibility again.
                    accessCountdownTitleLayout(CountdownNativeAdView.this).setVisibility(View.GONE);
                    accessSceneTitleImage(CountdownNativeAdView.this).setVisibility(View.VISIBLE);
                }
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
