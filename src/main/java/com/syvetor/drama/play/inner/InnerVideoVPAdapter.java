/*
 * Shows a list of episode items as RecyclerView pages, each with a cover image and a container for
 * a player. Binding a page starts a preload of its play URL unless the item's state asks to skip
 * it. Detaching the page's view cancels that preload, so preloads track the pages that are
 * attached. Each holder keeps its bound position and item, and the detach step reads the item back
 * from it.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.EpisodeItem;
import unnamed.PreloadManager;
import unnamed.StringDecoder;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();

    /**
     * The caller's list is kept, not copied, so later changes to it show up once the adapter is
     * notified; a null list gives zero items.
     */
    private final List<EpisodeItem> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<EpisodeItem> innerVideoList) {
        innerVideoEpisodeItems = innerVideoList;
    }

    @Override
    public int getItemCount() {
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final Context context = holder.itemView.getContext();

        // Safe without a null check because getItemCount reports zero for a null list, so binding
        // never runs then.
        EpisodeItem episodeItem = innerVideoEpisodeItems.get(position);

        // Only preload when the item's state does not ask to skip it
        if (episodeItem.state.skipPreload) {
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + position + StringDecoder.decode(new byte[]{}, new byte[]{});

            PreloadManager.getInstance(context).preload(episodeItem.playUrl, position);
        }

        // The black placeholder is shown until the cover loads, so a recycled holder does not keep
        // showing the previous episode's image.
        Glide.with(context)
                .load(episodeItem.cover)
                .placeholder(android.R.color.black)
                .into(holder.thumb);

        holder.position = position;
        holder.episodeItem = episodeItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gz_drama_inner_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        EpisodeItem episodeItem = holder.episodeItem;

        // Relies on the item stored during binding; the preload is cancelled by play URL, not by
        // position.
        PreloadManager.getInstance(holder.itemView.getContext()).cancel(episodeItem.playUrl);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout playerContainer;

        public ImageView thumb;

        public int position;

        public EpisodeItem episodeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            playerContainer = itemView.findViewById(R.id.container);

            // Tagging the view with its holder lets code that has only the item view get the
            // holder back.
            itemView.setTag(this);
        }
    }
}
