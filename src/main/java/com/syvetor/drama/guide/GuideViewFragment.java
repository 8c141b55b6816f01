/*
 * Shows an overlay guide that highlights a target view, optionally with a sweeping light animation
 * laid over it. The host creates the fragment with newInstance and must supply the target through
 * setDramaHolderBUIDone before the first onStart; it may also turn back-press or mask dismissal on
 * or off. The first onStart shows the guide once. Mask clicks and back presses report to the
 * callback and then remove the fragment, which marks the guide as shown and stops the animation.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaEventTracker;
import unnamed.DramaHolderBuiDoneEvent;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Receives the flag from each mask click, and true on a back press.
     */
    private ResultCallback<Boolean> clickLookMoreRunnable;
    private GuideView guideView;
    private boolean enableBackPressed = true;
    private boolean enableDismissByClickTheMask = true;
    private DramaHolderBuiDoneEvent mDramaHolderBUIDone;
    /**
     * onStart runs each time the fragment becomes visible, so this flag keeps the guide from being
     * shown and tracked more than once.
     */
    private boolean isShowing; //是否已经在显示中

    /**
     * 光效动画View
     */
    private LightAnimatorView lightAnimatorView = null;
    /**
     * 是否启用扫光动画功能
     */
    private boolean enableLightAnimator = true;


    /**
     * Returns null for a view not yet measured (zero width or height), which makes
     * addLightAnimatorView skip the overlay. Otherwise returns the view's top-left corner in
     * screen coordinates, e.g. {40, 300}.
     */
    private int[] getTargetViewPosition(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }


    public static GuideViewFragment newInstance(ResultCallback<Boolean> clickLookMoreRunnable) {
        GuideViewFragment guideViewFragment = new GuideViewFragment();
        guideViewFragment.clickLookMoreRunnable = clickLookMoreRunnable;
        return guideViewFragment;
    }


    private void removeMySelf() {


        // Marks the guide as seen on every dismissal path, whether mask click or back press.
        UserUtil.INSTANCE.setGuideShown(true);

        stopLightAnimator();

        // Removes the fragment right away, and still works if it is called after the activity has
        // saved its state.
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);
        // The callback always runs first, then dismissal is decided. With mask dismissal enabled,
        // any click removes the guide. Otherwise only a click with isLookMore false does, so a
        // look-more click leaves the guide on screen.
        guideView.setOnMaskClickListener(isLookMore -> {

            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(isLookMore);
            }

            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else {
                if (!isLookMore) {
                    removeMySelf();
                }
            }

        });
    }


    /**
     * isShowing is already set when this runs, so if no target has been supplied by the first
     * onStart, the guide is not shown on any later start.
     */
    private void showGuideView() {
        if (mDramaHolderBUIDone == null) {
            return;
        }
        guideView.setGuideTarget(mDramaHolderBUIDone);

        // The light overlay is added and started before show(), and it needs a measured target to
        // be positioned.
        if (enableLightAnimator) {
            View targetView = mDramaHolderBUIDone.targetView;
            if (targetView != null) {
                addLightAnimatorView(targetView, getTargetViewPosition(targetView));
                startLightAnimator();
            }
        }

        guideView.show();


        // The tracking event fires only after the guide has actually been shown.
        DramaEventTracker.trackState2();

    }


    @Override
    public boolean onBackPressed() {
        // When back is disabled, the press is consumed without dismissing anything.
        if (!enableBackPressed) {
            return true;
        }
        // A back press is reported as look-more true before the guide is removed.
        if (clickLookMoreRunnable != null) {
            clickLookMoreRunnable.onResult(true);
        }
        removeMySelf();
        return true;
    }


    public void setDramaHolderBUIDone(DramaHolderBuiDoneEvent DramaHolderBUIDone) {
        // Only the first target is kept; later calls are ignored.
        if (this.mDramaHolderBUIDone == null) {
            this.mDramaHolderBUIDone = DramaHolderBUIDone;
        }
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    /**
     * 播放扫光动画
     */
    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.startLightAnimation();
        }
    }

    /**
     * 停止扫光动画
     */
    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopLightAnimation();
        }
    }

    /**
     * 添加扫光动画View
     */
    public void addLightAnimatorView(View target, int[] postion) {
        // A null position means the target was not measured, so no overlay is added.
        if (postion == null) {
            return;
        }

        if (lightAnimatorView == null) {
            lightAnimatorView = new LightAnimatorView(getContext());
        }
        int width = target.getWidth();
        int height = target.getHeight();
        // The overlay has the target's size, with margins taken from raw screen coordinates. For
        // example, a 200x80 target at {40, 300} gets a 200x80 overlay with left 40 and top 300. It
        // lines up with the target when the fragment's root starts at the screen's top-left
        // corner.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width, height);
        marginLayoutParams.topMargin = postion[1];
        marginLayoutParams.leftMargin = postion[0];

        // Detaching from a previous parent lets repeated calls reuse the same overlay; adding a
        // view that still has a parent would throw.
        ViewParent oldParent = lightAnimatorView.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeViewInLayout(lightAnimatorView);
        }

        // The overlay is attached only if the root view is a ViewGroup; otherwise it is created
        // but never shown.
        View contentView = getView();
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).addView(lightAnimatorView, marginLayoutParams);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation again in case the fragment is destroyed without going through
        // removeMySelf.
        stopLightAnimator();
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }
}
