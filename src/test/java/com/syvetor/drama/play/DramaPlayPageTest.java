package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The play page started by class with the extras its code reads (their keys are erased strings, so the drama
 * id goes under ""). Its player fragment's route is an erased string: ARouter refuses it in onCreate and the page
 * stops choosing its player there. The page still lays out and resumes; a player fragment (the CSJ one), created as
 * its route would (route parameters as arguments) and handed to the page as initDramaPlayFragment does, gets its
 * parameters injected and the page's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayPageTest {

    static ActivityController<DramaPlayActivity> openPage(String dramaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class);
        intent.putExtra("", dramaId);
        ActivityController<DramaPlayActivity> c = Robolectric.buildActivity(DramaPlayActivity.class, intent);
        try {
            c.create();
        } catch (HandlerException erasedRoute) {
            // ARouter.build("") of the player fragment's erased route
        }
        c.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Hosts [player] as the page's route lookup would have: arguments from the route, the page's field, its callbacks. */
    static void hostPlayer(DramaPlayActivity page, String field, Fragment player, String dramaId) throws Exception {
        Bundle args = new Bundle();
        args.putString("", dramaId);
        player.setArguments(args);
        java.lang.reflect.Field f = DramaPlayActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(page, player);
        page.onNewIntent(page.getIntent());
        page.getSupportFragmentManager().beginTransaction().replace(R.id.fl_play_container, player).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playPageStartedByClassOpensAndItsPlayerGetsItsParameters() throws Exception {
        // not destroyed: the radar envelope's release parses an erased colour
        DramaPlayActivity page = openPage("drama-7").get();
        assertFalse(page.isFinishing());
        assertTrue(page.findViewById(R.id.drama_balance_view) instanceof DramaBalanceView);
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_play_container).getVisibility());

        CSJDramaPlayFragment player = new CSJDramaPlayFragment();
        hostPlayer(page, "csjDramaPlayFragment", player, "drama-7");
        assertTrue(player.isResumed());
        assertEquals("drama-7", player.dramaId);
        assertNotNull(player.getDramaPlayCallBack());
        assertSame(player, page.getSupportFragmentManager().findFragmentById(R.id.fl_play_container));
    }
}
