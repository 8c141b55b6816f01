/*
 * Keeps a search-history row of at most ten distinct tags, newest first, each drawn as a clickable
 * TagTextView inside the FlowLayout. The tags list changes at once on the calling thread, while
 * the matching view changes are posted to the view's message queue. tagViews holds the views in
 * the same order as tags, so the oldest view can be found and dropped. Clicks go to the
 * OnTagClickListener that was set when each view was created.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenResolver;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout{
    private OnTagClickListener onTagClickListener;
    /**
     * Copy-on-write lists, so a loop over them does not fail with ConcurrentModificationException
     * if a posted view update changes them mid-iteration.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void prependTagView(String tag){
        TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
        // Index 0 keeps tagViews aligned with tags, where the new tag was inserted at the front.
        tagViews.add(0,tagTextView);
        addView(tagTextView,0);
    }

    private void refreshTags(){
        // Full rebuild from tags in list order, dropping every existing child.
        tagViews.clear();
        removeAllViews();

        for (int i=0;i<tags.size();i++){
            TagTextView tagTextView = new TagTextView(getContext(), tags.get(i), getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    private void removeTagView(TagTextView tagView){
        removeView(tagView);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public List<String> getTags() {
        // Returns the backing list itself; changing it does not update the views.
        return tags;
    }

    public void setTags(List<String> tags) {
        // Null is ignored and keeps the current tags; an empty list clears them.
        if (tags == null) return;
        this.tags.clear();
        this.tags.addAll(tags);
        // The view rebuild runs later from the view's queue, while the tag list is already
        // replaced.
        post(()->{
            refreshTags();
        });
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public boolean addTag(String tag){
        // Rejects null, empty and whitespace-only input; for example "  " returns false.
        if (TextUtils.isEmpty(tag) || tag.trim().length() == 0){
            return false;
        }

        // Exact, case-sensitive match; a duplicate is rejected rather than moved to the front.
        for (String tag1 : tags) {
            if (tag.equals(tag1)){
                return false;
            }
        }
        int tagCount = tags.size();
        // With ten tags, the one at index 9 (the oldest) is dropped before the new one goes in, so
        // the count stays at ten.
        if (tagCount >= 10){
            tags.remove(tagCount - 1);

            // Removed from tagViews now, but from the layout only when the posted task runs.
            TagTextView removedTagView = tagViews.remove(tagCount - 1);
            if (removedTagView != null){
                post(()->{
                    removeTagView(removedTagView);
                });
            }
        }

        // Front insertion keeps the newest tag first; true tells the caller the tag was stored.
        tags.add(0, tag);
        post(()->{
            prependTagView(tag);
        });
        return true;
    }

    public static class TagTextView extends AppCompatTextView{

        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null,null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null,null);
        }

        /**
         * The listener is captured here, so changing it later with setOnTagClickListener affects
         * only views created afterwards.
         */
        public TagTextView(@NonNull Context context, String tag, OnTagClickListener onTagClickListener) {
            super(context);
            bind(tag,onTagClickListener);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null,null);
        }

        private void initStyle(){
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            setGravity(Gravity.CENTER);
            setPadding(
                    DimenResolver.getDimenPx(R.dimen.gz_dp_8),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_4),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_8),
                    DimenResolver.getDimenPx(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bind(String tag, OnTagClickListener onTagClickListener){

            initStyle();
            // Without a listener the view gets no click handler at all.
            if (onTagClickListener != null){
                setOnClickListener((v)->{
                    onTagClickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // A null tag leaves the text unchanged.
            if (tag != null){
                setText(tag);
            }
        }
    }

    public interface OnTagClickListener{
        /**
         * Receives the text of the tapped tag view.
         */
        void onTagClick(String tag);
    }
}
