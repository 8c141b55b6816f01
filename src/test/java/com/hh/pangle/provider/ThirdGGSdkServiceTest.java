/*
 * Checks that the drama service from ComponentManager reads its Kuaishou tubes from a JSON
 * catalogue file named by the drama.catalog system property. The test writes 35 dramas to a
 * temporary file, sets the property, initialises KsAdSDK, then calls loadContentById with a
 * callback that gathers every list it receives. It drains the main looper before checking the
 * count and how id, title and total map onto TubeInfo.
 */
package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TubeInfo;

/** A caller asks the drama service the application registered for the Kuaishou tube dramas; they come from the catalogue, page after page. */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearCatalogue() {
        // The property is process-wide, so it is cleared after each test to keep other tests from
        // reading this temporary catalogue.
        System.clearProperty("drama.catalog");
    }

    @Test
    public void kuaishouTubeListComesFromTheCatalogue() throws Exception {
        StringBuilder json = new StringBuilder("{\"dramas\":[");
        for (int i = 0; i < 35; i++) {
            // Entry i gets id 2000 + i, title "drama i" and total 10 + i, and the first entry has
            // no leading comma.
            json.append(i == 0 ? "" : ",").append("{\"id\":").append(2000 + i)
                    .append(",\"title\":\"drama ").append(i).append("\",\"total\":").append(10 + i).append('}');
        }
        File catalogue = tmp.newFile("catalog.json");
        Files.write(catalogue.toPath(), json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("drama.catalog", catalogue.getPath());

        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, new SdkConfig.Builder().appId("ks-app").build());
        IThirdGGSdkService service = ComponentManager.getInstance().getThirdGGSdkService();

        List<TubeInfo> got = new ArrayList<>();
        service.loadContentById(app, 7L, list -> {
            got.addAll(list);
            return Unit.INSTANCE;
        });
        // Runs what the load posted to the main looper, so the callback has delivered every page
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // two pages of 30 and 5, then the empty page ends the paging
        assertEquals(35, got.size());
        assertEquals(2000L, got.get(0).tubeId);
        assertEquals("drama 34", got.get(34).tubeName);
        // Entry 34 has total 10 + 34 = 44, which arrives as totalEpisodeCount.
        assertEquals(44, got.get(34).totalEpisodeCount);
    }
}
