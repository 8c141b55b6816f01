// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

public class NativeAdContainer extends FrameLayout {

    private final List<Runnable> onAttached = new ArrayList<>();

    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs r once the container is on screen (now, when it already is). */
    public void onAttached(Runnable r) {
        if (isAttachedToWindow()) GDTAdSdk.post(r);
        else onAttached.add(r);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        List<Runnable> pending = new ArrayList<>(onAttached);
        onAttached.clear();
        for (Runnable r : pending) r.run();
    }
}
