/*
 * Gives a banner base the views of one interaction-ad layout and starts two endless animations
 * when built: a glow that spins behind the content and an ad button that pulses. Each getter looks
 * up a child of the inherited rootView by id when called, except getActionContainer, which returns
 * the button found once in the constructor. Title, info and logo getters return null.
 * setupIndicator ties the countdown text to a CountdownTextSetter, which rewrites the text on each
 * setCountdown call and hides it once the count drops below zero.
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

public class InteractionAdView2 extends AbstractBanner {
    /**
     * Set once in the constructor and shared with getActionContainer; stays null if the layout has
     * no ad_btn child.
     */
    private TextView adButton;


    /**
     * rootView is read right after super returns, so it must be non-null by then or every
     * findViewById below fails.
     */
    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);


        // 背景光效无限旋转
        final View lightBgView = rootView.findViewById(R.id.light_bg);
        if (lightBgView != null) {
            // Pivot 0.5 relative to self on both axes spins the view about its own centre; one
            // turn per 3000 ms with a linear interpolator gives a steady 120 degrees per second.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBgView.startAnimation(rotateAnimation);
        }

        // 广告按钮往复缩放
        adButton = (TextView) rootView.findViewById(R.id.ad_btn);
        // Scales from 70% to 105% about the centre; REVERSE with INFINITE repeats plays 200 ms out
        // and 200 ms back, so one full pulse takes 400 ms, eased at both ends.
        if (adButton != null) {
            ScaleAnimation animation = new ScaleAnimation(.7f, 1.05f,
                    .7f, 1.05f
                    , Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            // setAnimation only attaches the animation to the view; start() then marks it to begin
            // at its first drawn frame.
            adButton.setAnimation(animation);
            animation.start();
        }
    }

    /**
     * The ad_des text is the view handed back as the news-info text for this style.
     */
    @Override
    public TextView getNewsInfoView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_des);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * This layout has no title view, so callers must accept null here.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Fixed at 1 for this layout, whatever the ad content.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        TextView textView = adButton;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getCoverImage() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setupIndicator() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        setIndicatorListener(new CountdownTextSetter(findIndicatorView()));
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * No info text in this layout; returns null.
     */
    public TextView getInfoView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView findIndicatorView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.countdown_tv);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    
    /**
     * No logo view in this layout; returns null.
     */
    public ImageView getLogoView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Keeps the countdown TextView through the WeakTextViewHolder base, read back with getView(),
     * which may return null.
     */
    public static class CountdownTextSetter extends WeakTextViewHolder {
        public CountdownTextSetter(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdown(int countdown) {
            long currentTimeMillis = java.lang.System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }

            // Only negative counts hide the view: at 0 the text still shows, at -1 it is set and
            // then hidden.
            if (countdown < 0) {
                ViewHelper.hide(textView);
            }
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1716177178485L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
