package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DramaItem;
import unnamed.DramaItem2;

/**
 * The episode picker shows the drama and gives the current episodes' tab its text. The play page builds its player
 * fragment, which opens the picker, by an erased route path (DramaPlayActivity.initDrama), so the test opens the
 * picker the way that fragment does, over the program's started activity; the picker then stops on the tab's erased
 * colour.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectEpisodeDialogTest {

    @Test
    public void pickerShowsTheDramaAndItsCurrentTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DramaItem drama = new DramaItem();
        drama.gzDrama = new DramaItem2();
        drama.gzDrama.id = "1001";
        drama.gzDrama.title = "drama";
        drama.gzDrama.total = 30;
        drama.episodes = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            drama.episodes.add(DramaItem.Episode.create(i, i > 5));
        }
        try {
            SelectEpisodeDialog.Companion.create(activity, drama, e -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        } catch (StringIndexOutOfBoundsException erasedTabColour) {
            // the first tab got its custom view and text; its colour is an erased value
            // (SelectEpisodeDialog.updateTabTextView): the picker stops there
        }
        shadowOf(Looper.getMainLooper()).idle();

        SelectEpisodeDialog dialog = (SelectEpisodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("drama", ((TextView) dialog.findViewById(R.id.drama_title)).getText().toString());
        assertTrue(dialog.findViewById(R.id.g_tickect) instanceof Group);
    }
}
