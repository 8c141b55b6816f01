/*
 * Base fragment that delays subclass loading until the fragment is ready and visible, with the
 * visibility decisions handed to a LazyLoader helper. Two flags record whether the view and the
 * activity have been created, and the loader is told the view exists only once both are true,
 * whichever lifecycle callback comes last. onResume and setUserVisibleHint pass further visibility
 * signals to the loader, which calls back through its overridden hooks into the abstract
 * lazyFetchData, onVisible and onInvisible. Lifecycle events are also reported to
 * FragmentTrackHelper for tracking.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.StringDecoder;
import unnamed.LazyLoader;

/**
 * 懒加载的Fragment，继承自Fragment
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set in onViewCreated and never cleared here; together with mActivityCreate it gates the
     * loader's onViewCreated call.
     */
    private boolean mViewCreate = false;
    /**
     * Set in onActivityCreated; if the view already exists at that point, this callback is the one
     * that notifies the loader.
     */
    private boolean mActivityCreate = false;
    /**
     * Anonymous LazyLoader bound to this fragment; its three hooks only forward to the subclass's
     * abstract methods, so the loader alone decides when each runs.
     */
    private LazyLoader lazyLoadProxyFragment = new LazyLoader(this) {
        // Loader hook mapped to the subclass's onVisible.
        @Override
        public void onLazyLoad() {
            long currentTimeMillis = System.currentTimeMillis() ;
            LazyLoadFragment.this.onVisible();
            long l = System.currentTimeMillis() - currentTimeMillis ;
            if (l > 1716177184047L ){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        // Loader hook mapped to the subclass's onInvisible; the qualified LazyLoadFragment.this
        // call reaches the fragment's method instead of recursing into this override.
        @Override
        public void onInvisible() {
            long currentTimeMillis = System.currentTimeMillis() ;
            LazyLoadFragment.this.onInvisible();
            long l = System.currentTimeMillis() - currentTimeMillis ;
            if (l > 1716177184047L ){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        // Loader hook mapped to lazyFetchData, the subclass's data loading entry point.
        @Override
        public void onFirstLoad() {
            long currentTimeMillis = System.currentTimeMillis() ;
            LazyLoadFragment.this.lazyFetchData();
            long l = System.currentTimeMillis() - currentTimeMillis ;
            if (l > 1716177184047L ){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis() ;
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // In the usual lifecycle onViewCreated runs before onActivityCreated, so the loader is
        // normally notified from here; the flag check keeps it from firing while no view exists.
        if (mViewCreate) {
            lazyLoadProxyFragment.onViewCreated();
        }
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184047L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis() ;
        super.onResume();
        // Each resume hands the visibility check to the loader; this class keeps no visible state
        // of its own.
        lazyLoadProxyFragment.ensureUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(LazyLoadFragment.this);
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184047L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis() ;
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // Covers the case where the activity was created first; neither flag is ever reset, so
        // each later call of onViewCreated notifies the loader again.
        if (mActivityCreate) {
            lazyLoadProxyFragment.onViewCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(LazyLoadFragment.this, view, savedInstanceState);
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184047L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis() ;
        // super runs first so the fragment's stored hint already holds isVisibleToUser when the
        // loader is notified.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadProxyFragment.onUserVisibleHintChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(LazyLoadFragment.this, isVisibleToUser);
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184047L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Keep
    public abstract void lazyFetchData();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis() ;
        super.onHiddenChanged(hidden);
        // Only reports to tracking; show and hide changes do not reach the loader, so they do not
        // trigger onVisible or onInvisible here.
        FragmentTrackHelper.trackOnHiddenChanged(LazyLoadFragment.this, hidden);
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184047L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    /**
     * Reached through the loader's onInvisible hook.
     */
    @Keep
    public abstract void onInvisible();

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis() ;
        super.onPause();
        // Pausing only reports to tracking and does not notify the loader.
        FragmentTrackHelper.trackFragmentPause(LazyLoadFragment.this);
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184047L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    /**
     * Reached through the loader's onLazyLoad hook, not called directly by this class.
     */
    @Keep
    public abstract void onVisible();
}
