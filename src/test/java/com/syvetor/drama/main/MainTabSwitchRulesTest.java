package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.EventBus;

import unnamed.PageState;
import unnamed.TabMaskEvent;

/**
 * Rules of the main screen's tab bar: the tabs the presenter hands to
 * DramaMainFragment.showTabPage switch the pager on a tap, and only the shown tab wears its selected colour;
 * the mask over the tab bar shows and clears as the welfare page asks.
 * The main fragment is hosted the way MainActivity hosts what DramaMainBusinessService.loadFragment hands it
 * (its route is an erased string), and the tab list is given here because the presenter's own list
 * (RequestTabLambda) stops on erased tab colours (Color.parseColor of an erased string).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabSwitchRulesTest {

    private static final int SELECTED = Color.RED;
    private static final int NORMAL = Color.GRAY;

    private static PageState tab(String title) {
        PageState state = new PageState(new Fragment());
        state.setTitle(title);
        state.setPageNumber(SELECTED);
        state.setItemIndex(NORMAL);
        state.setGroupId(R.drawable.drama_main_tab_icon_home_selected);
        state.setPageType(R.drawable.drama_main_tab_icon_home_unselected);
        return state;
    }

    private static int colourOf(RecyclerView bar, int position) {
        return ((TextView) bar.getChildAt(position).findViewById(R.id.drama_tab_text)).getCurrentTextColor();
    }

    static DramaMainFragment startMainScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        DramaMainFragment main = new DramaMainFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, main, "main").commitNow();
        return main;
    }

    @Test
    public void tappingATabShowsItsPageAndOnlyItWearsTheSelectedColour() {
        DramaMainFragment main = startMainScreen();

        List<PageState> tabs = new ArrayList<>();
        tabs.add(tab("home"));
        tabs.add(tab("welfare"));
        tabs.add(tab("mine"));
        main.showTabPage(tabs);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = main.requireView().findViewById(R.id.view_pager);
        RecyclerView bar = main.requireView().findViewById(R.id.weather_tab_container);
        bar.measure(1080, 200);
        bar.layout(0, 0, 1080, 200);
        assertEquals(3, bar.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("the first page is selected", SELECTED, colourOf(bar, 0));
        assertEquals(NORMAL, colourOf(bar, 2));

        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bar.measure(1080, 200);
        bar.layout(0, 0, 1080, 200);

        assertEquals("the tapped tab's page shows", 2, pager.getCurrentItem());
        assertEquals(SELECTED, colourOf(bar, 2));
        assertEquals(NORMAL, colourOf(bar, 0));
        assertEquals(NORMAL, colourOf(bar, 1));
    }

    /** The welfare page's web bridge (DramaWebInterface) dims and clears the tab bar with TabMaskEvent(show, tab, ms, page url). */
    @Test
    public void theTabBarMaskFollowsThePagesAsks() {
        DramaMainFragment main = startMainScreen();
        View mask = main.requireView().findViewById(R.id.tab_container_mask);

        EventBus.getDefault().post(new TabMaskEvent(false, "", 0, ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("cleared", View.GONE, mask.getVisibility());

        EventBus.getDefault().post(new TabMaskEvent(true, "welfare", 0, "https://pages.example/welfare"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("dimmed", View.VISIBLE, mask.getVisibility());

        EventBus.getDefault().post(new TabMaskEvent(false, "welfare", 0, "https://pages.example/welfare"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("cleared again", View.GONE, mask.getVisibility());
    }
}
