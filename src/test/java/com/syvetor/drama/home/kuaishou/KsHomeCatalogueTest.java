/*
 * Checks that the Kuaishou content page built by the drama KS service lists every catalogue entry
 * as a row and hands the tapped drama to its listener. The catalogue is a JSON file named by the
 * drama.catalog property, and the position id comes from the app.config.userId property through
 * AppConfigProvider. MainActivity is launched from the package's launch intent and the SDK is
 * initialised. The page's fragment is then put into the main container, and the looper is drained
 * before its text views are read.
 */
package com.syvetor.drama.home.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfigProvider;
import unnamed.TubeInfo;

/**
 * The Kuaishou drama home's tube page, asked for as DramaKSHomeFragment.requestData asks (the position id
 * AppConfigProvider.instance.config.userId, the build setting userId), lists the catalogue, and a tap on a drama hands it
 * to the page's listener. DramaKSHomeFragment itself reaches this call only after DataCenter's index answers, and that
 * stops on erased values (the sign-in answer's key; the index request's window-service name); the listener's
 * DramaPlayActivity.startDramaPlayFromBean stops on its erased route.
 */
@RunWith(RobolectricTestRunner.class)
public class KsHomeCatalogueTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearSettings() {
        System.clearProperty("drama.catalog");
        // Both properties are process-wide and are cleared so later tests start without them.
        System.clearProperty("app.config.userId");
    }

    /**
     * Collects every TextView under v depth-first in child order, so row titles come out in list
     * order; the assert relies on the page holding no other text views.
     */
    private static List<TextView> rows(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rows(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void kuaishouHomeListsTheCatalogueAndATapHandsOnTheDrama() throws Exception {
        File catalogue = tmp.newFile("catalog.json");
        // Drama 3003 has an empty title and total 0, checking that such an entry still gets its
        // own row, shown blank.
        Files.write(catalogue.toPath(), ("{\"dramas\":[{\"id\":3001,\"title\":\"one\",\"total\":5},{\"id\":3002,\"title\":\"two\",\"total\":6},"
                + "{\"id\":3003,\"title\":\"\",\"total\":0},{\"id\":3004,\"title\":\"four\",\"total\":8}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("drama.catalog", catalogue.getPath());
        System.setProperty("app.config.userId", "9001");

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs the activity through create, start and resume, so its main_container is in
        // place for the page.
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("ks-app").build());
        List<TubeInfo> opened = new ArrayList<>();
        GZKsContentPage.ContentPage page = ComponentManager.getInstance().getDramaKSService()
                .createContentPage(activity, AppConfigProvider.instance.getConfig().getUserId(), Integer.MAX_VALUE, 1, tube -> {
                    opened.add(tube);
                    return Unit.INSTANCE;
                });
        // commitNow attaches the fragment at once, so its view exists when the looper is drained
        // and the rows are read.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, page.getFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        List<TextView> rows = rows(page.getFragment().getView(), new ArrayList<>());
        List<String> names = new ArrayList<>();
        for (TextView row : rows) names.add(row.getText().toString());
        assertEquals(List.of("one", "two", "", "four"), names);

        // Row 1 is "two", drama 3002, so the listener should receive that tube exactly once.
        rows.get(1).performClick();
        assertEquals(1, opened.size());
        assertEquals(3002L, opened.get(0).tubeId);
        assertEquals("two", opened.get(0).tubeName);
    }
}
