/*
 * Keeps one app-wide record of a splash ad and its view so the view can later shrink into a small
 * corner window. bindSplashAd must run first: it stores the ad softly, keeps the view, records a
 * fallback container size and computes the window's target pixel size. attachToGroup then passes
 * the bound view to animateIntoGroup. That method moves the view into the given group, scales and
 * slides it to a corner, and when the animation ends re-parents it into a FrameLayout of exactly
 * the target size. clear drops the ad and view, after which attachToGroup returns null until the
 * next bind.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeManager
{
    /**
     * The two constants also serve as array indices (0 for width, 1 for height) in computeSize and
     * as the initial alignMode.
     */
    private static final int STATE_ACTIVE = 1;
    private static final int STATE_IDLE = 0;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile SplashClickEyeManager instance;
    /**
     * A value of 0 places the window marginX from the group's left edge, and any other value
     * places it marginX from the right edge. It starts at 1, so the window goes right.
     */
    private int alignMode;
    /**
     * The animation length in milliseconds, used by setDuration and reported to
     * AnimationCallback.onStart.
     */
    private int animDuration;
    private View clickEyeView;
    /**
     * Only setDisplayed and isDisplayed touch this flag; nothing else in the class reads or
     * changes it.
     */
    private boolean displayed;
    /**
     * height and width hold the corner window's target size in pixels, set by computeSize during
     * bindSplashAd.
     */
    private int height;
    /**
     * marginX is the horizontal gap to the chosen edge, 16dp, and marginY is the gap above the
     * group's bottom edge, 100dp, both converted to pixels once in the constructor.
     */
    private int marginX;

    private int marginY;
    /**
     * A soft reference lets the ad be reclaimed under memory pressure, so every read checks get()
     * for null.
     */
    private SoftReference<CSJSplashAd> splashAdRef;
    private int[] viewLocation;
    /**
     * viewWidth and viewHeight are the observed view's size captured at bind time. They stand in
     * for the target group's size when that group has not been laid out and reports 0.
     */
    private int viewWidth;
    private int viewHeight;
    private int width;

    /**
     * Margins are converted with the application context at first construction, so they stay fixed
     * even if display density changes later.
     */
    private SplashClickEyeManager() {
        this.viewLocation = new int[2];
        this.displayed = false;
        final Application application = AppBootstrap2.getApplication();
        this.marginX = ScreenUtils2.dpToPx(application, 16.0f);
        this.marginY = ScreenUtils2.dpToPx(application, 100.0f);
        this.alignMode = SplashClickEyeManager.STATE_ACTIVE;
        this.animDuration = 300;
    }

    /**
     * These static accessors are called from the anonymous animation listener in animateIntoGroup
     * with the owning instance.
     */
    public static int getClickEyeWidth(final SplashClickEyeManager splashClickEyeManager) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int width = splashClickEyeManager.width;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time report; the threshold is far beyond any real run time.
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    public static int getClickEyeHeight(final SplashClickEyeManager splashClickEyeManager) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int height = splashClickEyeManager.height;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static int getAnimDuration(final SplashClickEyeManager splashClickEyeManager) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int animDuration = splashClickEyeManager.animDuration;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animDuration;
    }

    /**
     * Uses the ad's own [width, height] in dp when the ad is still reachable and supplies one.
     * Otherwise the width is 30% of the shorter screen side and the height keeps a 9:16 portrait
     * ratio. For a shorter side of 1080px: width = round(324.0) = 324, height = round(324*16/9.0f)
     * = 576.
     */
    private void computeSize(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int min = Math.min(ScreenUtils2.getDisplayMetricsHeight(context), ScreenUtils2.getScreenWidth(context));
        if (this.splashAdRef != null && this.splashAdRef.get() != null && this.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            this.width = ScreenUtils2.dpToPx(context, this.splashAdRef.get().getSplashClickEyeSizeToDp()[STATE_IDLE]);
            this.height = ScreenUtils2.dpToPx(context, this.splashAdRef.get().getSplashClickEyeSizeToDp()[SplashClickEyeManager.STATE_ACTIVE]);
        }
        else {
            this.width = Math.round(min * 0.3f);
            this.height = Math.round(this.width * 16 / 9.0f);
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * other threads, and the lock ensures only one is created. The field is read once into a local
     * for the return.
     */
    public static SplashClickEyeManager getInstance() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (SplashClickEyeManager.instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (SplashClickEyeManager.instance == null) {
                    SplashClickEyeManager.instance = new SplashClickEyeManager();
                }
            }
        }
        final SplashClickEyeManager instance = SplashClickEyeManager.instance;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns null if either argument is null. Otherwise it returns the new FrameLayout at once,
     * still empty and unattached; the view is only placed in it when the animation ends.
     */
    public ViewGroup animateIntoGroup(final View view, final ViewGroup viewGroup, final AnimationCallback animationCallback) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (view == null || viewGroup == null) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final int[] array = new int[2];
        view.getLocationOnScreen(array);
        final Context context = viewGroup.getContext();
        final int width = view.getWidth();
        final int height = view.getHeight();
        int width2 = viewGroup.getWidth();
        int height2 = viewGroup.getHeight();
        // A group that has not been laid out reports 0, so the size captured by bindSplashAd is
        // used instead.
        if (width2 == 0) {
            width2 = this.viewWidth;
        }
        if (height2 == 0) {
            height2 = this.viewHeight;
        }
        // The scale factors shrink the view to the target size. With a 1080x1920 view and a
        // 324x576 target, both factors are 0.3. The pivot is set to 0,0 below, so scaling keeps
        // the top-left corner fixed and x/y place that corner.
        final float n = this.width / (float)width;
        final float n2 = this.height / (float)height;
        float marginX;
        // Target top-left in group coordinates. For a 1080-wide group, 48px marginX and 324px
        // width with right alignment: x = 1080-48-324 = 708. For a 1920-high group, 300px marginY
        // and 576px height: y = 1920-300-576 = 1044.
        if (this.alignMode == 0) {
            marginX = this.marginX;
        }
        else {
            marginX = width2 - this.marginX - this.width;
        }
        final float n3 = height2 - this.marginY - this.height;
        // The view is re-added to the group at its original size so the animation starts from full
        // size within the group's coordinates.
        ScreenUtils2.removeFromParent(view);
        viewGroup.addView(view, new FrameLayout.LayoutParams(width, height));
        final FrameLayout frameLayout = new FrameLayout(context);
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        // With tension 0 the overshoot interpolator eases out and does not go past the target.
        view.animate().scaleX(n).scaleY(n2).x(marginX).y(n3).setInterpolator(new OvershootInterpolator(0.0f)).setDuration(this.animDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(final Animator animator) {
                final long callbackStart = System.currentTimeMillis();
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178673L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(final Animator animator) {
                final long callbackStart = System.currentTimeMillis();
                // The view is detached and its scale and position are reset. It then fills the
                // FrameLayout (-1 is MATCH_PARENT), and the FrameLayout has the target size, so
                // the view shows at the small size without any scaling.
                ScreenUtils2.removeFromParent(view);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setX(0.0f);
                view.setY(0.0f);
                final int[] groupLocation = new int[2];
                viewGroup.getLocationOnScreen(groupLocation);
                // The target offset is adjusted by the gap between the view's screen position
                // before the move and the group's screen position now. If both are at screen x 0,
                // translationX is simply 708.
                final float translationX = marginX - groupLocation[0] + array[0];
                final float translationY = n3 - groupLocation[1] + array[1];
                frameLayout.addView(view, -1, -1);
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getClickEyeWidth(SplashClickEyeManager.this), getClickEyeHeight(SplashClickEyeManager.this));
                viewGroup.addView(frameLayout, layoutParams);
                frameLayout.setTranslationX(translationX);
                frameLayout.setTranslationY(translationY);
                // The callback is optional; onEnd fires only after the FrameLayout is placed.
                if (animationCallback != null) {
                    animationCallback.onEnd();
                }
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178673L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(final Animator animator) {
                final long callbackStart = System.currentTimeMillis();
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178673L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationStart(final Animator animator) {
                final long callbackStart = System.currentTimeMillis();
                if (animationCallback != null) {
                    // The listener reports the configured duration so the caller can time its own
                    // transition to match.
                    animationCallback.onStart(getAnimDuration(SplashClickEyeManager.this));
                }
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178673L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }

    /**
     * Returns null when the group is null or nothing is bound, including after clear(); otherwise
     * it returns animateIntoGroup's result.
     */
    public ViewGroup attachToGroup(final ViewGroup viewGroup, final AnimationCallback animationCallback) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (viewGroup == null) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        else {
            if (this.clickEyeView == null) {
                final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178673L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            final ViewGroup animateIntoGroup = this.animateIntoGroup(this.clickEyeView, viewGroup, animationCallback);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return animateIntoGroup;
        }
    }

    /**
     * The ad reference must be stored before computeSize runs, because computeSize reads the ad's
     * size. viewToObserve's current size becomes the fallback container size.
     */
    public void bindSplashAd(final CSJSplashAd cSJSplashAd, final View clickEyeView, final View viewToObserve) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.splashAdRef = new SoftReference<>(cSJSplashAd);
        this.clickEyeView = clickEyeView;
        clickEyeView.getLocationOnScreen(this.viewLocation);
        this.viewWidth = viewToObserve.getWidth();
        this.viewHeight = viewToObserve.getHeight();
        this.computeSize(AppBootstrap2.getApplication());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the ad and view references are dropped. The sizes, margins and displayed flag keep
     * their values.
     */
    public void clear() {
        final long currentTimeMillis = System.currentTimeMillis();
        this.splashAdRef = null;
        this.clickEyeView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null if no ad was bound, clear() was called, or the soft reference was reclaimed.
     */
    public CSJSplashAd getSplashAd() {
        final long currentTimeMillis = System.currentTimeMillis();
        final CSJSplashAd cSJSplashAd = (this.splashAdRef != null) ? this.splashAdRef.get() : null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cSJSplashAd;
    }

    public boolean isDisplayed() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean displayed = this.displayed;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayed;
    }

    public void setDisplayed(final boolean displayed) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.displayed = displayed;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onStart receives the animation duration in milliseconds as the view starts moving. onEnd
     * runs after the view sits in its final FrameLayout.
     */
    public interface AnimationCallback
    {
        void onEnd();

        void onStart(final int duration);
    }
}
