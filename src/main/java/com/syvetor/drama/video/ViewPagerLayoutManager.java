/*
 * Turns a LinearLayoutManager into a one-item-per-screen pager: a PagerSnapHelper snaps each fling
 * to a single child, and page changes are reported to a VideoAnswerListener. The scroll overrides
 * store the latest scroll delta in mDrift. When scrolling comes to rest, onScrollStateChanged
 * reads mDrift as the direction of the page selection. onAttachedToWindow must run before the
 * child attach callbacks and the idle check, because they read mRecyclerView, which it sets.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils3;
import unnamed.StringDecoder;
import unnamed.VideoAnswerListener;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {
    /**
     * 用来做滑动
     */
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * Optional; every callback checks it for null, so pages scroll normally before a listener is
     * set.
     */
    private VideoAnswerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * 位移，用来判断移动方向
     */
    private int mDrift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        // Delegates with reverseLayout false, so items run in adapter order from the start edge.
        this(context, orientation,false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is extra space laid out before the start and index 1 after the end. Asking for a
        // full screen height past the end keeps the next page built and bound before the user
        // swipes to it.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DensityUtils3.getScreenHeight();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // The snap helper installs its own fling handling on the view, which gives the
        // page-at-a-time stops.
        mPagerSnapHelper.attachToRecyclerView(view);
        mRecyclerView.addOnChildAttachStateChangeListener(this);
        mRecyclerView.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);
        // The count is 1 only while the newly attached child is the sole child, as when the first
        // page is laid out. So onInitComplete fires then, rather than for every attached page.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);
   }

    /**
     * 当 RecyclerView 停止滚动时，根据当前位移和移动的距离来判断上下滑 还是 翻页成功
     */
    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            //闲置时
            case RecyclerView.SCROLL_STATE_IDLE:
                // findSnapView returns the child closest to the snap point; with no child there is
                // nothing to report.
                View viewIdle = mPagerSnapHelper.findSnapView(this);
                if (viewIdle == null) return;
                int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, viewIdle);
                if (snapDistance == null) return;
                // Index 1 is the vertical offset still needed to align that child. Zero means the
                // page has settled exactly, so a stop part way through a swipe reports nothing.
                if (snapDistance[1] == 0) {
                    int position = mRecyclerView.getChildAdapterPosition(viewIdle);
                    //回调选中监听
                    if (mOnViewPagerListener != null && position != RecyclerView.NO_POSITION) {
                        // The first argument is true when the last delta was zero or positive,
                        // that is a move toward higher positions in a non-reversed list. The third
                        // flags the last three items: with 10 items, 10 - 1 - 2 = 7, so positions
                        // 7, 8 and 9 report true.
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, position,position >= getItemCount() - 1 - 2);
                    }
                }
                break;
        }
    }

    /**
     * 记录当前拖动的距离
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each scroll step overwrites the value, so only the sign of the last step before rest
        // reaches onPageSelected.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.getAdapterPosition();
    }

    public void setOnViewPagerListener(VideoAnswerListener listener) {
        // Replaces any earlier listener; passing null stops page callbacks.
        this.mOnViewPagerListener = listener;
    }
}
