package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.content.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The content page (ContentActivity, which ContentLauncher opens from a jump config) shows its title bar and an
 * empty content frame, asks nothing while it has no content id, and its back button closes it. (With a content id it
 * asks the content host for the page config; that host getter, ErrorUtils.getSdkStatusLabel, is erased, so the
 * request stops there.)
 */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @Test
    public void contentPageShowsItsBarAndTheBackButtonClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        try (ActivityController<ContentActivity> c = Robolectric.buildActivity(ContentActivity.class, intent).setup()) {
            ContentActivity page = c.get();
            ViewGroup bar = page.findViewById(R.id.content_sdk_content_layout_actionbar);
            ViewGroup content = page.findViewById(R.id.content_sdk_content_layout_content);
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(0, content.getChildCount());
            assertNull(page.getSupportFragmentManager().findFragmentById(R.id.content_sdk_content_layout_content));
            assertEquals(View.GONE, page.findViewById(R.id.content_sdk_content_layout_loading).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.content_sdk_content_layout_error).getVisibility());

            bar.getChildAt(0).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
