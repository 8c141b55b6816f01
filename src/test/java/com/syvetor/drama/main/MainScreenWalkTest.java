package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.search.DramaSearchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.PageState;

/**
 * The walk from the start on a 360 x 740 dp phone, by touch: the main screen's tabs, then the home page's level
 * block, withdraw button and search entry, which opens the search screen. Each control touched has a size, lies on
 * the screen and takes the touch. The main fragment and its tabs are given as in MainTabSwitchRulesTest (route and
 * tab colours are erased strings); the mine tab stops on an erased route and the search screen on an erased colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MainScreenWalkTest {

    private static PageState tab(Fragment page, int selected, int unselected) {
        PageState state = new PageState(page);
        state.setGroupId(selected);
        state.setPageType(unselected);
        return state;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the control's middle through the window, after checking it has a size and lies on the screen. */
    private static void touch(Activity activity, String name, View control) {
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " is on the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= root.getWidth() && at[1] + control.getHeight() <= root.getHeight());
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 20));
        assertTrue("the touch reaches " + name, control.isPressed());
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    @Test
    public void theTabsAndTheHomePagesControlsAreReachedByTouch() {
        DramaMainFragment main = MainTabSwitchRulesTest.startMainScreen();
        FragmentActivity activity = main.requireActivity();
        List<PageState> tabs = new ArrayList<>();
        tabs.add(tab(new DramaHomeFragment(), R.drawable.drama_main_tab_icon_home_selected, R.drawable.drama_main_tab_icon_home_unselected));
        tabs.add(tab(new DramaFuliFragment(), R.drawable.drama_main_tab_icon_tixian_selected, R.drawable.drama_main_tab_icon_tixian_unselected));
        main.showTabPage(tabs);
        idle();

        ViewPager2 pager = main.requireView().findViewById(R.id.view_pager);
        RecyclerView bar = main.requireView().findViewById(R.id.weather_tab_container);
        for (int i : new int[] {1, 0}) {
            touch(activity, "tab " + i, bar.getChildAt(i));
            assertEquals("the touched tab's page shows", i, pager.getCurrentItem());
        }

        View home = main.requireView();
        touch(activity, "level", home.findViewById(R.id.user_level_cl));
        touch(activity, "withdraw", home.findViewById(R.id.withdraw_tv));
        View search = home.findViewById(R.id.search_ll);
        touch(activity, "search entry", search);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the search entry opens a screen", started);
        assertEquals(DramaSearchActivity.class.getName(), started.getComponent().getClassName());
    }
}
