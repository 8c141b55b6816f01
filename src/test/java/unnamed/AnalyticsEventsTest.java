package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start sets up the Sensors recorder with collection off until the privacy policy is agreed; a search
 * click reported before that is dropped, and after it the click reaches the recorder under the user's device
 * identity. The consent gate binds to the first Application of a sandbox, so the test asks for a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.analytics")
public class AnalyticsEventsTest {

    @Test
    public void eventsReachTheRecorderOnlyAfterThePrivacyConsent() throws Exception {
        RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && !ComponentManager.getInstance().getMainService().isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SensorsDataAPI recorder = SensorsDataAPI.sharedInstance();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            AnalyticsTracker3.trackSearchClick("sweet revenge", "history");
            assertTrue(recorder.getRecordedEvents().isEmpty());

            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AnalyticsTracker3.trackSearchClick("sweet revenge", "history");

            List<JSONObject> events = recorder.getRecordedEvents();
            assertFalse(events.isEmpty());
            JSONObject click = events.get(events.size() - 1);
            assertTrue(click.toString(), click.getJSONObject("properties").toString().contains("history"));
            String deviceId = DeviceInfoHelper.getDeviceId(c.get());
            assertFalse(deviceId.isEmpty());
            assertTrue(click.getString("distinct_id").endsWith(deviceId));
        }
    }
}
