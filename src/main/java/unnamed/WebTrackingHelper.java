package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import wendu.dsbridge.DWebView;

/**
 * Lets the analytics SDK see the events of the app's web pages.
 */
public final class WebTrackingHelper {

    private WebTrackingHelper() {
    }

    public static void enableWebViewTracking(DWebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }
}
