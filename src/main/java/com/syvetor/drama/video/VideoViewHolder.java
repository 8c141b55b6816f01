/*
 * Binds one question video in the list. Each bind stores the new bean, clears its answer choices
 * and the guide, then shows the answer area only for an unanswered type-1 bean while the adapter
 * allows answering. Whether the guide finger should show is kept in showFinger, apart from its
 * visibility, so onPause can hide the finger and onResume can bring it back.
 */
package com.syvetor.drama.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

/**
 * 答题视频条目：播放器容器、进度控件、答题区与引导手势。
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final VodControlView videoControlView;
    private final View answerLayout;
    private final View guideFinger;
    private boolean showFinger;
    private VideoShowBean bean;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.player_container);
        answerLayout = itemView.findViewById(R.id.answer_layout);
        guideFinger = itemView.findViewById(R.id.guide_finger);
        videoControlView = new VodControlView(itemView.getContext());
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
        // The bean is stored before resetAnswer because resetAnswer clears the choices on
        // this.bean, so the new bean's answers start unselected.
        this.bean = bean;
        resetAnswer();
        // A null bean, a bean of another type, or one already answered hides the answer area.
        boolean canAnswer = adapter.getCanAnswer() && bean != null && bean.getType() == 1 && !bean.isAlreadyAnswer();
        answerLayout.setVisibility(canAnswer ? View.VISIBLE : View.GONE);
    }

    /** 答题区离底部的距离（像素）。 */
    public void setAnswerLayoutBottom(int bottom) {
        ViewGroup.LayoutParams params = answerLayout.getLayoutParams();
        // A bottom margin exists only on margin-capable params; with other params the call changes
        // nothing.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottom;
            answerLayout.setLayoutParams(params);
        }
    }

    public boolean isShowFinger() {
        return showFinger;
    }

    public void showGuideAnswer() {
        showFinger = true;
        guideFinger.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        showFinger = false;
        guideFinger.setVisibility(View.GONE);
    }

    /** 清掉作答状态与引导。 */
    public void resetAnswer() {
        hideGuideAnswer();
        if (bean != null && bean.getAnswerVos() != null) {
            for (VideoShowBean.AnswerVo answerVo : bean.getAnswerVos()) {
                answerVo.setSelected(false);
            }
        }
    }

    /** 暂停时收起引导手势（保留是否需要显示）。 */
    public void onPause(boolean fromPlay) {
        // Only the visibility changes; showFinger keeps its value for onResume to restore, and
        // fromPlay is not read.
        guideFinger.setVisibility(View.GONE);
    }

    /** 恢复时按需重新显示引导手势。 */
    public void onResume(boolean fromPlay) {
        guideFinger.setVisibility(showFinger ? View.VISIBLE : View.GONE);
    }
}
