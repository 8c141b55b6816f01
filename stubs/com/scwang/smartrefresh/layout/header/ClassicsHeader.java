// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the classic header, a progress bar
// and a line of text that follow the pull.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Only a progress bar and a text view that is never filled in, where the real classic header also
 * shows an arrow and state text that changes while pulling and refreshing.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressView;
    private final TextView titleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);
        addView(progressView, new LayoutParams(size, size));
        titleText = new TextView(context);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        progressView.setVisibility(View.GONE);
        setAlpha(Math.min(1f, percent));
    }

    @Override
    public void onRefreshStarted() {
        setAlpha(1f);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        progressView.setVisibility(View.GONE);
    }

    public TextView getTitleText() {
        return titleText;
    }
}
