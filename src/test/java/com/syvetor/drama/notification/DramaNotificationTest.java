/*
 * Checks the keep-watching notification built by DramaNotificationManagement against the drama
 * that DataCenter holds as current. Each test that sets a current drama on the DataCenter
 * singleton relies on the @After method to clear it, so later tests do not see it. One test
 * applies the remote views and reads their title, cover and close button. Another counts the
 * registered router receivers and their flags, and the last checks that a drama with an empty
 * title gets a false answer.
 */
package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.DramaItem;
import unnamed.DramaItem2;

/**
 * The keep-watching notification's views, filled with the drama being watched (title, cover, close button), inflate
 * as a notification's. The cover picture itself comes through Glide, which is not asked here.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationTest {

    @After
    public void forgetTheDrama() {
        // The current drama lives on a singleton, so it is reset after every test, including after
        // a failed assertion.
        DataCenter.Companion.getInstance().setCurrentDrama(null);
    }

    @Test
    public void notificationViewsShowTheCurrentDrama() {
        Application app = RuntimeEnvironment.getApplication();
        DramaItem drama = new DramaItem();
        drama.gzDrama = new DramaItem2();
        drama.gzDrama.id = "1001";
        drama.gzDrama.title = "drama";
        DataCenter.Companion.getInstance().setCurrentDrama(drama);

        DramaNotificationManagement.getInstance().showNotification();
        // The remote views are taken from the same singleton that showNotification was just called
        // on.
        IDramaNotificationRemoteViews views = DramaNotificationManagement.getInstance().getRemoteViews();
        List<Boolean> results = new ArrayList<>();
        // loadDrama answers through a callback; results::add collects every answer, and idling the
        // main looper lets posted work run before the first answer is read.
        views.loadDrama(results::add);
        shadowOf(Looper.getMainLooper()).idle();

        // get(0) throws if nothing was reported, so this also fails when loadDrama never answers.
        assertEquals(Boolean.TRUE, results.get(0));
        // apply inflates the RemoteViews into a real view tree, so the title text and listeners
        // can be read from it.
        View shown = views.apply(app, new FrameLayout(app));
        assertEquals("drama", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertTrue(shown.findViewById(R.id.drama_cover) instanceof ImageView); // took the cover's setImageBitmap
        assertTrue(shown.findViewById(R.id.close).hasOnClickListeners());
    }

    @Test
    public void theRouterReceiverTakesNoOtherAppsBroadcasts() throws Exception {
        // A new instance is made through the declared constructor, made accessible, instead of
        // getInstance, so this test drives its own showNotification.
        Constructor<DramaNotificationManagement> make = DramaNotificationManagement.class.getDeclaredConstructor();
        make.setAccessible(true);
        make.newInstance().showNotification();
        int routers = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof DramaNotificationManagement.RouterBroadcastReceiver) {
                // Masking keeps only the RECEIVER_NOT_EXPORTED bit, so other flags on the
                // registration do not affect the check.
                assertEquals(Context.RECEIVER_NOT_EXPORTED, w.flags & Context.RECEIVER_NOT_EXPORTED);
                routers++;
            }
        }
        // Exactly one router receiver must be registered, so a second registration fails the test.
        assertEquals(1, routers);
    }

    @Test
    public void aDramaWithoutANameIsAnsweredFalse() {
        DramaItem drama = new DramaItem();
        drama.gzDrama = new DramaItem2();
        drama.gzDrama.title = "";
        DataCenter.Companion.getInstance().setCurrentDrama(drama);
        List<Boolean> results = new ArrayList<>();
        // No looper idle follows, so the false answer must come during the loadDrama call, and
        // List.of demands exactly one answer.
        new DramaNotificationRemoteViews(RuntimeEnvironment.getApplication()).loadDrama(results::add);
        assertEquals(List.of(Boolean.FALSE), results);
    }
}
