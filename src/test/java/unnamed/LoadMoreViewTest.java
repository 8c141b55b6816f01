/*
 * Builds the version-2 load-more row, sets its two texts and the end status, inflates its layout
 * into a BaseViewHolder and lets convert bind it, then reads both text views back by id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.syhsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The load-more row of a paged list shows the no-more text and fail prompt its caller set. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreViewTest {

    @Test
    public void theVersion2RowShowsTheCallersTexts() {
        SimpleLoadMoreView2 loadMore = new SimpleLoadMoreView2();
        loadMore.setNoMoreText("all watched");
        loadMore.setFailPrompt("could not load");
        loadMore.setLoadMoreStatus(LoadMoreView.STATUS_END);
        // Inflating with a null parent gives the holder a detached row, which is enough for
        // convert to find its views by id.
        BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(loadMore.getLayoutId(), null));

        loadMore.convert(holder);

        // Both views are checked, so the fail prompt must be bound even while the status is end.
        assertEquals("all watched", ((TextView) holder.getView(R.id.tv_no_more_data)).getText().toString());
        assertEquals("could not load", ((TextView) holder.getView(R.id.tv_fail_prompt)).getText().toString());
    }
}
