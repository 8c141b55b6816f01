/*
 * Exercises the in-house player. InnerDramaPlayFragment must resume inside MainActivity before and
 * after a pause and rewire its arrow when its view is made again, and InnerDramaPlayView must take
 * a shorter episode list after a longer one. PreloadManager's cache must serve one video to two
 * overlapping readers. The cache test runs a local JDK HttpServer whose responses stall at fixed
 * points until the test counts down latches, so the test itself decides the order in which the two
 * fetches progress.
 */
package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.EpisodeItem;
import unnamed.PreloadManager;
import unnamed.UrlResolverFactory;

/**
 * The own player fragment resumes for the first time (its player not started yet) and again after a pause without
 * throwing. The drama's play address does not reach it here: the drama detail (DataCenter.requestDramaDetailZP) waits on
 * the sign-in and the index request, which stop on erased values. A new view of the fragment is wired again, and the
 * player takes a shorter episode list after a longer one.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerPlayerResumeTest {

    @Test
    public void ownPlayerResumesBeforeAndAfterItsPlayerStarted() {
        // The package's own launch intent starts MainActivity as the launcher would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        FragmentActivity activity = controller.get();
        InnerDramaPlayFragment player = new InnerDramaPlayFragment();
        Bundle route = new Bundle();
        route.putString("", "3001"); // as its route hands it (the key is erased)
        player.setArguments(route);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, player).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isResumed());

        // Pausing and then resuming runs the fragment's resume path a second time.
        controller.pause();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isResumed());
    }

    @Test
    public void ownPlayerWiresItsNewViewWhenTheViewIsMadeAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InnerDramaPlayFragment player = new InnerDramaPlayFragment();
        player.setArguments(new Bundle());
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, player).commitNow();
        // Detaching destroys the fragment's view, and the attach below creates a new one, so view
        // setup runs again on a fresh view.
        fragments.beginTransaction().detach(player).commitNow(); // back from the back stack: a new view
        fragments.beginTransaction().attach(player).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.requireView().findViewById(R.id.iv_arrow).hasOnClickListeners());
    }

    @Test
    public void ownPlayerTakesAShorterEpisodeListAfterALongerOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Every media source reports a 1000 ms duration and no preparation delay, so the shadow
        // players can prepare any episode address.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        InnerDramaPlayView view = new InnerDramaPlayView(activity);
        activity.setContentView(view);
        // Three episodes are given first and then one, so the pager must drop the pages it no
        // longer needs.
        for (int count : new int[]{3, 1}) {
            List<EpisodeItem> videos = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                EpisodeItem video = new EpisodeItem();
                video.episodeNo = i;
                video.playUrl = "http://127.0.0.1/" + i + ".mp4";
                // skipPreload keeps these addresses from being fetched ahead of play.
                video.state.skipPreload = true;
                videos.add(video);
            }
            view.setVideos(videos, count);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // ViewPager2's first child is its internal RecyclerView; a single child means no page is
        // left from the three-episode list.
        RecyclerView pages = (RecyclerView) ((ViewPager2) view.findViewById(R.id.video_vp)).getChildAt(0);
        assertEquals(1, pages.getChildCount());
    }

    /** The player opens an episode through the video cache while the first fetch of it still runs: the cached file is whole. */
    @Test
    public void aVideoFetchedTwiceAtOnceIsCachedWhole() throws Exception {
        byte[] video = new byte[200_000];
        Arrays.fill(video, (byte) 7);
        CountDownLatch firstRest = new CountDownLatch(1);
        CountDownLatch secondRest = new CountDownLatch(1);
        AtomicInteger hits = new AtomicInteger();
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached thread pool lets a second request be served while the first handler is blocked
        // on its latch; the default executor runs handlers one at a time.
        host.setExecutor(Executors.newCachedThreadPool());
        host.createContext("/", exchange -> {
            // The first request sends 100000 bytes and any later one 50000 bytes, and each then
            // waits on its own latch before sending the rest.
            boolean first = hits.incrementAndGet() == 1;
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream body = exchange.getResponseBody()) {
                int head = first ? 100_000 : 50_000;
                body.write(video, 0, head);
                body.flush();
                (first ? firstRest : secondRest).await();
                body.write(video, head, video.length - head);
            } catch (InterruptedException ignored) {
            }
        });
        host.start();
        // Port 0 in create asks the system for a free port, which is read back here.
        String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/episode.mp4";
        PreloadManager cache = PreloadManager.getInstance(RuntimeEnvironment.getApplication());

        // getCachedPath gives an address served by the cache, so this read goes through the cache,
        // not straight to the host.
        InputStream first = new URL(cache.getCachedPath(url)).openStream();
        // After 100000 bytes the first fetch is stalled midway, waiting on firstRest.
        first.readNBytes(100_000);
        InputStream second = new URL(cache.getCachedPath(url)).openStream();
        // The second read starts while the first is unfinished and takes 50000 bytes; any second
        // request to the host then stalls on secondRest.
        second.readNBytes(50_000);
        firstRest.countDown();
        // Releasing the first response and reading it to its end lets the first fetch complete.
        first.readAllBytes();
        File cached = UrlResolverFactory.create(RuntimeEnvironment.getApplication()).getFinalFile(url);
        // Waits up to 500 × 10 ms (5 s) of real time for the cache to write the final file on its
        // own thread.
        for (int i = 0; i < 500 && !cached.exists(); i++) {
            Thread.sleep(10);
        }
        // The file must equal all 200000 bytes while any second response is still held at 50000,
        // so a partial body cannot stand as the cached file.
        assertArrayEquals(video, Files.readAllBytes(cached.toPath()));
        // Releases any stalled second handler so its thread can end before the server stops with
        // no delay.
        secondRest.countDown();
        host.stop(0);
    }
}
