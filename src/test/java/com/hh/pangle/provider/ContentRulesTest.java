/*
 * Runs the registered drama service under Robolectric against a catalogue file written before each
 * test. Each test opens content through the service's callbacks, then idles the main looper so
 * posted answers arrive before the asserts run. PlayPage stands in for the play page: it records
 * each episode index the service asks about and answers the ad request according to its watch
 * flag. The catalogue path is passed in the drama.catalog system property, which is set before
 * each test and cleared after it.
 */
package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.hh.pangle.center.PangleContentADHelper;
import com.hh.pangle.loader.TTRewardActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DPDramaListener;
import unnamed.DramaDetail;
import unnamed.DramaDetailStyle;
import unnamed.DramaItem2;
import unnamed.DramaWidget;
import unnamed.TubeInfo;

/**
 * The content rules of the drama service the application registered: how many episodes play free,
 * how a locked episode is unlocked (the app's own ad, ten episodes an unlock; on Kuaishou the app's gate), and how the
 * lists are paged.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

    /**
     * Gives each test a fresh folder for the catalogue file, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private IThirdGGSdkService service;

    /**
     * Writes the catalogue, starts the drama SDK and signs in, and only then takes the service
     * from ComponentManager.
     */
    @Before
    public void catalogueAndSignIn() throws Exception {
        // The catalogue holds drama 5001 with 150 episodes and 5002 with 40, then the 25 series
        // below, 27 dramas in all.
        StringBuilder json = new StringBuilder("{\"dramas\":[{\"id\":5001,\"title\":\"long drama\",\"total\":150},"
                + "{\"id\":5002,\"title\":\"short drama\",\"total\":40}");
        // Series i gets id 6000+i, 12 episodes and recommend value i, so series 24 ranks highest.
        for (int i = 0; i < 25; i++) {
            json.append(",{\"id\":").append(6000 + i).append(",\"title\":\"series ").append(i)
                    .append("\",\"total\":12,\"recommend\":").append(i).append('}');
        }
        File catalogue = tmp.newFile("catalog.json");
        Files.write(catalogue.toPath(), json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        // The service reads its catalogue from the file named by this property.
        System.setProperty("drama.catalog", catalogue.getPath());

        app = RuntimeEnvironment.getApplication();
        // The drama SDK's sign-in secret comes from the backend under an erased key (AccountStore's second value):
        // start the SDK and sign in as PangleContentADHelper.onDjxStarted does, answering the helper's own callback.
        DJXSdk.init(app, "", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        DJXSdk.service().login(DJXSdk.service().getSignString("secret", "nonce", 1L, new HashMap<>()),
                new PangleContentADHelper.UserInfoCallback(PangleContentADHelper.Companion.getInstance(), null, null));
        service = ComponentManager.getInstance().getThirdGGSdkService();
    }

    @After
    public void clearCatalogue() {
        // Cleared so that a later test does not read a deleted file.
        System.clearProperty("drama.catalog");
    }

    @Test
    public void aFifthOfTheEpisodesAtLeastTwentyPlayFree() {
        // With watch null, the ad request is neither shown nor skipped, so a locked episode stays
        // locked.
        PlayPage page = new PlayPage(null);
        DramaWidget longDrama = open(5001L, page);
        // The free count is a fifth of the episodes, at least twenty: 150 gives 30, so index 30
        // plays and 31 does not.
        longDrama.setCurrentDramaIndex(30);
        longDrama.setCurrentDramaIndex(31);
        assertEquals(30, longDrama.getCurrentDramaIndex());

        // With 40 episodes a fifth is 8, raised to 20, so index 20 plays and 21 does not.
        DramaWidget shortDrama = open(5002L, page);
        shortDrama.setCurrentDramaIndex(20);
        shortDrama.setCurrentDramaIndex(21);
        assertEquals(20, shortDrama.getCurrentDramaIndex());
        // Only the two locked indices reached onDPVideoPlayPrepare, one for each drama.
        assertEquals(Arrays.asList(31, 21), page.asked);
    }

    @Test
    public void aLockedEpisodeOpensByTheAppsOwnAdTenAtATime() {
        // With watch true, each ad request is answered with showAd.
        PlayPage page = new PlayPage(true);
        DramaWidget widget = open(5001L, page);
        widget.setCurrentDramaIndex(31);
        // showAd is expected to start TTRewardActivity, so the next started intent is checked for
        // it.
        Intent reward = shadowOf(app).getNextStartedActivity();
        assertEquals(TTRewardActivity.class.getName(), reward.getComponent().getClassName());
        // Setting up the activity plays the reward, after which episode 31 plays.
        Robolectric.buildActivity(TTRewardActivity.class, reward).setup();
        assertEquals(31, widget.getCurrentDramaIndex());

        // One unlock covers ten episodes, 31 to 40, so 40 plays without a new request.
        widget.setCurrentDramaIndex(40);
        assertEquals(40, widget.getCurrentDramaIndex());
        page.watch = false;
        // The user now declines: 41 needs a new unlock, and skipAd leaves the index at 40.
        widget.setCurrentDramaIndex(41);
        assertEquals(40, widget.getCurrentDramaIndex());
        // Only 31 and 41 were asked about, because 40 lay inside the unlocked range.
        assertEquals(Arrays.asList(31, 41), page.asked);
    }

    @Test
    public void listsArePagedFromTheCatalogue() {
        assertEquals(27, titles(cb -> service.loadFeedList(app, cb)).size());
        // The top list holds all 27 dramas, ordered by recommend from highest, so series 24 comes
        // first.
        List<String> top = titles(cb -> service.loadTopContent(app, cb));
        assertEquals(27, top.size());
        assertEquals("series 24", top.get(0));
        // Page 2 with size 10 holds positions 11 to 20 of that order: series 14 down to series 5.
        List<String> secondPage = titles(cb -> service.loadDramaList(app, 2, 10, cb));
        assertEquals(Arrays.asList("series 14", "series 13", "series 12", "series 11", "series 10",
                "series 9", "series 8", "series 7", "series 6", "series 5"), secondPage);
        // Matching the name series 1 hits series 1 and series 10 to 19, 11 titles.
        assertEquals(11, titles(cb -> service.loadContentByName(app, "series 1", cb)).size());
        // The tag series matches the 25 series in id order, so page 3 with size 10 holds the last
        // five, series 20 to 24.
        assertEquals(Arrays.asList("series 20", "series 21", "series 22", "series 23", "series 24"),
                titles(cb -> service.loadContentByTag(app, "series", 3, 10, cb)));
    }

    @Test
    public void aLockedKuaishouEpisodeWaitsForTheAppsGate() {
        // The Ks SDK is started before the feed page for 77 is made and 77 is loaded as tubes.
        KsAdSDK.init(app, new SdkConfig.Builder().appId("ks-app").build());
        service.createKsFeedPage(app, 77L, 0, 1, tube -> { });
        List<TubeInfo> tubes = new ArrayList<>();
        service.loadContentById(app, 77L, list -> {
            tubes.addAll(list);
            return Unit.INSTANCE;
        });
        // Idling lets the answer of loadContentById fill tubes before the content page is made.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> seen = new ArrayList<>();
        // Keeps the callback the gate hands to showAdIfNeeded, so the test can deliver the reward
        // later.
        GZKsContentPage.InteractListener.RewardCallback[] reward = new GZKsContentPage.InteractListener.RewardCallback[1];
        GZKsContentPage.ContentPage page = service.createKsContentPage(tubes.get(0), new GZKsContentPage.VideoListener() {
            @Override public void onVideoPlayStart(DramaDetail d) { seen.add("play " + d.episodeInfo.episodeNumber); }
            @Override public void onVideoPlayPaused(DramaDetail d) { }
            @Override public void onVideoPlayResume(DramaDetail d) { }
            @Override public void onVideoPlayCompleted(DramaDetail d) { }
            @Override public void onVideoPlayError(DramaDetail d, int code, int extra) { }
        }, null, new GZKsContentPage.InteractListener() {
            // The gate blocks every episode and records which one it was asked about.
            @Override public boolean isNeedBlock(DramaDetail d) {
                seen.add("gate " + d.episodeInfo.episodeNumber);
                return true;
            }

            @Override public void showAdIfNeeded(Activity activity, DramaDetail d, GZKsContentPage.InteractListener.RewardCallback cb) {
                reward[0] = cb;
            }
        });
        // On resume the gate is asked about episode 1, and since it blocks, nothing plays.
        page.getFragment().onResume();
        assertEquals(Arrays.asList("gate 1"), seen);
        // The arriving reward releases the gate, and episode 1 starts playing.
        reward[0].onRewardArrived();
        assertEquals(Arrays.asList("gate 1", "play 1"), seen);
    }

    /**
     * Loads the drama, then its detail widget with PlayPage as tracker, and returns the widget
     * after idling. item[0] is read right after loadContentItem, so that call must answer before
     * it returns.
     */
    private DramaWidget open(long dramaId, PlayPage page) {
        DramaItem2[] item = new DramaItem2[1];
        service.loadContentItem(app, dramaId, d -> {
            item[0] = d;
            return Unit.INSTANCE;
        });
        DramaDetailStyle style = new DramaDetailStyle();
        style.tracker = page;
        DramaWidget[] widget = new DramaWidget[1];
        service.loadContentDetail(app, item[0], style, w -> {
            widget[0] = w;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return widget[0];
    }

    /**
     * Lets each list method of the service be passed in together with the callback it needs.
     */
    private interface ListCall {
        void run(kotlin.jvm.functions.Function1<List<? extends DramaItem2>, Unit> callback);
    }

    /**
     * Collects the titles of one list answer, idling the main looper first so a posted answer can
     * arrive.
     */
    private List<String> titles(ListCall call) {
        List<String> out = new ArrayList<>();
        call.run(list -> {
            for (DramaItem2 d : list) {
                out.add(d.title);
            }
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /** The play page's side of the rules: every episode is locked for the app; watch = the user's answer to its ad. */
    private static final class PlayPage extends DPDramaListener {
        /**
         * null, true or false: no answer, showAd or skipAd.
         */
        Boolean watch;
        /**
         * The episode indices the service asked about, in order.
         */
        final List<Integer> asked = new ArrayList<>();

        PlayPage(Boolean watch) {
            this.watch = watch;
        }

        @Override
        public boolean canPlay(DramaItem2 drama, int index) {
            return true;
        }

        @Override
        public void onDPVideoPlayPrepare(DramaItem2 drama, int index, AdCallback adCallback) {
            asked.add(index);
            if (Boolean.TRUE.equals(watch)) {
                adCallback.showAd();
            } else if (Boolean.FALSE.equals(watch)) {
                adCallback.skipAd();
            }
        }
    }
}
