package com.syvetor.basis.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A short tip laid over the top of a screen when an ad of a position has loaded; it goes by itself.
 */
public class AdTipView extends AppCompatTextView {

    private static final long SHOW_MILLIS = 3000L;

    private final Activity activity;
    private String positionId;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xB3000000);
        bg.setCornerRadius(16 * density);
        setBackground(bg);
    }

    /** Binds the tip text of a position; a click runs {@code onClick} (may be null) and takes the tip away. */
    public void bindTip(String positionId, String text, Runnable onClick) {
        this.positionId = positionId;
        setText(text);
        setOnClickListener(v -> {
            if (onClick != null) {
                onClick.run();
            }
            dismiss();
        });
    }

    /** Shows the tip bound to this position over the activity for a few seconds. */
    public void show(String positionId) {
        if (activity.isFinishing() || TextUtils.isEmpty(getText()) || !TextUtils.equals(positionId, this.positionId)) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (64 * activity.getResources().getDisplayMetrics().density);
        if (getParent() == null) {
            decor.addView(this, lp);
        }
        postDelayed(this::dismiss, SHOW_MILLIS);
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
