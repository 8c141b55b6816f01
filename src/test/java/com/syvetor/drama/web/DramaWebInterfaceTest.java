/*
 * Checks the drama web page's bridge from the app side. The inner WebView of a DramaOverallWebView
 * carries a _dsbridge JavaScript interface. Its call method, reached by reflection, takes a method
 * name and a JSON argument string, as page script would pass them. The static trim helpers turn a
 * category list into JSON and hand it to a CompletionHandler.
 */
package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.syvetor.drama.R;
import com.syvetor.web.view.QuanWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Collections;

import unnamed.DramaCategory;
import unnamed.DramaItem;
import unnamed.UserInfo3;
import wendu.dsbridge.CompletionHandler;

/**
 * The drama web page's script reaches the app's bridge object (DramaWebInterface) by method name. (Its answers
 * stop further on: the history comes from the backend, the other calls read erased JSON keys.)
 */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {

    @Test
    public void pageCallReachesTheBridgeObject() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaOverallWebView page = new DramaOverallWebView(activity);
        // The interface is registered on the WebView wrapped by the page's QuanWebView, not on the
        // page view itself.
        WebView web = ((QuanWebView) page.findViewById(R.id.quan_web_view)).getWebView();

        // The shadow returns what was added through addJavascriptInterface under this name; null
        // means nothing was registered.
        Object entry = shadowOf(web).getJavascriptInterface("_dsbridge");
        assertNotNull("the page has a bridge entry", entry);
        Method call = entry.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the reflective invoke go through even if the entry's class is not
        // public.
        call.setAccessible(true);
        // In the DSBridge argument, data holds the call's parameters and _dscbstub names the page
        // callback for an asynchronous answer; the returned string is the bridge's immediate JSON
        // reply.
        String sent = (String) call.invoke(entry, "dramaHistory", "{\"data\":{},\"_dscbstub\":\"onHistory\"}");

        // DSBridge replies with code 0 once the named method was found and called; the history
        // content itself is not checked.
        assertEquals("the page's bridge object answers the call", 0, new JSONObject(sent).getInt("code"));
    }

    /** A category within the page's limit reaches the page with its dramas' summaries, as a cut one does. */
    @Test
    public void aShortCategoryReachesThePageWithItsSummaries() {
        // Both helpers get the same one-item category and the same expectation: false runs
        // trimHeatTypeList, true runs trimFirstHeatTypeList.
        for (boolean first : new boolean[]{false, true}) {
            DramaItem item = new DramaItem();
            item.gzZpDrama = new UserInfo3.ConfigInfo.DramaConfig();
            item.gzZpDrama.dramaId = "3001";
            DramaCategory category = new DramaCategory();
            category.dramaItems.add(item);
            StringBuilder sent = new StringBuilder();
            CompletionHandler<String> page = new CompletionHandler<String>() {
                public void complete(String json) { sent.append(json); }
                public void complete() { }
                public void setProgressData(String value) { }
            };
            if (first) {
                // The limit 5 exceeds the single category passed, so nothing is cut.
                DramaWebInterface.trimFirstHeatTypeList(5, page, Collections.singletonList(category));
            } else {
                DramaWebInterface.trimHeatTypeList(5, page, Collections.singletonList(category));
            }
            // The whole sent JSON is the failure message, so a miss shows what the page would have
            // received.
            assertTrue(sent.toString(), sent.toString().contains("\"gzdpDrama\""));
        }
    }
}
