package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J11: the own player fragment resumes for the first time (its player not started yet) and again after a pause without
 * throwing. The drama's play address does not reach it here: the drama detail (DataCenter.requestDramaDetailZP) waits on
 * the sign-in and the index request, which stop on erased values, and DataCenter.requestDramaPlay's answer is issue 24's.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerPlayerResumeTest {

    @Test
    public void ownPlayerResumesBeforeAndAfterItsPlayerStarted() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        FragmentActivity activity = controller.get();
        InnerDramaPlayFragment player = new InnerDramaPlayFragment();
        Bundle route = new Bundle();
        route.putString("", "3001"); // as its route hands it (the key is erased)
        player.setArguments(route);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, player).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isResumed());

        controller.pause();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isResumed());
    }
}
