/*
 * Static helpers build or start Android view animations: fade-and-scale pop in and out, vertical
 * slides, a bounce zoom, a shake, a layout height change, a rotate-then-scale sequence on a
 * TextView, and a shared-element scene transition bundle. The create* methods only return a
 * configured AnimationSet, and the caller must start it on a view. The other methods start their
 * animators themselves on the view they are given. The three static interpolators are shared by
 * every call of playFlipAnimation.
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

public class AnimationFactory {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 gives more overshoot past the end value than the default tension of 2, so scaled
     * views briefly grow past full size before settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on every call, so the class cannot be instantiated and is used only through its
     * static methods.
     */
    public AnimationFactory()
    {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));
    }

    /**
     * Fades the view in over 100 ms while it scales from 80% to full size around its centre over
     * 150 ms, so the fade ends before the scale does, with the set's interpolator set to a bounce
     * curve.
     */
    public static AnimationSet createPopIn(Context context)
    {
        long localTimeStamp = System.currentTimeMillis();
        AnimationSet animSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        // RELATIVE_TO_SELF with 0.5 puts the pivot at half the view's own width and height, so the
        // view grows evenly from its middle.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animSet.addAnimation(alphaAnimation);
        animSet.addAnimation(scaleAnimation);
        animSet.setInterpolator(new BounceInterpolator());

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));

        return animSet;
    }


    /**
     * Slides the view up into place over 250 ms: the Y offset starts at one full view height below
     * its position (factor 1) and ends at 0, while X stays fixed.
     */
    public static AnimationSet createSlideUp(Context context)
    {
        long localTimeStamp = System.currentTimeMillis();
        AnimationSet animSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

        translateAnimation.setDuration(250);
        animSet.addAnimation(translateAnimation);

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));

        return animSet;
    }

    /**
     * Mirror of createPopIn: fades from opaque to transparent in 100 ms while it shrinks from full
     * size to 80% around its centre in 150 ms, with an overshoot interpolator on the set.
     */
    public static AnimationSet createPopOut(Context context)
    {
        long localTimeStamp = System.currentTimeMillis();
        AnimationSet animSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animSet.addAnimation(alphaAnimation);
        animSet.addAnimation(scaleAnimation);
        animSet.setInterpolator(new OvershootInterpolator());

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));

        return animSet;
    }

    /**
     * Only the scale animation is added to the set: it grows the view from half size to full
     * around its centre over 5 × 600 = 3000 ms with a bounce curve.
     */
    public static AnimationSet createZoomInFill(Context context)
    {
        long localTimeStamp = System.currentTimeMillis();
        AnimationSet animSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(5 * 600);
        // Fill-after keeps the full-size transform once the animation ends; fill-before false
        // means the half-size start is not applied before the animation begins.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        animSet.addAnimation(scaleAnimation);

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));

        return animSet;
    }

    /**
     * Animates the view's layout height from its current height to the target by writing
     * LayoutParams.height on each frame and asking for a new layout. The optional listener gets
     * the animator's start and end callbacks.
     */
    public static void animateHeightChange(final View view, final int height, long duration, Animator.AnimatorListener listener)
    {
        long localTimeStamp = System.currentTimeMillis();
        // Read once before the animator runs, so each frame interpolates from the original height
        // even as the height changes.
        final int startHeight = view.getHeight();
        // Values run from 1 to 100 and are divided by 100, so the first fraction is 0.01, not 0.
        // With startHeight 200 and target 400, value 1 gives 202 and value 50 gives 200 + 0.5 ×
        // 200 = 300.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override public void onAnimationUpdate(ValueAnimator animator)
            {
                    long localTimeStamp = System.currentTimeMillis();
                float fraction = ((Integer) animator.getAnimatedValue()).intValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, height);
                // Setting the height field alone does not resize the view; requestLayout makes the
                // parent measure and lay it out again.
                view.requestLayout();

                    long timeElapsed = System.currentTimeMillis() - localTimeStamp;
                    if (timeElapsed > 1716177178846l)
                        System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                        }, new byte[] {
                        }));
            }
        });

        if (listener != null) animator.addListener(listener);

        animator.setDuration(duration).start();

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
    }

    /**
     * Reverse of createSlideUp: the Y offset moves from 0 to one full view height down over 250
     * ms, taking the view out below its position.
     */
    public static AnimationSet createSlideDown(Context context)
    {
        long localTimeStamp = System.currentTimeMillis();
        AnimationSet animSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);

        translateAnimation.setDuration(250);
        animSet.addAnimation(translateAnimation);

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));

        return animSet;
    }

    /**
     * Builds the options Bundle for starting an Activity with a shared-element transition that
     * pairs contentView with transitionName.
     */
    public static Bundle makeSceneTransitionBundle(final Activity context, final View contentView, final String transitionName)
    {
        long localTimeStamp = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();

            // With a null contentView the pairs list stays empty and a zero-length array is
            // passed, so the bundle describes a scene transition with no shared element.
            if(contentView != null)
                pairs.add(Pair.<View, String>create(contentView, transitionName));

        Bundle bundle =
                ActivityOptionsCompat.makeSceneTransitionAnimation(context,
                        pairs.toArray(new Pair[pairs.size()])).toBundle();

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));

        return bundle;
    }

    /**
     * Runs the first animator, from 0 to 360 over 250 ms with an accelerating curve, and then
     * plays two scale animators together, each from 0.2 to 1 over 250 ms with the strong
     * overshoot. The whole sequence takes about 500 ms.
     */
    public static void playFlipAnimation(final TextView textView, AnimatorListenerAdapter listenerAdapter)
    {
        long localTimeStamp = System.currentTimeMillis();
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator flip = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }), new float[] { 0f, 360f });

        flip.setDuration(5 * 50);
        flip.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }), new float[] { 0.2f, 1f });

        scaleX.setDuration(5 * 50);
        scaleX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }), new float[] { 0.2f, 1f });

        scaleY.setDuration(5 * 50);
        scaleY.setInterpolator(overshootInterpolator);
        // The listener is attached only to the second scale animator, so its end callback fires
        // when the final stage finishes, not after the first stage.
        scaleY.addListener(listenerAdapter);
        // play(scaleX).with(scaleY) starts both scales at the same time, and after(flip) holds
        // them until the first animator ends.
        set.play(scaleX).with(scaleY).after(flip);
        set.start();

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
    }

    /**
     * Moves the view 5 pixels left and back. Each pass takes 100 ms, and with 3 repeats in REVERSE
     * mode it runs forward, back, forward, back, which is 400 ms in all, ending where it started.
     */
    public static void shakeView(View view)
    {
        long localTimeStamp = System.currentTimeMillis();
        TranslateAnimation animation = new TranslateAnimation(0f, -5f, 0, 0);

        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);

            long timeElapsed = System.currentTimeMillis() - localTimeStamp;
            if (timeElapsed > 1716177178846l)
                System.out.println(timeElapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
    }
}
