// Stand-in for the SensorsData analytics SDK (not served): the calls its build plugin weaves into
// click handlers and web views. Clicks become recorded events; the web calls do the web view's work.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject props = new JSONObject();
        try {
            props.put("element_type", view.getClass().getName());
            if (view.getId() != View.NO_ID) {
                props.put("element_id", view.getId());
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("view_click", props);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        JSONObject props = new JSONObject();
        try {
            props.put("element_type", dialog == null ? "" : dialog.getClass().getName());
            props.put("element_position", which);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("dialog_click", props);
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        JSONObject props = new JSONObject();
        try {
            props.put("element_type", adapterView == null ? "" : adapterView.getClass().getName());
            props.put("element_position", position);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("list_item_click", props);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        JSONObject props = new JSONObject();
        try {
            props.put("element_type", tab == null ? "" : tab.getClass().getName());
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("tab_select", props);
    }

    public static void loadUrl2(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
        if (webView != null) {
            webView.postUrl(url, postData);
        }
    }
}
