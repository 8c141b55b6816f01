/*
 * Binds an interstitial-style ad layout to the AbstractBanner contract. Most getters look up a
 * child of the inherited rootView by id; a few return the cached button, a constant or null. The
 * constructor caches bottom_btn and starts two endless animations: a rotation on fo_light and a
 * pulsing scale on the button. setNativeDate copies the cleaned call-to-action text onto that
 * button, and setupIndicator attaches a Countdown to the countdown text view. The constructor
 * relies on rootView being ready as soon as the super constructor returns.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 旋转图标：fo_light
 */
public class InteractionStyleView extends AbstractBanner {

    /**
     * Cached once in the constructor. Both getActionButton and getActionContainer return it, so
     * the action text and the action container are the same view; setNativeDate null-checks it
     * before writing.
     */
    private final TextView bottomButton;
    /**
     * Writes countdown text into the TextView it was built with, and does nothing when getView
     * returns null.
     */
    public static class Countdown extends WeakTextViewHolder {
        public Countdown(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdown(int i) {
            long startTime = System.currentTimeMillis();
            TextView view = getView();
            if (null != view) {
                // A positive count is formatted into a decoded template (for example i = 3 puts 3
                // into it); zero or a negative count shows a fixed decoded string instead.
                if(i > 0){
                    view.setText(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), i));
                }else{
                    view.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // elapsed is the wall-clock milliseconds taken by the body above; the print runs only
            // when it exceeds the fixed threshold, and every method here repeats this pattern.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178485l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast assumes sub_title is a TextView in the layout; any other view type throws
        // ClassCastException.
        TextView view = (TextView) this.rootView.findViewById(R.id.sub_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }


    @Override
    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        // The layout's icon view serves as the ad image.
        ImageView view = (ImageView) this.rootView.findViewById(R.id.icon);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Child views of the banner are meant to go into advanced_view_container.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Returns the view cached at construction rather than doing a fresh lookup.
        TextView textView = this.bottomButton;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This style always reports image style 1.
        return 1;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // Same view as getActionButton, so the clickable action area is exactly the button.
        TextView view = this.bottomButton;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // ad_tag fills the cover image role.
        ImageView view = (ImageView) this.rootView.findViewById(R.id.ad_tag);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Layout whose ids every getter here looks up.
        int layoutRes = R.layout.yg_sdk_interction_style_9;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public void setupIndicator() {
        long startTime = System.currentTimeMillis();
        // The Countdown wraps whatever findIndicatorView returns, which is null if the layout
        // lacks the countdown id.
        setIndicatorListener(new Countdown(this.findIndicatorView()));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public TextView getNewsInfoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no news-info view, so callers always get null.
        return null;
    }

    @Override
    public TextView findIndicatorView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        // Plain View lookup, so any view type under close_btn works as the close control.
        View view = this.rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    
    /**
     * No logo view in this style; always null.
     */
    public ImageView getAdLogo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeAdController) {
        long startTime = System.currentTimeMillis();
        // The base class handles the controller first; only the button text is customised after
        // it.
        super.setNativeDate(nativeAdController);
        String callToAction = nativeAdController.getCallToAction();
        // Text of two characters or fewer leaves the button untouched: "Go" is skipped, "Open"
        // passes.
        if (null != this.bottomButton && callToAction != null && callToAction.length() > 2) {
            String callToAction2 = nativeAdController.getCallToAction();
            //只解决了尾部\n
            String replaceAll = callToAction2.replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            // Strips one trailing newline only: "Open\n" has length 5, lastIndexOf gives 4, which
            // equals 5 - 1, so the result is "Open"; "A\n\n" becomes "A\n".
            int lastIndexOf = replaceAll.lastIndexOf("\n");
            int length = replaceAll.length() - 1;
            if (lastIndexOf == length) {
                replaceAll = replaceAll.substring(0, length);
            }
            this.bottomButton.setText(replaceAll);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178486l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public InteractionStyleView(Context context, ViewGroup container) {
        super(context,container);
        // Must be looked up before the scale animation below, which targets this view.
        this.bottomButton = this.rootView.findViewById(R.id.bottom_btn);



        View view1 = this.rootView.findViewById(R.id.fo_light);
        // Pivot is the view's centre (0.5, 0.5 relative to self); one full turn takes 6000 ms, and
        // the linear interpolator keeps the speed constant across laps.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view1.startAnimation(rotateAnimation);

        // Scales between 0.9 and 1.05 about the centre every 200 ms; reverse repeat makes it
        // shrink and grow back and forth, so the button keeps pulsing.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,1.05f,0.9f,1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached to the button and then started explicitly.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }
}
