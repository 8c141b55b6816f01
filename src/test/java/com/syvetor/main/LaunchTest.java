/*
 * Reads the launcher intent from the manifest that Robolectric loads and checks that it names
 * MainActivity and that the running Application is DramaApplication. It then starts MainActivity
 * with that same intent and runs the queued main-looper work once.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The program starts as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsMainActivityUnderTheApplication() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        assertTrue(ctx instanceof DramaApplication);

        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertNotNull("launcher intent", launch);
        Class<?> cls = Class.forName(launch.getComponent().getClassName());
        assertEquals(MainActivity.class, cls);

        // Passing the launch intent gives the activity the same intent as a real start from the
        // launcher.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch)) {
            Activity activity = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Passes if the window was laid out with a width, or if the activity did not finish
            // itself during start.
            assertTrue(activity.getWindow().getDecorView().getWidth() > 0 || !activity.isFinishing());
        }
    }
}
