/*
 * Getting the application starts the app, after which the default uncaught-exception handler must
 * be a CrashReporter. Calling that handler with an exception should start MainActivity with
 * FLAG_ACTIVITY_CLEAR_TASK set, and the shadow application records that start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start installs the crash reporter; an uncaught exception is reported and the app restarts at its launcher. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void anUncaughtExceptionIsReportedAndTheAppRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashReporter);

        // The handler is called directly instead of throwing, so the test thread keeps running and
        // can inspect the started intent.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("episode list broke"));

        Intent restart = shadowOf(app).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
