/*
 * Drives the play page's unlock and playback rules with the CSJ player hosted through
 * DramaPlayPageTest.openPage and hostPlayer. In these tests a signed-in user is put in place by
 * reflection, and the index answer is applied through IndexConfigSuccessHandler. The tests cover
 * the lock and unlock dialog for a picked locked episode, a resume of play after a pause, the
 * unlock ad answering without splash config, the kept watch position, a stable new-user red-pocket
 * guide type and the highest unlocked episode. The user fields on UserInfoManager and DataCenter
 * and the red-pocket flag are shared singleton state that is reset after each test.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.syvetor.drama.R;
import com.syvetor.drama.a.style.CPOnSPage;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.IndexConfigSuccessHandler;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.csj.CSJDramaPlayFragmentResultAction;
import com.syvetor.drama.util.UserUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppStatsStore;
import unnamed.DPDramaListener;
import unnamed.DramaItem;
import unnamed.DramaItem2;
import unnamed.PlayStateEvent;
import unnamed.UserInfo3;
import unnamed.UserInfo4;
import unnamed.UserInfoManager;

/**
 * On the CSJ player (hosted as in DramaPlayPageTest): a locked episode chosen in the episode picker (the
 * handler the fragment hands SelectEpisodeDialog) shows the lock and has the page check the movie tickets; with none
 * left the unlock dialog asks for the unlock. A tap on the video after the player paused asks it to play again.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayUnlockTest {

    public static class PlayStates {
        final List<Integer> states = new ArrayList<>();

        @Subscribe
        public void on(PlayStateEvent event) {
            states.add(event.getState());
        }
    }

    /**
     * Writes a field declared on the owner's own runtime class; getDeclaredField does not search
     * superclasses, so an inherited field name throws NoSuchFieldException.
     */
    private static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * Clears the signed-in user on both singletons and the red-pocket flag, so no test inherits a
     * sign-in or a cached guide answer.
     */
    @After
    public void signOut() throws Exception {
        set(UserInfoManager.getInstance(), "userInfo", null);
        set(DataCenter.getInstance(), "userInfo", null);
        UserUtil.INSTANCE.setRedPocketShown(null);
    }

    @Test
    public void lockedEpisodeFromThePickerAsksForAnUnlockAndATapAfterAPauseResumes() throws Exception {
        DramaPlayActivity page = DramaPlayPageTest.openPage("1001").get();
        CSJDramaPlayFragment csj = new CSJDramaPlayFragment();
        DramaPlayPageTest.hostPlayer(page, "csjDramaPlayFragment", csj, "1001");
        DramaItem drama = new DramaItem();
        drama.gzDrama = new DramaItem2();
        drama.gzDrama.id = "1001";
        drama.gzDrama.title = "drama";
        drama.gzDrama.total = 3;
        drama.episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // The second argument is the lock: i > 1 leaves episode 1 open and locks episodes 2
            // and 3.
            drama.episodes.add(DramaItem.Episode.create(i, i > 1));
        }

        // an index answer (no tickets) handed to DataCenter as IndexConfigSuccessHandler does, signed in
        set(UserInfoManager.getInstance(), "userInfo", new UserInfo4());
        set(DataCenter.getInstance(), "userInfo", new UserInfo3());
        // With a fresh UserInfo3 the applied index answer carries no movie tickets, which is the
        // case that leads to the unlock dialog.
        new IndexConfigSuccessHandler(DataCenter.getInstance()).invoke(true);

        // Index 1 is episode 2, a locked one, handed over as if it were picked in the episode
        // picker.
        new CSJDramaPlayFragmentResultAction(csj, drama).invoke(drama.episodes.get(1));
        // Polls in steps of 100 ms, for at most 20 steps (2 s of looper time), and stops as soon
        // as the latest dialog is the unlock dialog.
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof UnlockDramaDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_drama_play_lock_episode).getVisibility());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("no ticket: the unlock dialog asks", shown instanceof UnlockDramaDialog && shown.isShowing());

        PlayStates events = new PlayStates();
        // The subscriber is registered only around the tap, and the finally block unregisters it,
        // so it never receives events from other tests.
        EventBus.getDefault().register(events);
        try {
            DPDramaListener player = csj.requestDramaDetailOnIGZDPDramaListener(drama);
            // Reports a pause to the player listener, so the following video tap falls on a paused
            // player.
            player.onDPVideoPause(null);
            csj.getDramaPlayCallBack().onVideoClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one play-state event, with state 1, must follow the tap.
            assertEquals(List.of(1), events.states);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** With no unlock splash config the unlock ad loads on the 5 s default and the page hears how it went. */
    @Test
    public void unlockAdWithoutSplashConfigAnswers() throws Exception {
        DramaPlayActivity page = DramaPlayPageTest.openPage("1001").get();
        set(UserInfoManager.getInstance(), "userInfo", new UserInfo4());
        set(DataCenter.getInstance(), "userInfo", new UserInfo3());
        new IndexConfigSuccessHandler(DataCenter.getInstance()).invoke(true);
        List<String> answers = new ArrayList<>();
        new DramaPlayPresenter(null).showUnLockShowKPA6(page, new CPOnSPage.DramaListener() {
            @Override public void loadOK() { answers.add("ok"); }
            @Override public void loadError() { answers.add("error"); }
        });
        // Up to 70 steps of 100 ms (7 s) of looper time covers the 5 s default with room to spare,
        // and the loop stops at the first answer.
        for (int i = 0; i < 70 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly one answer is expected, so neither a missing answer nor both loadOK and
        // loadError would pass.
        assertEquals(1, answers.size());
    }

    /** Leaving the player before an episode plays keeps the watch position stored for it. */
    @Test
    public void leavingBeforeAnEpisodePlaysKeepsItsWatchPosition() throws Exception {
        DramaPlayActivity page = DramaPlayPageTest.openPage("1002").get();
        CSJDramaPlayFragment csj = new CSJDramaPlayFragment();
        DramaPlayPageTest.hostPlayer(page, "csjDramaPlayFragment", csj, "1002");
        DramaItem drama = new DramaItem();
        drama.gzDrama = new DramaItem2();
        drama.gzDrama.id = "1002";
        // Stores 42000 ms as the drama's watch position before the player holds the drama.
        AppStatsStore.INSTANCE.recordEventTime(drama, 42000L);
        set(csj, "dramaItem", drama);
        // Five seconds pass with no episode playing, so nothing overwrites the stored position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Removing the fragment runs its teardown, which must leave the stored 42000 unchanged.
        page.getSupportFragmentManager().beginTransaction().remove(csj).commitNow();
        assertEquals(42000L, AppStatsStore.INSTANCE.getEventTime(drama));
    }

    /** A later ask for the new-user red pocket gives the guide type the first one gave. */
    @Test
    public void newUserRedPocketGuideTypeStaysOnALaterAsk() throws Exception {
        UserInfo3 index = new UserInfo3();
        index.newUser = true;
        index.userGroupPlus = 1001;
        set(UserInfoManager.getInstance(), "userInfo", new UserInfo4());
        set(DataCenter.getInstance(), "userInfo", index);
        // The index answer marks a new user with group 1001 before the red pocket is asked about.
        new IndexConfigSuccessHandler(DataCenter.getInstance()).invoke(true);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            UserUtil.INSTANCE.needShowNewUserRedPocket((show, type) -> { types.add(type); return kotlin.Unit.INSTANCE; });
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both asks must report guide type 3, so the second ask cannot change the type the first
        // one gave.
        assertEquals(List.of(3, 3), types);
    }

    /** A drama's viewing progress is its highest unlocked episode. */
    @Test
    public void maxViewedEpisodeIsTheHighestUnlockedOne() {
        DramaItem drama = new DramaItem();
        drama.episodes = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // i > 2 leaves episodes 1 and 2 unlocked and locks 3 to 5, so the highest unlocked
            // episode is 2.
            drama.episodes.add(DramaItem.Episode.create(i, i > 2));
        }
        assertEquals(2, drama.maxViewedNo());
    }
}
