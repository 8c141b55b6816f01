/*
 * Turns the host Activity's callbacks, seen through this fragment, into androidx lifecycle events
 * via a LifecycleRegistry it owns, so observers can be added to getLifecycle(). Create, start and
 * resume are dispatched after the superclass call, while pause, stop and destroy are dispatched
 * before it, so observers see teardown events while the fragment is still in its earlier state.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * 无界面的 Fragment，把所在 Activity 的生命周期转成 {@link Lifecycle} 事件
 */
public class LifecycleFragment extends Fragment implements LifecycleOwner {

    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public LifecycleFragment() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
