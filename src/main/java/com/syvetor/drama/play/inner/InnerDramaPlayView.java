/*
 * Shows a list of episodes as vertically paged items and plays them with one shared video view,
 * which is moved into whichever page becomes current. Selecting a page, whether by swipe,
 * selectEpisode, setVideos or auto-advance, posts a 100 ms delayed playPosition call. That call
 * releases the player, loads the episode's cached address, inserts the view into the page's
 * container and starts it, or hands the start to the callback. Player state changes feed back into
 * the shared flags and the PlaybackCallback and advance to the next page on completion. Scroll
 * state also tells the PreloadManager where to keep or cancel preloading.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeItem;
import xyz.doikki.videoplayer.player.BaseVideoView;
import unnamed.PreloadManager;
import unnamed.StringDecoder;
import unnamed.VideoErrorHandler;
import unnamed.ViewUtils;

public class InnerDramaPlayView extends FrameLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();
    /**
     * Holds this view's own copy of the episodes; setVideos replaces its contents and the pager
     * adapter reads from the same list.
     */
    private final List<EpisodeItem> videoList = new ArrayList<>();
    private InnerVideoVPAdapter adapter;
    /**
     * Zero-based page index of the episode loaded in the player; it starts at 0 and is set only by
     * playPosition.
     */
    private int currentIndex;
    private EpisodeItem currentEpisode;

    private InnerVideoController videoController;
    private InnerVideoView videoView;

    private ViewPager2 viewPager;
    private RecyclerView recyclerView;

    /**
     * True only inside restartVideo's resume call, so a playing notification raised there does not
     * report a start.
     */
    private boolean switching;
    /**
     * Set by pausePlayback; a later playing notification pauses again instead of reporting, and
     * any paused notification or explicit resume clears it.
     */
    private boolean pausedByUser = false;
    /**
     * True only while selectEpisode pauses the player, so that pause is not reported through
     * onEpisodeStopped.
     */
    private boolean selectingEpisode;

    private PlaybackCallback playbackCallback;
    private PreloadManager eventTracker;

    /**
     * Every int this view passes to these methods is a one-based episode number, the zero-based
     * page index plus one.
     */
    public interface PlaybackCallback {

        void onEpisodeStarted(int episodeIndex);

        void onEpisodeStopped(int episodeIndex);

        boolean hasNextEpisode(int currentEpisode);

        void scheduleNextEpisode(int currentEpisode, Runnable action);

        void onEpisodePlaying(int episodeIndex);

        void onEpisodeCompleted(int episodeIndex);

        void onEpisodeError(int episodeIndex);

        void onPageChanged(int episodeIndex);
    }

    // ---------------------- 构造 ----------------------
    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        eventTracker = PreloadManager.getInstance(context);
        initViewPager();
        initVideoPlayer();
    }

    // ---------------------- 初始化 ----------------------
    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps one neighbouring page on each side laid out, so the target page's holder is
        // usually attached when playPosition searches for it.
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean isScrollingBackward;
            private int lastPosition;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Remembers the page at the start of a drag so onPageScrolled can tell the
                    // direction.
                    lastPosition = viewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // When scrolling settles, preloading beyond the current page in the scroll
                    // direction is cancelled; any other state resumes it from the current page.
                    eventTracker.cancelBeyond(currentIndex, isScrollingBackward);
                } else {
                    eventTracker.resumeFrom(currentIndex, isScrollingBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == lastPosition) return;
                isScrollingBackward = position < lastPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips a selection of the page already loaded; since currentIndex starts at 0,
                // selecting page 0 never plays here, which is why scrollToPreviousPage calls
                // playPosition(0) directly.
                if (position == currentIndex) return;
                // The delay lets the pager lay out the newly selected page before playPosition
                // looks for its holder.
                postDelayedRun(new Runnable() {
                    @Override
                    public void run() {
                        if (playbackCallback != null) {
                            playbackCallback.onPageChanged(position + 1);
                        }
                        playPosition(position);
                    }
                });
            }
        });
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; playPosition
        // scans that view's attached children.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private void initVideoPlayer() {
        videoController = new InnerVideoController(getContext());
        videoController.init();
        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Converts the zero-based currentIndex to the one-based number every callback
                // receives.
                int position = currentIndex + 1;
                switch (playState) {
                    // A -1 state is handled as a failure: the current episode's address goes to
                    // VideoErrorHandler, then the error is reported.
                    case -1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (null != currentEpisode) {
                            VideoErrorHandler.onPlayError(getContext(), currentEpisode.playUrl);
                        }
                        if (playbackCallback != null) {
                            playbackCallback.onEpisodeError(position);
                        }
                        break;
                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Consumes the flag so only the first playing notification after
                        // pausePlayback is turned into a pause.
                        if (pausedByUser) {
                            // 用户已要求暂停，开始播放后立即暂停
                            videoView.pause();
                            pausedByUser = false;
                        } else {
                            if (!switching) { // 重新开始播放期间不回调
                                if (playbackCallback != null) {
                                    playbackCallback.onEpisodeStarted(position);
                                }
                                if (playbackCallback != null) {
                                    playbackCallback.onEpisodePlaying(position);
                                }
                            }
                        }
                        break;
                    case 4:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A pause clears any pending user pause, so it cannot affect a later play.
                        if (pausedByUser) {
                            pausedByUser = false;
                        }
                        // Pauses made inside selectEpisode are not reported as stops.
                        if (!selectingEpisode && playbackCallback != null) {
                            playbackCallback.onEpisodeStopped(position);
                        }
                        break;
                    case 5:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // currentPosition is the next page's index; with 10 episodes and
                        // currentIndex 8 it is 9, and 10 > 9 advances, but at currentIndex 9 it is
                        // 10 and nothing is scheduled.
                        int videoListSize = videoList.size();
                        int currentPosition = currentIndex + 1;
                        // 如果不是最后一集
                        if (videoListSize > currentPosition) {
                            // Scrolls with animation, so the next episode plays through
                            // onPageSelected and playPosition.
                            postDelayedRun(() -> moveToPage(currentPosition));
                        }
                        if (playbackCallback != null) {
                            playbackCallback.onEpisodeCompleted(position);
                        }
                        break;
                    case 6:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 7:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void moveToPage(int targetPosition) {
        viewPager.setCurrentItem(targetPosition, true);
    }

    // ---------------------- 核心：切换集 ----------------------
    public void selectEpisode(int episodeNumber) {
        // The text value is built but not read.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeNumber;
        // The pause flag only covers a pause notification delivered during this call, and it is
        // cleared right after.
        if (videoView.isPlaying()) {
            selectingEpisode = true;
            videoView.pause();
            selectingEpisode = false;
        }
        // The switch is delayed 100 ms like every other page change.
        postDelayedRun(() -> switchEpisode(episodeNumber));
    }

    private void switchEpisode(int episodeNumber) {
        // Episode numbers are one-based, so episode 3 maps to page 2.
        int targetPosition = episodeNumber - 1;
        // Choosing the loaded episode does not reload it; it resumes, or replays when the player
        // is not in a playback state.
        if (currentIndex == targetPosition) {
            pausedByUser = false;
            if (videoView.isInPlaybackState()) {
                videoView.resume();
            } else {
                videoView.replay();
            }
            return;
        }
        // Numbers below 1 are clamped to the first page.
        targetPosition = targetPosition < 0 ? 0 : targetPosition;

        if (videoView.isInPlaybackState()) {
            videoView.resume();
        }
        // A jump without animation still fires onPageSelected, which posts playPosition for the
        // target page.
        viewPager.setCurrentItem(targetPosition, false);
    }

    // ---------------------- 对外方法 ----------------------
    public void setOnVideoClickListener(OnClickListener onVideoTouchClickListener) {
        videoView.setOnClickListener(onVideoTouchClickListener);
    }

    /**
     * 设置回调
     */
    public void setPlaybackCallback(PlaybackCallback callback) {
        this.playbackCallback = callback;
    }

    /** The current episode's video address, as the play record's answer gives it. */
    public void changeUrl(String url) {
        // Storing the address on the current episode makes the error handler report the new
        // address; the player only receives it and is not started here.
        if (currentEpisode != null) {
            currentEpisode.playUrl = url;
        }
        videoView.setUrl(url);
    }

    /** Names the player after the drama when the play record gives no address. */
    public void changeDramaName(String dramaName) {
        // Only sets the accessibility content description; nothing about playback changes.
        setContentDescription(dramaName);
    }

    public void setVideos(List<EpisodeItem> videos, int startIndex) {
        videoList.clear();
        videoList.addAll(videos);
        // The first page is shown after the adapter refreshes, posted so the pager has laid out
        // the new items.
        adapter.notifyDataSetChanged();
        postDelayedRun(() -> scrollToPreviousPage(startIndex));
    }

    private void scrollToPreviousPage(int startIndex) {
        // startIndex is one-based; 1 or less maps to page 0, and 4 maps to page 3.
        int targetPos = startIndex - 1;
        targetPos = targetPos < 0 ? 0 : targetPos;
        if (targetPos == 0) {
            // Page 0 is played directly because the pager is already there and onPageSelected
            // would skip it.
            playPosition(0);
        } else {
            viewPager.setCurrentItem(targetPos, false);
        }
    }

    public int getEpisodeNumber() {
        return currentIndex + 1;
    }

    public void pausePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Set before pausing so a pending start that reaches the playing state is paused again.
        pausedByUser = true;
        videoView.pause();
    }

    public void resumePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        pausedByUser = false;
        videoView.resume();
        // If resume leaves the player outside a playback state, replay restarts it.
        if (!videoView.isInPlaybackState()) {
            videoView.replay();
        }
    }

    /**
     * 获取播放时长
     */
    public long getDuration() {
        return videoView.getDuration();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void seekTo(long pos) {
        videoView.seekTo(pos);
    }

    public void release() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Detaching only cancels preloading, so the owner must call this to stop and free the
        // player.
        videoView.stopPlayback();
        videoView.release();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels all preload work tracked by the PreloadManager when the view leaves the window.
        eventTracker.cancelAll();
    }

    private void postDelayedRun(Runnable r) {
        if (recyclerView != null) {
            // Posts on the pager's internal RecyclerView when present, otherwise on the pager,
            // always after 100 ms.
            recyclerView.postDelayed(r, 100);
        } else {
            viewPager.postDelayed(r, 100);
        }
    }

    private void playPosition(int targetPosition) {
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPosition;
        // Only attached children are checked; if the target page has no attached holder, nothing
        // loads and currentIndex keeps its old value.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            // Each child's tag is cast to the adapter's ViewHolder, whose position field
            // identifies its page.
            InnerVideoVPAdapter.ViewHolder holder = (InnerVideoVPAdapter.ViewHolder) view.getTag();
            String text1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.position;
            if (holder.position != targetPosition) continue;

            // 停止当前播放器并重置
            videoView.release();
            ViewUtils.removeFromParent(videoView);
            currentEpisode = videoList.get(targetPosition);
            // The PreloadManager maps the episode's address to a cached path, which is what the
            // player receives.
            String videoUrl = eventTracker.getCachedPath(currentEpisode.playUrl);
            String eventText = StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode.playUrl;
            String text3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl;
            videoView.setUrl(videoUrl);

            // 把videoView填充到item布局中
            holder.playerContainer.addView(videoView, 0);

            // Without a callback, or when hasNextEpisode is false for this episode's number,
            // playback starts at once; otherwise the callback decides when restartVideo runs.
            if (null == playbackCallback || !playbackCallback.hasNextEpisode(1 + targetPosition)) {
                switching = false;
                videoView.start();
            } else {
                // 由回调决定何时重新开始播放
                playbackCallback.scheduleNextEpisode(1 + targetPosition, () -> restartVideo());
            }
            // Recorded whether playback started or was deferred, so later state callbacks report
            // this episode.
            currentIndex = targetPosition;
            break;
        }
    }

    private void restartVideo() {
        // Clears any user pause so the restarted episode is not paused again.
        pausedByUser = false;
        switching = true;
        // 重新开始播放
        this.videoView.resume();
        switching = false;
        this.videoView.start();
    }
}
