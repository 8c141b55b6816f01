/*
 * Load-more footer for a BaseRecyclerViewAdapterHelper list that supplies its layout and state
 * view ids and fills its loading, failure and end texts, letting callers override the last two.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends LoadMoreView {
    private String failPrompt;
    private String noMoreText;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // All three texts are reset on every bind, so a reused holder never keeps an earlier
        // override once it is cleared to null or empty.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreText)) {
            holder.setText(R.id.tv_no_more_data, noMoreText);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass then shows the child view that matches the current load state.
        super.convert(holder);
    }

    public void setNoMoreText(String text) {
        this.noMoreText = text;
    }

    public void setFailPrompt(String prompt) {
        failPrompt = prompt;
    }
}
