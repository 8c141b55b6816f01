package com.syvetor.drama.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.view.NewUserRedPocketSuccessView;
import com.syvetor.drama.view.NewUserTipUnlockSuccessView;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PageState;

/**
 * Back press: on the main screen, the back key first closes the new-user "unlocked" tip laid over it
 * (DramaMainFragment.onBackPressed, reached through MainActivity.onBackPressed), and only the next back
 * leaves the app. The main fragment is hosted as MainActivity hosts what DramaMainBusinessService hands it
 * (its route is an erased string); tabs are given as the presenter would (its own list stops on erased colours).
 * The weak-network success view, shown again while one is on screen, takes its place.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBackPressTest {

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View got = find(((ViewGroup) v).getChildAt(i), type);
                if (got != null) return got;
            }
        }
        return null;
    }

    @Test
    public void backClosesTheTipOverTheMainScreenThenLeavesTheApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        DramaMainFragment main = new DramaMainFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, main, "main").commitNow();
        List<PageState> tabs = new ArrayList<>();
        tabs.add(new PageState(new Fragment()));
        tabs.add(new PageState(new Fragment()));
        main.showTabPage(tabs);
        shadowOf(Looper.getMainLooper()).idle();

        main.showNewUserUnLockSuccessTip();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the tip lies over the main screen", find(main.requireView(), NewUserTipUnlockSuccessView.class));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("back closed the tip", find(main.requireView(), NewUserTipUnlockSuccessView.class));
        assertFalse("the app stays", activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the next back leaves", activity.isFinishing());
    }

    @Test
    public void theWeakNetSuccessViewShownAgainStaysOnTheMainScreen() {
        DramaMainFragment main = MainTabSwitchRulesTest.startMainScreen();
        main.showWeakNetEarnNewUserRedPocketSuccessView(null);
        shadowOf(Looper.getMainLooper()).idle();
        main.showWeakNetEarnNewUserRedPocketSuccessView(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the success view shown again is on screen", find(main.requireView(), NewUserRedPocketSuccessView.class));
    }
}
