/*
 * Builds a centred vertical view holding one button, whose click action callers attach through
 * setRefrshBtClickListner.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 通用出错页：一个刷新按钮
 */
public class CommonErrorView extends LinearLayout {
    private final Button refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        refreshButton = new Button(context);
        // The label is the platform's OK string resource, not a refresh-specific text.
        refreshButton.setText(android.R.string.ok);
        addView(refreshButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
