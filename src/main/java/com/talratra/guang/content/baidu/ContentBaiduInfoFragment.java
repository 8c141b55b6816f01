/*
 * Shows a refreshable list of content cards for one content position id taken from the fragment
 * arguments. initData reads the id, asks SdkBootstrap to load with this fragment as the text
 * style, then wires the load view's refresh and load-more callbacks to onLoaded. onLoaded
 * remembers the loader and channel list and requests content for the first channel with this
 * fragment as callback. onLoadedContent wraps each returned card in a TimedContentWrapper and
 * inserts a StringHolder entry after every BAIDU_COUNT cards. initSetup uses mLoadView and
 * mRecyclerView, so initView must run before initData.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentProvider;
import unnamed.ContentCard;
import unnamed.LoadCallback;
import unnamed.LoadingAwareView;
import unnamed.LoadingIndicator;
import unnamed.SdkBootstrap;
import unnamed.StringDecoder;
import unnamed.StringHolder;
import unnamed.TextConfig;
import unnamed.TextStyle;
import unnamed.TimedContentWrapper;
import unnamed.ToastUtils3;
import unnamed.ViewHelper;
import unnamed.ContentListener;

public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingAwareView, TextStyle, LoadCallback {
    /**
     * Source of the ids given to inserted StringHolder entries, read in turn through mAdIdIndex.
     */
    private static final String[] XM_AD_POSITION = {};
    /**
     * Number of cards between two inserted StringHolder entries.
     */
    private static final int BAIDU_COUNT = 3;

    private List<ContentListener> mInfoData;
    private ContentBaiduInfoAdapter mAdapter;
    private ListView mRecyclerView;
    private ContentBaiduInfoLoadView mLoadView;
    /**
     * Cards added since the last inserted entry; it survives across pages, so the interval can
     * span two loads.
     */
    private int mCount = 0;

    private String mContentId;
    private int mAdIdIndex;
    private List<String> mChannels;
    private FragmentProvider mLoader;
    private LoadingIndicator mPluginViewState;

    private void initSetup() {
        loadData();
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the loader and channels stored by the last onLoaded call.
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onRefresh() {
                // Restarting the count makes the first insertion after a refresh come after
                // exactly BAIDU_COUNT cards.
                mCount = 0;
                onLoaded(mLoader, mChannels);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the data size, such as a footer row, are only tracked and
                // trigger no item action.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                ContentListener itemEntity = mInfoData.get(position);
                // Only wrapped cards handle clicks; StringHolder entries do nothing here.
                if (itemEntity instanceof TimedContentWrapper) {
                    ((TimedContentWrapper) itemEntity).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void loadData() {
        // Without a content position id nothing is requested.
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }

        TextConfig config = TextConfig.newBuilder(mContentId).setStyle(this).build();
        SdkBootstrap.getInstance().loadAdLegacy(requireActivity(), config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument key is produced by StringDecoder; only a ContentConfig value sets the
            // id.
            Serializable obj = bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof ContentConfig) {
                mContentId = ((ContentConfig) obj).contentPosId;
                mAdIdIndex = 0;
            }
        }

        // 初始化组件
        mAdapter = new ContentBaiduInfoAdapter();
        // The adapter and list must exist before initSetup, which binds them to the views.
        mInfoData = new ArrayList<>();
        initSetup();
    }

    @Override
    public void initView() {
        // The layout view is assumed to be a ContentBaiduInfoLoadView, and the list comes from it;
        // the view starts hidden until content arrives.
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        ViewHelper.hide(mLoadView);
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            // Only views currently attached to the list are released.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View childView = mRecyclerView.getChildAt(i);
                if (childView instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) childView).release();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLoaded(@NonNull FragmentProvider loader, List<String> channels) {
        // Stores the arguments so refresh and load-more can repeat the same request later.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }

        // Only the first channel is loaded; a null or empty list sends no request.
        if (channels != null && !channels.isEmpty()) {
            mLoader.loadContent(channels.get(0), this);
        }
    }

    @Override
    public void onLoadedContent(String channelId, List<ContentCard> infos) {
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(View.INVISIBLE);
        }
        if (mAdapter != null) {
            ViewHelper.show(mLoadView);

            // A refresh replaces the list, while load-more appends to it.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }

            if (infos != null && !infos.isEmpty()) {
                for (int i = 0; i < infos.size(); i++) {
                    ContentCard info = infos.get(i);
                    TimedContentWrapper infoEntity = new TimedContentWrapper(info);
                    mInfoData.add(infoEntity);
                    // For example, with mCount at 0 and five cards, the third card adds an entry
                    // and resets mCount, leaving it at 2, so the first card of the next page adds
                    // the next entry.
                    mCount++;

                    if (mCount == BAIDU_COUNT) {
                        // Wraps the index with modulo so the ids are reused in order.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }

                        StringHolder baiduEntity = new StringHolder(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(baiduEntity);
                        mCount = 0;
                    }
                }

                // Dismissing removes only StringHolder entries, and the adapter is refreshed only
                // when the entry was actually in the list.
                mAdapter.setDismissListener(new ContentBaiduInfoItemXmView.DismissListener() {
                    @Override
                    public void onDismiss(ContentListener itemInfo) {
                        synchronized (this) {
                            if (itemInfo instanceof StringHolder) {
                                if (mInfoData.remove(itemInfo)) {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Runs even when no cards arrive, so the load view always leaves its loading state.
        mLoadView.finishLoad();
    }

    @Override
    public void onLoadedContentError(String error) {
        // The toast is shown only for a failed refresh; a failed load-more only updates the
        // footer.
        if (mLoadView.isRefreshing()) {
            ToastUtils3.showToast(requireContext(), error);
        }
        mLoadView.updateFooterState();
    }

    @Override
    public void onLoadedError(String error) {
        // Loader failures switch the external indicator to its error state.
        if (mPluginViewState != null) {
            mPluginViewState.changeError(View.VISIBLE);
        }

        mLoadView.updateFooterState();
    }

    @Override
    public void setLoading(LoadingIndicator pluginViewState) {
        // Set from outside; onLoadedContent and onLoadedError skip it while it is null.
        mPluginViewState = pluginViewState;
    }
}
