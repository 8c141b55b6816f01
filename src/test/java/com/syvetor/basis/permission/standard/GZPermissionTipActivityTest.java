/*
 * Checks that GZPermissionTipActivity.show starts the tip activity with its message and returns a
 * finisher that ends that activity. The started intent is taken from the application's shadow and
 * the activity is built from it, so the text view shows the message carried by that intent.
 */
package com.syvetor.basis.permission.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The floating permission tip shows its message and its finisher closes it. */
@RunWith(RobolectricTestRunner.class)
public class GZPermissionTipActivityTest {

    @Test
    public void showStartsTheTipWithItsMessageAndTheFinisherClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        GZPermissionTipActivity.ActivityFinisher finisher = GZPermissionTipActivity.show("storage is used to cache episodes");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GZPermissionTipActivity.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent, not a fresh one, is what gives the activity its
        // message; try-with-resources closes the controller afterwards.
        try (ActivityController<GZPermissionTipActivity> c = Robolectric.buildActivity(GZPermissionTipActivity.class, started)) {
            GZPermissionTipActivity tip = c.setup().get();
            assertEquals("storage is used to cache episodes", ((TextView) tip.findViewById(R.id.text)).getText().toString());
            finisher.run();
            // isFinishing turns true once finish has been called, even before the activity is
            // destroyed.
            assertTrue(tip.isFinishing());
        }
    }
}
