/*
 * Shows one news channel page: onViewCreated reads the channel, refresh flag and content position
 * values stored by newInstance, then refreshData asks the news service to load items, passing an
 * ItemRefreshCallback bound to this fragment. onDpFragmentReady receives a content fragment plus a
 * refresh Runnable, embeds the fragment in id_dp_content and keeps the Runnable. Later refreshData
 * calls run that Runnable while the embedded fragment is attached and request a new load
 * otherwise.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;

import unnamed.ItemRefreshCallback;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * Argument keys shared by newInstance and onViewCreated; both sides must use the same
     * constants.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;

    private boolean needRefresh;

    /**
     * Assigned before the isAdded check in showDpFragment, so it is remembered even when the
     * transaction is not run.
     */
    private Fragment dpFragment;

    /**
     * Refresh action delivered with dpFragment; refreshData prefers it over a new load.
     */
    private Runnable refreshFragmentRunnable;

    private String contentPosName;
    private String contentPosId;

    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }


    /**
     * Uses replace, so a second content fragment takes the place of the first.
     * commitNowAllowingStateLoss applies the change at once, even after state has been saved;
     * exceptions from the transaction are swallowed, and nothing is committed while this fragment
     * is not added.
     */
    private void showDpFragment(Fragment dpFragment) {
        this.dpFragment = dpFragment;
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else if (getView() != null) {
        }
    }

    /**
     * Packs the four values into arguments under the key constants so they come back with the
     * fragment.
     */
    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channle);
        args.putBoolean(NEED_REFRESH, needRefresh);
        args.putString(CONTENT_POS_NAME, contentPosName);
        args.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Saved state is ignored so the page is always rebuilt from its arguments
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no fields are set and no load starts, so the page stays empty.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    /**
     * Runs the stored refresh action only when the embedded fragment is attached and an action
     * exists; otherwise requests items for the channel, and does nothing when channel is null or
     * empty.
     */
    public void refreshData() {
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
        } else {
            if (!TextUtils.isEmpty(channel)) {
                ComponentManager.INSTANCE.getNewsComponent().getNewsService().loadItems(getContext(), contentPosId, channel, needRefresh, 2, new ItemRefreshCallback(this));
            }
        }
    }

    /**
     * Shows the fragment before storing the Runnable, so refreshData switches to the Runnable from
     * its next call.
     */
    private Unit handleDpFragmentReady(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        showDpFragment(dpFragment);
        this.refreshFragmentRunnable = refreshFragmentRunnable;
        return null;
    }

    /**
     * Entry point for delivering the content fragment and its refresh action; returns null in
     * place of a Unit value.
     */
    public Unit onDpFragmentReady(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        handleDpFragmentReady(dpFragment, refreshFragmentRunnable);
        return null;
    }
}
