/*
 * Builds, in code, a pull-to-refresh list with a load-more footer: a ListView inside a
 * SwipeRefreshLayout, whose footer stacks a loading row and an end-tip row. A pull gesture
 * forwards to LoadListener.onRefresh. While scrolling, the view records the last visible position,
 * and when scrolling stops with the last item (the footer) on screen it sets isLoading, shows the
 * loading row and calls onLoadMore. The caller ends either action through finishLoad or
 * updateFooterState, which clear isLoading so the next bottom stop can load again. Tapping the
 * end-tip row reruns the same bottom check.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

/**上拉加載下拉刷新视图*/
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    /**是否正在加载*/
    private boolean isLoading = false;
    /**
     * Receiver of the refresh and load-more callbacks; may be null, in which case neither callback
     * fires.
     */
    private LoadListener loadListener;
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    //底部视图
    private ViewGroup footerLayout;
    /**
     * Row with the progress bar and loading text, shown while onLoadMore is pending; it shares
     * footerLayout with endTipLayout, and onScrollStateChanged and updateFooterState always set
     * one of the two visible and the other gone.
     */
    private View loadingLayout;
    private View endTipLayout;
    //当前展示的最后一项索引
    private int lastVisibleIndex;
    /**
     * Item count reported by the last onScroll; it includes the footer view, so it equals
     * lastVisibleIndex once the footer is on screen.
     */
    private int totalItemCount;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static accessor for the private list, used by the end-tip click listener; it returns the
     * same instance as getListView.
     */
    public static ListView listViewOf(ContentBaiduInfoLoadView view) {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = view.listView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * Static accessor for the current listener; it returns null when none has been set.
     */
    public static LoadListener loadListenerOf(ContentBaiduInfoLoadView view) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadListener listener = view.loadListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    private void initView(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        //----------------------------------------- 组件定义 -----------------------------------------

        //布局
        LinearLayout loadingTipLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadingTipText = new TextView(context);
        TextView endTipText = new TextView(context);
        LinearLayout endTipLayout = new LinearLayout(context);
        // The refresh layout, list and footer are kept in fields because the public methods and
        // scroll callbacks reach them later.
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerLayout = new FrameLayout(context);

        //----------------------------------------- 属性设置 -----------------------------------------
        this.loadingLayout = loadingTipLayout;
        this.endTipLayout = endTipLayout;

        //颜色
        int color = Color.parseColor(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        //文字
        loadingTipText.setText(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        loadingTipText.setTextColor(color);
        loadingTipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        endTipText.setText(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        endTipText.setTextColor(color);
        endTipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        loadingTipLayout.setOrientation(HORIZONTAL);
        loadingTipLayout.setGravity(Gravity.CENTER);
        // Both rows start hidden; only onScrollStateChanged and updateFooterState reveal them.
        loadingTipLayout.setVisibility(GONE);
        endTipLayout.setOrientation(HORIZONTAL);
        endTipLayout.setGravity(Gravity.CENTER);
        endTipLayout.setVisibility(GONE);

        //----------------------------------------- 参数定义 -----------------------------------------
        LinearLayout.LayoutParams progressBarLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams loadingTipTextLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams endTipTextLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams refreshLayoutLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams loadingLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams endTipLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A 6sp value converted to pixels, applied as a margin on all four sides of the end-tip
        // text only.
        int padding = DensityUtils.spToPx(6.0F);
        endTipTextLp.setMargins(padding, padding, padding, padding);

        //----------------------------------------- 布局渲染 -----------------------------------------

        loadingTipLayout.addView(progressBar, progressBarLp);
        loadingTipLayout.addView(loadingTipText, loadingTipTextLp);

        endTipLayout.addView(endTipText, endTipTextLp);

        //底部视图
        footerLayout.addView(endTipLayout, endTipLp);
        footerLayout.addView(loadingTipLayout, loadingLp);
        // The footer is attached here, before any adapter can be set through getListView, as older
        // ListView versions require; it counts as a list item, which the bottom check in
        // onScrollStateChanged relies on.
        listView.addFooterView(footerLayout);

        refreshLayout.addView(listView, listLp);
        addView(refreshLayout, refreshLayoutLp);

        //----------------------------------------- 事件绑定 -----------------------------------------

        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                if (loadListener != null) {
                    loadListener.onRefresh();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177178825L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        //加载更多
        listView.setOnScrollListener(this);
        endTipLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // Replays an idle scroll state so the load-more check runs again; it loads only if
                // the list is still at its bottom and no load is pending.
                onScrollStateChanged(listViewOf(ContentBaiduInfoLoadView.this),SCROLL_STATE_IDLE);
                // Reports the click to the analytics helper after the check has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177178825L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
     * 设置是否正在刷新
     * @param refreshing 是否刷新
     */
    public void setRefreshing(boolean refreshing) {
        long currentTimeMillis = System.currentTimeMillis();
        refreshLayout.setRefreshing(refreshing);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否正在刷新
     * @return 是/否
     */
    public boolean isRefreshing() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * 停止刷新和加载更多
     */
    public void finishLoad() {
        // Ends both actions: stops the spinner, clears isLoading so the next bottom stop can load,
        // and hides the whole footer while leaving each row's own visibility as it was.
        long currentTimeMillis = System.currentTimeMillis();
        setRefreshing(false);
        isLoading = false;
        footerLayout.setVisibility(GONE);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否可以触发下拉刷新事件
     * @param enabled 是否可以下拉刷新
     */
    public void setRefreshEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // Disabling the SwipeRefreshLayout keeps the pull gesture from starting a refresh;
        // load-more from scrolling is unaffected.
        refreshLayout.setEnabled(enabled);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取ListView
     * @return 列表视图
     */
    public ListView getListView() {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = this.listView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * 设置上拉加载下拉刷新监听器
     * @param loadListener 监听器
     */
    public void setLoadListener(LoadListener loadListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // A replaced or cleared listener takes effect on the next event; a load already marked by
        // isLoading stays marked until finishLoad or updateFooterState.
        this.loadListener = loadListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新底部提示状态视图
     */
    public void updateFooterState() {
        long currentTimeMillis = System.currentTimeMillis();
        // With a load pending, the footer stays up and switches from the loading row to the end
        // tip, which can be tapped to try again; with none pending, the footer is hidden and any
        // refresh spinner stopped.
        if (isLoading) {
            footerLayout.setVisibility(VISIBLE);
            endTipLayout.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
        } else {
            footerLayout.setVisibility(GONE);
            setRefreshing(false);
        }
        // Cleared in both branches, so after this call a new stop at the bottom can start another
        // load.
        isLoading = false;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // Index one past the last visible item; for example first 10 with 5 visible gives 15,
        // which equals a total of 15 only when the final item, the footer, is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long currentTimeMillis = System.currentTimeMillis();
        // All four must hold: list at its bottom, scrolling stopped, a listener present and no
        // load pending.
        if (totalItemCount == lastVisibleIndex && scrollState == SCROLL_STATE_IDLE
                && loadListener != null && !isLoading) {
            // Set before onLoadMore is called, so a repeated idle event or end-tip tap during the
            // callback or while waiting does not start a second load.
            isLoading = true;
            footerLayout.setVisibility(VISIBLE);
            loadingLayout.setVisibility(VISIBLE);
            endTipLayout.setVisibility(GONE);
            loadListener.onLoadMore();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178825L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Callbacks from this view: onRefresh on a pull gesture, onLoadMore when scrolling stops at
     * the bottom; the implementer ends them by calling finishLoad or updateFooterState.
     */
    public interface LoadListener {
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 上拉加载
         */
        void onLoadMore();
    }
}
