/*
 * Feeds its own layout and state view ids to the base load-more view, and lets callers replace the
 * no-more and failure texts. The setters only store text, which convert applies each time the
 * footer is bound.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

/**
 * 适配2版本
 */
public class SimpleLoadMoreView2 extends SimpleLoadMoreView {
    private String noMoreText;
    private String failPrompt;


    @Override
    public void convert(BaseViewHolder holder) {
        // super runs first so the custom texts below overwrite what the base binding set. A null
        // or empty custom text leaves the base text in place.
        super.convert(holder);

        if (!TextUtils.isEmpty(noMoreText)) {
            holder.setText(R.id.tv_no_more_data, noMoreText);
        }

        if (!TextUtils.isEmpty(failPrompt)) {
            // The failure text is shown with a fixed decoded suffix appended.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    /**
     * 设置看完了的状态栏
     *
     * @param text
     */
    @Override
    public void setNoMoreText(String text) {
        this.noMoreText = text;
    }

    /**
     * 失败提示
     *
     * @param error
     */
    @Override
    public void setFailPrompt(String error) {
        this.failPrompt = error;
    }
}
