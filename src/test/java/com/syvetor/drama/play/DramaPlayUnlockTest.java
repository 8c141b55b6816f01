package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.drama.R;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.csj.CSJDramaPlayFragmentResultAction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DPDramaListener;
import unnamed.DramaItem;
import unnamed.DramaItem2;
import unnamed.PlayStateEvent;

/**
 * J12/J14 on the CSJ player (hosted as in DramaPlayPageTest): a locked episode chosen in the episode picker (the
 * handler the fragment hands SelectEpisodeDialog) shows the lock and asks the page to check the movie tickets for its
 * unlock (the loading shows while the tickets are asked for; their answer needs the index data, which the erased
 * backend never gives). A tap on the video after the player paused asks it to play again.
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

    @Test
    public void lockedEpisodeFromThePickerAsksForAnUnlockAndATapAfterAPauseResumes() throws Exception {
        {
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
                drama.episodes.add(DramaItem.Episode.create(i, i > 1));
            }

            new CSJDramaPlayFragmentResultAction(csj, drama).invoke(drama.episodes.get(1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(View.VISIBLE, page.findViewById(R.id.iv_drama_play_lock_episode).getVisibility());
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue("the ticket check runs", shown instanceof LoadingV2Dialog && shown.isShowing());

            PlayStates events = new PlayStates();
            EventBus.getDefault().register(events);
            try {
                DPDramaListener player = csj.requestDramaDetailOnIGZDPDramaListener(drama);
                player.onDPVideoPause(null);
                csj.getDramaPlayCallBack().onVideoClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(List.of(1), events.states);
            } finally {
                EventBus.getDefault().unregister(events);
            }
        }
    }
}
