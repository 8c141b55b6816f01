// Stand-in for the Kuaishou SDK (not served), drama ("tube") part: serves the dramas of the catalogue file named by the
// system property "drama.catalog" (the same file as the Pangle drama stand-in; see com.bytedance.sdk.djx.DJXCatalog); no network.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeCatalog;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;

        @Override
        public String toString() {
            return "ContentItem{" + id + "," + position + "}";
        }
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    private static final List<KsContentPage> resumed = new ArrayList<>();

    private final KsTubePage tubePage;
    private final List<ContentItem> items = new ArrayList<>();
    private PageListener pageListener;
    private VideoListener videoListener;
    private Fragment fragment;
    private int current = -1;
    private boolean playing;
    private Runnable completion;

    KsContentPage(KsTubePage tubePage, KSTubeChannelData data) {
        this.tubePage = tubePage;
        int open = data.getFreeEpisodeCount() + data.getUnlockEpisodeCount();
        long millis = KSTubeCatalog.episodeSeconds(data.getTubeId()) * 1000L;
        for (int n = 1; n <= data.getTotalEpisodeCount(); n++) {
            ContentItem item = new ContentItem();
            item.id = data.getTubeId() + "_" + n;
            item.position = n - 1;
            item.videoDuration = millis;
            item.tubeData = new KSTubeData(data, n, n > open);
            items.add(item);
        }
    }

    public void setPageListener(PageListener l) {
        pageListener = l;
    }

    public void setVideoListener(VideoListener l) {
        videoListener = l;
    }

    public Fragment getFragment() {
        if (fragment == null) fragment = new PlayFragment(this);
        return fragment;
    }

    public boolean onBackPressed() {
        return false;
    }

    private ContentItem item() {
        return current >= 0 && current < items.size() ? items.get(current) : null;
    }

    void resume() {
        synchronized (resumed) {
            if (!resumed.contains(this)) resumed.add(this);
        }
        if (current < 0) {
            enter(0);
            return;
        }
        ContentItem item = item();
        if (item == null) return;
        if (pageListener != null) pageListener.onPageResume(item);
        play(true);
    }

    void pause() {
        synchronized (resumed) {
            resumed.remove(this);
        }
        ContentItem item = item();
        if (item == null) return;
        stop(true);
        if (pageListener != null) pageListener.onPagePause(item);
    }

    private void enter(int index) {
        ContentItem old = item();
        if (old != null) {
            stop(false);
            if (pageListener != null) pageListener.onPageLeave(old);
        }
        if (index >= items.size()) {
            current = items.size();
            return;
        }
        current = index;
        ContentItem item = item();
        if (pageListener != null) pageListener.onPageEnter(item);
        KsTubePage.InteractListener gate = tubePage.getInteractListener();
        if (item.tubeData.isLocked() && gate != null && gate.isNeedBlock(item)) {
            gate.showAdIfNeeded(fragment == null ? null : fragment.getActivity(), item, new KsTubePage.RewardCallback() {
                @Override
                public void onRewardArrived() {
                    item.tubeData.setLocked(false);
                    if (item() == item) play(false);
                }

                @Override
                public void onRewardFail(int nextStep) {
                }
            });
            return;
        }
        item.tubeData.setLocked(false);
        play(false);
    }

    /**
     * No video plays in this stub: playback is only a timer of the episode's videoDuration, posted
     * through KsAdSDK.postDelayed, whose end reports completion and enters the next episode,
     * whereas the real SDK drives a video player.
     */
    private void play(boolean resuming) {
        ContentItem item = item();
        if (item == null || playing || item.tubeData.isLocked()) return;
        playing = true;
        if (videoListener != null) {
            if (resuming) videoListener.onVideoPlayResume(item);
            else videoListener.onVideoPlayStart(item);
        }
        final int index = current;
        completion = () -> {
            playing = false;
            completion = null;
            if (videoListener != null) videoListener.onVideoPlayCompleted(item);
            enter(index + 1);
        };
        KsAdSDK.postDelayed(completion, item.videoDuration);
    }

    private void stop(boolean pausing) {
        if (!playing) return;
        playing = false;
        if (completion != null) {
            KsAdSDK.removeCallbacks(completion);
            completion = null;
        }
        if (pausing && videoListener != null) videoListener.onVideoPlayPaused(item());
    }

    static void pauseAll() {
        List<KsContentPage> pages;
        synchronized (resumed) {
            pages = new ArrayList<>(resumed);
        }
        for (KsContentPage p : pages) p.stop(true);
    }

    static void resumeAll() {
        List<KsContentPage> pages;
        synchronized (resumed) {
            pages = new ArrayList<>(resumed);
        }
        for (KsContentPage p : pages) p.play(true);
    }

    public static class PlayFragment extends Fragment {
        private final KsContentPage page;

        public PlayFragment() {
            this(null);
        }

        PlayFragment(KsContentPage page) {
            this.page = page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty FrameLayout with no player or episode picture, unlike the real SDK's play
            // page.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) page.resume();
        }

        @Override
        public void onPause() {
            if (page != null) page.pause();
            super.onPause();
        }
    }
}
