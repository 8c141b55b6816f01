/*
 * Static helpers that either return configured view-animation sets for the caller to start, or
 * start property and view animations on a given view themselves. The set builders need only a
 * Context and return a new AnimationSet on each call. The other helpers act on the view
 * immediately and can report completion through a listener. Interpolators kept in static fields
 * are shared across calls to animateRotateScale, and the class cannot be instantiated.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimations {

    private static BounceInterpolator bounceInterpolator= new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator= new AccelerateInterpolator();
    /**
     * A tension of 4 makes the overshoot past the end value stronger than the default of 2; both
     * scale animators in animateRotateScale use this instance.
     */
    private static OvershootInterpolator overshootInterpolator= new OvershootInterpolator(4f);

    /**
     * Throwing here leaves the static methods as the only way to use the class, even if the
     * constructor is reached through reflection.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet createSlideDownSet(Context context){
        AnimationSet animationSet=new AnimationSet(context,null);
        // Offsets are fractions of the view's own size: Y goes from 0 to 1.0, so the view moves
        // down by its full height over 250 ms without moving sideways.
        Animation animationSlideDown=new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animationSlideDown.setDuration(250);
        animationSet.addAnimation(animationSlideDown);
        return animationSet;
    }

    public static AnimationSet createSlideUpSet(Context context){
        AnimationSet animationSet=new AnimationSet(context,null);
        // The reverse of createSlideDownSet: Y starts one full own height below and returns to 0,
        // so the view rises into place over 250 ms.
        Animation animationSlideUp=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,
                Animation.RELATIVE_TO_SELF,0.0f,
                Animation.RELATIVE_TO_SELF,1.0f,
                Animation.RELATIVE_TO_SELF,0.0f);
        animationSlideUp.setDuration(250);
        animationSet.addAnimation(animationSlideUp);
        return animationSet;

    }

    public static AnimationSet createBouncyFadeIn(Context context){
        AnimationSet axaBouncyFadeAnimation=new AnimationSet(context,null);
        Animation alphaAnimation=new AlphaAnimation(0.0f,1.0f);
        // The pivot at 0.5, 0.5 of the view's own size makes it grow from 80% to full size around
        // its centre; the alpha finishes at 100 ms and the scale at 150 ms, so the set lasts 150
        // ms.
        Animation scaleAnimation=new ScaleAnimation(
                0.8f,1.0f,0.8f,1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        axaBouncyFadeAnimation.addAnimation(alphaAnimation);
        axaBouncyFadeAnimation.addAnimation(scaleAnimation);
        axaBouncyFadeAnimation.setInterpolator(new BounceInterpolator());
        return axaBouncyFadeAnimation;
    }

    public static AnimationSet createFadeOutShrink(Context context){
        AnimationSet axaBouncyFadeAnimation=new AnimationSet(context,null);
        Animation alphaAnimation=new AlphaAnimation(1.0f,0.0f);
        // Mirror of createBouncyFadeIn: shrinks from full size to 80% around the centre while
        // fading out, with a default-tension OvershootInterpolator on the set.
        Animation scaleAnimation=new ScaleAnimation(
                1.0f,0.8f,1.0f,0.8f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        axaBouncyFadeAnimation.addAnimation(alphaAnimation);
        axaBouncyFadeAnimation.addAnimation(scaleAnimation);
        axaBouncyFadeAnimation.setInterpolator(new OvershootInterpolator());
        return axaBouncyFadeAnimation;
    }

    public static AnimationSet createSlowScaleIn(Context context){
        AnimationSet animationSet=new AnimationSet(context,null);
        Animation aphaAnimation=new AlphaAnimation(0.0f,1.0f);
        // Only this scale is added to the set; it runs for 3000 ms from half size to full size
        // around the centre, with the bounce interpolator shaping the end.
        Animation scaleAnimation=new ScaleAnimation(
                0.5f,1.0f,0.5f,1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f
        );
        scaleAnimation.setDuration(3000);
        // Fill after keeps the full-size end state once the animation stops, and fill before set
        // to false skips applying the half-size start before it begins.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    /**
     * Briefly shakes the view horizontally.
     * @param view
     */
    public static void shake(View view) {
        // Values are in absolute pixels: one run plus 3 reversed repeats gives left 5 px, back,
        // left, back over 400 ms, ending where the view started.
        TranslateAnimation anim = new TranslateAnimation(0, -5, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    public static void animateHeight(final View view, final int heightTo, long duration,
                                     Animator.AnimatorListener animatorListener){
        // The start height is read once, at call time; a view not yet laid out reports 0 and would
        // grow from zero height.
        final int heightFrom=view.getHeight();
        // Animating 1 to 100 and dividing by 100 gives a fraction from 0.01 to 1.0; for example,
        // from 200 to 400 px, a value of 50 gives 0.5 and a height of 300 px, and the first value
        // of 1 already gives 202 px.
        ValueAnimator valueAnimator=ValueAnimator.ofInt(1,100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value=((Integer)valueAnimator.getAnimatedValue()).intValue()/100.0f;
                IntEvaluator intEvaluator=new IntEvaluator();
                // Writing the layout params height needs the requestLayout call after it, or the
                // new height would not be measured and drawn.
                view.getLayoutParams().height=intEvaluator.evaluate(value,heightFrom,heightTo);
                view.requestLayout();
            }
        });
        // A null listener is simply not attached, so callers can pass null when they don't need
        // the end callback.
        if(animatorListener!=null)valueAnimator.addListener(animatorListener);
        valueAnimator.setDuration(duration).start();
    }

    public static Bundle makeSceneTransitionBundle(Activity sourceActivity, View sourceView,
                                                   String customName){
        List<Pair> pairList=new ArrayList<>();
        // With a null source view the shared-element array is empty, so the bundle describes a
        // scene transition with no shared element; customName is the transition name matched in
        // the target activity.
        if(sourceView!=null)pairList.add(Pair.create(sourceView,customName));
        ActivityOptionsCompat options=ActivityOptionsCompat.makeSceneTransitionAnimation(
                sourceActivity,pairList.toArray(new Pair[pairList.size()]));
        return options.toBundle();

    }

    public static void animateRotateScale(TextView textView, AnimatorListenerAdapter animatorListenerAdapter){
        AnimatorSet animatorSet=new AnimatorSet();
        // ObjectAnimator finds the setter to call on the TextView from the decoded property name,
        // so each string must name a float property of the view.
        ObjectAnimator rotate=ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        rotate.setDuration(250).setInterpolator(accelerateInterpolator);

        ObjectAnimator scale1=ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scale1.setDuration(250).setInterpolator(overshootInterpolator);

        ObjectAnimator scale4=ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scale4.setDuration(250).setInterpolator(overshootInterpolator);
        // The listener is attached only to scale4; both scales share a start time and duration, so
        // its end callback marks the end of the whole sequence.
        scale4.addListener(animatorListenerAdapter);
        // The rotation plays first for 250 ms, then both scale animators start together and end
        // after another 250 ms, 500 ms in total.
        animatorSet.play(scale1).with(scale4).after(rotate);
        animatorSet.start();
    }

}
