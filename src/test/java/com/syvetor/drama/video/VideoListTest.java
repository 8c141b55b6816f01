/*
 * Builds the answer-video list and its settings bean in Robolectric and checks two things. A
 * single item of type 2 becomes one laid-out child. VideoInitBean's skip-reward flag comes back
 * from a Parcel both through CREATOR and through readFromParcel.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer-video list (MyVideoFragment's VideoRecyclerView): its items and its start settings. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void anInfoAdItemIsLaidOutInTheList() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts from a default VideoInitBean; the list only gets its items from
        // setData below.
        ListVideoAdapter adapter = new ListVideoAdapter(context, new VideoInitBean());
        list.setAdapter(adapter);
        VideoShowBean ad = new VideoShowBean();
        ad.setType(2);
        adapter.setData(Collections.singletonList(ad));
        // Only measuring and laying out at a fixed 720x1280 makes the RecyclerView create child
        // views; without it getChildCount stays 0 whatever the adapter holds.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void theSkipRewardSettingSurvivesAParcel() {
        VideoInitBean bean = new VideoInitBean();
        bean.setCanSkipReward(true);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end of the written data, so it must be
        // rewound to 0 before each read.
        parcel.setDataPosition(0);
        assertTrue("rebuilt", VideoInitBean.CREATOR.createFromParcel(parcel).getCanSkipReward());
        // The second read must start from the same bytes the first one consumed.
        parcel.setDataPosition(0);
        VideoInitBean read = new VideoInitBean();
        read.readFromParcel(parcel);
        assertTrue("read into", read.getCanSkipReward());
        parcel.recycle();
    }
}
