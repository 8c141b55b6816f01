package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.main.DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogWithdraw;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem;
import unnamed.DramaItem2;

/**
 * The welfare page carries what it is opened for: the new-user red pocket's withdraw button hands its drama to the
 * page, and the withdraw route's entry hands its extra. (The argument names and the page function are erased, so the
 * page gets the JSON alone, its values under one erased name.)
 */
@RunWith(RobolectricTestRunner.class)
public class WebWelfarePageArgumentsTest {

    @Test
    public void welfarePageCarriesItsCallersArguments() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaItem drama = new DramaItem();
        drama.gzDrama = new DramaItem2();
        drama.gzDrama.id = "4711";

        new DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogWithdraw(true, drama, new DramaMainFragment(), "")
                .invoke(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = host.findViewById(android.R.id.content);
        DramaOverallWebView page = (DramaOverallWebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("4711"));

        DramaCommonWebView.getLauncher().open(host, new JSONObject().put("guide", "shown"));
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("shown"));
    }
}
