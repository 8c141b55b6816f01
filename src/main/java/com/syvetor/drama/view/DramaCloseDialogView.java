/*
 * Shows a close banner across the top of the activity in front and, when its close button is
 * tapped, finishes that activity and runs the caller's callback. setCloseListener is the entry
 * point: it queues attachment to the activity's content view and wires the button. For style 1 the
 * button is disabled while a handler-driven countdown ticks once per second. Removing the view
 * from its parent cancels any pending tick.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CloseableActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {

    private int style;
    private View closeView;
    private TextView titleView;
    private View arrowView;
    /**
     * Bound to the looper of the thread that constructs the view; it posts the countdown ticks.
     */
    private Handler handler = new Handler();

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        // Style 1 and 2 pick their own layouts, and every other value falls back to the default
        // layout. Each layout needs iv_close for setCloseListener to work; tv_title and iv_arrow
        // are used by the style 1 countdown.
        switch (style){
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }

        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    public void setCloseListener(Runnable closeRunnable){
        // The attach is queued and is skipped when the top activity is a BaseActivity, but the
        // click listener is set either way.
        showInTopActivity();
        closeView.setOnClickListener((v)->{
            onCloseClick(closeRunnable,v);
        });
    }

    private void removeFromParent(){
        // Cancels pending countdown ticks, so a detached view does not keep updating its text or
        // re-enable its button.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup){
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void finishTopActivity(){
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null){
            // A BaseActivity on top is finished only if it also implements CloseableActivity; any
            // other activity is always finished. Exceptions from finish are swallowed so the
            // callback still runs.
            if (topActivity instanceof BaseActivity){
                if (topActivity instanceof CloseableActivity){
                    try {
                        topActivity.finish();
                    } catch (Exception e) {
                    }
                }
            }else{
                try {
                    topActivity.finish();
                } catch (Exception e) {
                }
            }

        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable closeRunnable, View view) {

        finishTopActivity();

        closeRunnable.run();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void lockCloseAndStartCountdown(){
        closeView.setClickable(false);
        // Unlock comes after three ticks: 3 is shown, one second later 2, then 1, and one second
        // after that the button is clickable again, three seconds in all.
        startCountdown(3);
    }

    @SuppressLint("")
    private void startCountdown(int second) {
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(INVISIBLE);
            handler.postDelayed(()->{
                updateCountdown(second);
            },1000);
    }

    private void updateCountdown(int second) {
        // The tick carrying 1 ends the countdown instead of showing 0, restoring the title, the
        // arrow and clicks.
        if (second == 1){
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(VISIBLE);
            closeView.setClickable(true);
        }else{
            startCountdown(second - 1);
        }
    }

    private void attachTo(View container,String tag){
        ViewGroup group = (ViewGroup) container;
        setTag(tag);
        // Detaching first avoids adding a view that already has a parent, which ViewGroup.addView
        // rejects. It also clears any old countdown before a new one starts.
        removeFromParent();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Full width with its own height, pinned to the top edge.
        params.gravity = Gravity.TOP;
        group.addView(this,params);
        // Raises the banner above the activity views that were added earlier.
        bringToFront();

        if (style == 1){
            lockCloseAndStartCountdown();
        }
    }

    private void showInTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) return;
        // BaseActivity screens never get the banner attached.
        if (topActivity instanceof BaseActivity){return;}
        View view = topActivity.findViewById(android.R.id.content);
        String tag = getClass().getName();
        if (view instanceof ViewGroup){
            // Posting defers the attach to the content view's message queue, after work already
            // queued there.
            view.post(()->{
                attachTo(view, tag);
            });
        }
    }

    public void hide(){
        setVisibility(View.GONE);
        // Also cancels countdown ticks through removeFromParent.
        removeFromParent();
    }
}
