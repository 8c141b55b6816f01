/*
 * Feeds a RecyclerView from the public videoList and picks a view type per row from each
 * VideoShowBean's type. Types 2 and 3 get an empty placeholder View whose onBind does nothing.
 * Every other type gets a VideoViewHolder inflated from drama_item_video. The constructor copies
 * settings from a VideoInitBean once, and answerBottom then shapes each video holder it creates.
 * Bind, attach, detach and recycle calls are forwarded to TikTokBaseViewHolder, so each holder
 * handed back must be castable to it. The answer listener and canAnswer flag are held here, and
 * onBind passes the adapter itself to every holder.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int VIEW_TYPE_VIDEO = 1;
    public final static int VIEW_TYPE_INFO_AD = 2;
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public and final, so callers can read it directly. setData is the method that keeps
     * RecyclerView's change notifications in step with its contents.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    private int adDrawStart;
    private int adDrawInterval;
    /**
     * Starts true and changes only through setCanAnswer.
     */
    private boolean canAnswer = true;
    private int adDrawId1;

    private int adDrawId2;
    //answerBottom值
    private int answerBottom;

    private AnswerClickListener onAnswerClickListener;

    /**
     * A null videoInitBean leaves every ad and layout setting at 0. With answerBottom at 0,
     * onCreateViewHolder never overrides the answer layout bottom. The context argument is not
     * stored.
     */
    public ListVideoAdapter(Context context, VideoInitBean videoInitBean) {
        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }

    public boolean addInfoAdToList(int index, int start, int totalCount) {
        if (index > getItemCount()) {
            getItemCount();
        }
        return false;
    }

    //回答正确后检查广告
    public void answerCorrect(int currentPos) {
        checkAddAdDraw(currentPos);
    }

    private void checkAddAdDraw(int currentPos) {
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws for a position outside videoList. Example: a bean of type 3 maps to
        // VIEW_TYPE_INFO_AD (2), while a bean of type 1 maps to VIEW_TYPE_VIDEO (1).
        VideoShowBean bean = videoList.get(position);
        // 类型 2、3 为信息流广告
        return (bean.getType() == 2
                || bean.getType() == 3)
                ? VIEW_TYPE_INFO_AD : VIEW_TYPE_VIDEO;
    }

    public void onDestroy() {
    }

    /**
     * The adapter passes itself along with the bean, which is how a holder reaches the answer
     * listener and the canAnswer flag.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int posit) {
        ((TikTokBaseViewHolder) holder).onBind(this, videoList.get(posit));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_INFO_AD:
                // 信息流广告条目不在此列表里加载广告：给它一个不占位的空条目
                return new TikTokBaseViewHolder(new View(parent.getContext())) {
                    @Override
                    public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
                    }
                };
            default:
                VideoViewHolder holder = new VideoViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
                // 0 counts as not set, so the inflated layout keeps its own bottom value.
                if (answerBottom != 0) {
                    holder.setAnswerLayoutBottom(answerBottom);
                }
                return holder;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // super runs first and the holder hook second; detach and recycle keep the same order.
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    public void setAnswerClickListener(AnswerClickListener l) {
        this.onAnswerClickListener = l;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public void setData(@NonNull List<VideoShowBean> dataModelList) {
        // count must be read before clear(), because afterwards size() is 0 and the removal could
        // not be reported.
        int count = videoList.size();
        videoList.clear();
        videoList.addAll(dataModelList);
        // On an empty list, one insert notification covers the new rows and checkAndAddInfoAd(1,
        // 1) then runs. Otherwise the old rows are reported removed before the new rows are
        // reported inserted. Example: replacing 5 items with 3 sends remove(0, 5) and then
        // insert(0, 3).
        if (count == 0) {
            notifyItemRangeInserted(0, dataModelList.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, count);
            notifyItemRangeInserted(0, dataModelList.size());
        }
    }

    public boolean checkAndAddInfoAd(int start, int totalCount) {
        return false;
    }

    //点击回答事件
    public interface AnswerClickListener {
        void onAnswerClick(VideoShowBean bean, boolean correct, boolean forward, boolean needReward);
    }
}
