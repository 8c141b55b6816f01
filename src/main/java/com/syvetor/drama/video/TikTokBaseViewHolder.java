/*
 * An abstract RecyclerView holder. Subclasses must implement onBind with the adapter and item,
 * while the attach, detach and recycle hooks do nothing unless overridden.
 */
package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** 答题视频列表的条目基类：绑定数据，跟随挂上/移出窗口与回收。 */
public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder {

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(ListVideoAdapter adapter, VideoShowBean bean);

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public void onRecycled() {
    }
}
