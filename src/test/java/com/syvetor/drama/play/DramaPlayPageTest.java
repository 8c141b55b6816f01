package com.syvetor.drama.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.csj.CsjPlayView;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MovieTicketBalanceBean;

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

    /** The double-it envelope's sweep, cancelled (the page's reset at destroy), does not report itself done. */
    @Test
    public void cancelledSweepIsNotDone() {
        DoubleItRedEnvelopeCirqueView cirque = new DoubleItRedEnvelopeCirqueView(RuntimeEnvironment.getApplication());
        boolean[] done = {false};
        cirque.startSweepAnimation(3, 2, () -> Unit.INSTANCE, () -> { done[0] = true; return Unit.INSTANCE; });
        cirque.cancelAnimation();
        assertFalse(done[0]);
    }

    /** The radar's stop (the page's release) also drops the scans that start and resume scheduled. */
    @Test
    public void stoppedRadarScansNoMore() {
        RadarRedPacketsCenter center = RadarRedPacketsCenter.Companion.getInstance();
        int[] scans = {0};
        center.setOnValidCachesChanged(caches -> { scans[0]++; return Unit.INSTANCE; });
        center.resume();
        center.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        center.setOnValidCachesChanged(null);
        assertEquals(0, scans[0]);
    }

    /** With a balance, the success dialog hands on the shown ticket's place, not the hidden one's. */
    @Test
    public void successDialogWithABalanceGivesTheShownTicketsPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuccessMovieTicketDramaDialog2 dialog = new SuccessMovieTicketDramaDialog2(activity);
        dialog.setConfig(new MovieTicketBalanceBean());
        int[][] rects = new int[2][];
        dialog.setShowCallback((redPocket, ticket) -> { rects[0] = redPocket; rects[1] = ticket; return Unit.INSTANCE; });
        dialog.show();
        // the balance state, as onStart sets it for a positive balance
        dialog.findViewById(R.id.g_exp).setVisibility(View.INVISIBLE);
        dialog.findViewById(R.id.iv_move_tickect2).setVisibility(View.INVISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        View ticket = dialog.findViewById(R.id.iv_move_tickect);
        int[] at = new int[2];
        ticket.getLocationInWindow(at);
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{at[0], at[1], ticket.getWidth(), ticket.getHeight()}, rects[1]);
    }

    /** A slow, short vertical drag on the CSJ player is left to the player, not intercepted on release. */
    @Test
    public void slowShortVerticalDragIsNotIntercepted() {
        CsjPlayView view = new CsjPlayView(RuntimeEnvironment.getApplication());
        view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 103; y <= 130; y += 3) {
            view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertFalse(view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 130, 0)));
    }
}
