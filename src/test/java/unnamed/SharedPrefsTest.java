/*
 * Writes two settings through SharedPrefs, commits them on a background thread, and polls a newly
 * obtained handle for up to 5 seconds until the int appears, then checks both values. clearAll
 * must then reset the int to its default of 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A setting written and committed in the background is read back by a new handle; clearing all stores forgets it. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    @Test
    public void settingSurvivesReopenAndClearAllForgetsIt() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefs settings = SharedPrefs.getSettings(app);
        settings.putString("last_drama", "d-42");
        settings.putInt("episode", 7);
        settings.commitInBackground();

        SharedPrefs reopened = SharedPrefs.getSettings(app);
        // The commit finishes on another thread, so the loop yields until episode stops reading 0
        // or 5 seconds pass.
        for (long end = System.currentTimeMillis() + 5000; reopened.getInt("episode", 0) == 0 && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        assertEquals("d-42", reopened.getString("last_drama", null));
        assertEquals(7, reopened.getInt("episode", 0));

        // A handle obtained after clearAll must read the default 0, which shows the stored value
        // is gone rather than only this handle's view of it.
        SharedPrefs.clearAll(app);
        assertEquals(0, SharedPrefs.getSettings(app).getInt("episode", 0));
    }
}
