/*
 * Builds an interaction-style ad view on top of AbstractBanner from the layout that getLayoutRes
 * returns. The constructor starts looping animations on a background image and on the action
 * button, reading both from rootView right after super returns, so rootView must already hold the
 * inflated layout by then. The overridden getters give the base class the views it binds:
 * description, banner container, cover tag, close button and countdown. setNativeDate lets the
 * base class bind the ad data first and then rewrites the button text. setupIndicator wraps the
 * countdown view in a CountdownUpdater that shows each value and hides the view once it goes
 * negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class InteractionAdView extends AbstractBanner {

    /**
     * Looked up once in the constructor and shared: getActionButton and getActionContainer both
     * return this same instance, and setNativeDate writes its label. It stays null when the layout
     * has no ad_btn, and then the pulse animation and the label rewrite are both skipped.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);

        View light_bg = rootView.findViewById(R.id.light_bg);
        // The null check lets layouts without light_bg skip the spinning effect instead of
        // failing.
        if (light_bg != null) {
            // Pivots of 0.5 relative to self rotate the view about its own centre. A full turn
            // takes 3000 ms and, with the linear interpolator, runs at a steady 120 degrees per
            // second forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            light_bg.startAnimation(rotateAnimation);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% about the view's centre, so the button overshoots
            // its normal size slightly at the peak of each pulse.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f,
                    0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // REVERSE with INFINITE makes each 200 ms grow leg followed by a 200 ms shrink leg, so
            // one full pulse lasts 400 ms.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view; the start call that follows is
            // what schedules it to begin on the next drawn frame.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }



    }

    @Override
    public TextView getNewsInfoView() {
        final long startTime = System.currentTimeMillis();
        // Supplies the ad_des text as the news/info line; the base class decides what text goes
        // into it.
        final TextView descriptionView = (TextView) rootView.findViewById(R.id.ad_des);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.banner_container);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionButton() {
        final long startTime = System.currentTimeMillis();
        final TextView adButton = this.adButton;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adButton;
    }

    @Override
    public int getImageStyle() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        final long startTime = System.currentTimeMillis();
        final TextView adButton = this.adButton;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adButton;
    }

    @Override
    public ImageView getCoverImage() {
        final long startTime = System.currentTimeMillis();
        final ImageView adTagView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public int getLayoutRes() {
        final long startTime = System.currentTimeMillis();
        final int yg_sdk_interction_style_5 = R.layout.yg_sdk_interction_style_5;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_5;
    }

    @Override
    public void setupIndicator() {
        final long startTime = System.currentTimeMillis();
        this.setIndicatorListener(new CountdownUpdater(this.findIndicatorView()));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView findIndicatorView() {
        final long startTime = System.currentTimeMillis();
        final TextView countdownView = (TextView) rootView.findViewById(R.id.countdown_tv);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        final View viewById = rootView.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    
    /**
     * Not marked as an override; it always returns null, so this layout shows no logo.
     */
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> adData) {
        final long startTime = System.currentTimeMillis();
        super.setNativeDate(adData);
        final String callToAction = adData.getCallToAction();
        // A call-to-action of two characters or fewer, or a missing one, leaves whatever text the
        // base class bound. For example, "OK" is kept as bound and "Open" is rewritten.
        if (this.adButton != null && callToAction != null && callToAction.length() > 2) {
            final String replaceAll = adData.getCallToAction().replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String string;
            // Drop a single trailing line break
            if (replaceAll.lastIndexOf("\n") == replaceAll.length() - 1) {
                // Removes only one trailing break: "Open\n" becomes "Open", while "Open\n\n"
                // becomes "Open\n".
                string = replaceAll.substring(0, replaceAll.length() - 1);
            }
            else {
                string = replaceAll;
            }
            this.adButton.setText((CharSequence)string);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives countdown ticks through setIndicatorListener and turns each one into text on the
     * wrapped view.
     */
    public static class CountdownUpdater extends WeakTextViewHolder
    {
        public CountdownUpdater(final TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdown(final int n) {
            final long startTime = System.currentTimeMillis();
            // getView may return null, so the text update is guarded; the hide step below still
            // runs with that value.
            final TextView view = this.getView();
            if (view != null) {
                // The formatted string is parsed as HTML, so markup in the format string styles
                // the number. Each tick replaces the whole text.
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), n)));
            }
            // A negative value hides the view after its text is set. For example, n = -1 still
            // writes the text, then hides the view; n = 0 stays visible.
            if (n < 0) {
                ViewHelper.hide(view);
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178484L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
