/*
 * Runs a vertically paged video feed inside a pull-to-refresh layout, with one shared player view
 * that moves into whichever item is current. Page changes come from the pager listener callbacks
 * or from command calls, and flow through pausePage on the old position and resumePage on the new
 * one; resumePage re-parents and starts the player, then onPageChanged records the new mCurPos.
 * Items come from a network fetch that either replaces the list on refresh or appends near the
 * end, and from a stored list of unanswered items that is restored at startup and written back on
 * pause. Two bounded id lists are each guarded by their own lock object, and initView must build
 * the adapter before getData reads it.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ResultCallback;
import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.PreloadManager;
import unnamed.MainThreadRunner;
import unnamed.AppDialogUtils;
import unnamed.SharedPrefs;
import unnamed.VideoAnswerListener;
import unnamed.PlayerUtils2;
import unnamed.VideoPlayerListener;
import unnamed.ToastUtils2;
import unnamed.Callbacks;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Acting as the listener for paging, player state, player info and answer events lets every one of
 * these callbacks reach the same mCurPos-based pause and resume logic.
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements

        VideoPlayerListener,
        MyVideoView.OnStateChangeListener,
        MyVideoView.OnInfoListener,
        VideoAnswerListener {
    /**
     * Assigned in initView and set back to null when the view is detached.
     */
    private WebView webView;

    /**
     * Created in initMyVideoView and attached to mVideoView; startPlayVideo adds each started
     * item's control view to it.
     */
    private TikTokController mController;

    /**
     * Its videoList is what every position in this class indexes, so every bounds check compares
     * against its size.
     */
    private ListVideoAdapter listVideoAdapter;

    /**
     * Built in code by addRecyclerView rather than inflated.
     */
    private RecyclerView mRecyclerView;

    /**
     * A single player instance shared by all items; startPlayVideo releases it and moves it into
     * the newly current item's container.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;

    /**
     * Exam ids of fetched items, capped at RECENT_VIDEO_IDS_MAX by dropping the oldest; read and
     * written only while holding recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();


    //已经恢复过的视频，不需要再恢复
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();

    /**
     * Guards alreadyResumeVideoBeanList; getVideoOrder also reads and writes waitgetVideoOrder
     * while holding it.
     */
    private final Object alreadyResumeVideoIdLock = new Object();


    //当前播放的视频位置
    private int mCurPos = -1;

    /**
     * Read from VideoInitBean; getReturnPos counts this many answerable items back, and
     * removeLastIntervalResumeIds drops this many entries.
     */
    private int answerInterval;
    /**
     * Position that onInitComplete resumes when isScrollReturn is set.
     */
    private int returnPos = 0;


    /**
     * Taken from the init bean and cleared on the first successful fetch.
     */
    private boolean isNewly;
    /**
     * Gates both restoring the unanswered list in getData and saving it in setNonAnswerListSp.
     */
    private boolean isSaveList;
    /**
     * Becomes true only after the first page is started from onInitComplete; onResume does nothing
     * until then.
     */
    private boolean isLaunchStatus;
    /**
     * Prevents overlapping fetches; it is cleared on success, on error and when issuing the
     * request throws.
     */
    private boolean isRequestData;

    private boolean isScrollReturn;

    /**
     * While false, resumeVideo leaves the player paused even when resumePage asks for playback.
     */
    private boolean isVideoShow = true;
    /**
     * Set by onPause and cleared by onResume; while set, a player that reaches the playing state
     * is paused again.
     */
    private boolean isOnPause;

    /**
     * Set with waitPlayVideoPos when enterVideo's callback fires, and cleared when the player
     * reports playing or an error.
     */
    private boolean waitPlayVideo = false;
    private int waitPlayVideoPos = 0;
    //每一个位置都有每一个list回调
    private final Map<Integer, List<ResultCallback<Long>>> waitgetVideoOrder = new HashMap<>();





    /**
     * Makes the background transparent, then lets initView build the list, the player and the
     * refresh behaviour.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, videoInitBean);

    }

    /**
     * Selects option 1 when option 0 is not the right one, otherwise option 0. For example, if
     * getAnswerVos().get(0).isRight() is false, the second option is selected. The answer list
     * must hold at least one entry, and two when the first is wrong, or get throws.
     */
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean canAnswer, boolean isShowFinger, boolean isSkipReward) {
        int index = !videoShowBean.getAnswerVos().get(0).isRight() ? 1 : 0;
        videoShowBean.getAnswerVos().get(index).select();

        getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean result) {

            }
        });
    }


    /**
     * Out-of-range positions answer 0 right away. Otherwise, under the lock, the item's exam id is
     * matched as a string against each entry's exam key. A hit answers synchronously with that
     * entry's order, while holding the lock. A miss only queues the callback under posi in
     * waitgetVideoOrder, so this call produces no result for it.
     */
    private void getVideoOrder(int posi, ResultCallback<Long> callback) {
        if (posi < 0 || posi >= listVideoAdapter.videoList.size()) {
            callback.onResult(0L);
            return;
        }

        synchronized (alreadyResumeVideoIdLock) {
            // Eviction runs before the lookup on every call, so the oldest entry can be dropped
            // just before it would have matched.
            if (alreadyResumeVideoBeanList.size() >= RECENT_VIDEO_IDS_MAX) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            int id = listVideoAdapter.videoList.get(posi).getExamId();
            AlreadyResumeVideoBean alreadyResumeVideoBean = null;
            for (AlreadyResumeVideoBean videoBean : alreadyResumeVideoBeanList) {
                if (Objects.equals(videoBean.getExamKey(), String.valueOf(id))) {
                    alreadyResumeVideoBean = videoBean;
                    break;
                }
            }
            if (alreadyResumeVideoBean == null) {
                List<ResultCallback<Long>> list;
                // Covers both a missing key and a key mapped to null by creating a fresh list.
                if (!waitgetVideoOrder.containsKey(posi)) {
                    list = new ArrayList<>();
                    waitgetVideoOrder.put(posi, list);
                } else {
                    list = waitgetVideoOrder.get(posi);
                    if (list == null) {
                        list = new ArrayList<>();
                        waitgetVideoOrder.put(posi, list);
                    }
                }
                list.add(callback);
            } else {
                callback.onResult(alreadyResumeVideoBean.getOrder());
            }
        }
    }

    /**
     * Ignores targets outside the list and the first page change, where before is -1; otherwise it
     * checks under the lock whether the target item's exam id already has an entry.
     */
    private void addResumeBean(int before, int after) {
        if (after < 0 || after >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (before != -1) {
            int id = listVideoAdapter.videoList.get(after).getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                boolean isContai = false;
                for (AlreadyResumeVideoBean videoBean : alreadyResumeVideoBeanList) {
                    if (Objects.equals(videoBean.getExamKey(), String.valueOf(id))) {
                        isContai = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only one fetch runs at a time. With init true the result replaces the list and stops the
     * refresh spinner; with init false it is appended. Adapter changes are posted to the main
     * thread through MainThreadRunner because the callbacks may arrive on another thread.
     */
    public void requestData(boolean init) {
        if (isRequestData) {
            return;
        }

        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().fetchSimple(new Callbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    VideoRecyclerView.this.isNewly = false;
                    // The nested object is turned back into text so fastjson can bind it to
                    // NextGroupResp; a null response or an empty item list falls to the else
                    // branch below.
                    String jsonString = String.valueOf(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    NextGroupResp finalNextGroupResp = JSON.parseObject(jsonString, NextGroupResp.class);
                    if (finalNextGroupResp != null && finalNextGroupResp.getVideoExamVos() != null && !finalNextGroupResp.getVideoExamVos().isEmpty()) {
                        if (init) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (holder instanceof VideoViewHolder) {
                                    boolean isShowFinger = ((VideoViewHolder) holder).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean result) {
                                        
                                    }
                                });
                            }
                            // Pending preloads belong to the list that is about to be replaced, so
                            // they are cancelled first.
                            PreloadManager.getInstance(getContext()).cancelAll();
                            MainThreadRunner.post(() -> {
                                listVideoAdapter.setData(finalNextGroupResp.getVideoExamVos());
                                onRefreshComplete();
                            });
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The old size is captured before posting and used as the insert
                            // start; with 10 items and 5 new ones, notifyItemRangeInserted(10, 5)
                            // is sent.
                            final int size = listVideoAdapter.videoList.size();
                            MainThreadRunner.post(() -> {
                                listVideoAdapter.videoList.addAll(finalNextGroupResp.getVideoExamVos());
                                listVideoAdapter.notifyItemRangeInserted(size, finalNextGroupResp.getVideoExamVos().size());
                            });
                        }
                        // Runs on the callback thread outside the posted block, so the ids may be
                        // recorded before the adapter sees the new items; the lock keeps the id
                        // list consistent.
                        saveRecentVideoIds(finalNextGroupResp.getVideoExamVos());
                    } else {
                        MainThreadRunner.post(() -> {
                            if (init) {
                                onRefreshComplete();
                            }
                        });
                    }
                    // Cleared on both the non-empty and the empty response paths.
                    isRequestData = false;


                }
            }, new Callbacks.ErrorListener() {

                @Override
                public void onError(VolleyError volleyError) {
                    // The flag is cleared first so a retry is possible; the spinner is stopped
                    // only for refresh requests, and the error message is shown as a toast.
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    volleyError.getMessage();
                    MainThreadRunner.post(() -> {
                        if (init) {
                            onRefreshComplete();
                        }
                        ToastUtils2.showToast(getContext(), volleyError.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            // Issuing the request itself failed; the flag is cleared and the spinner stopped
            // whatever init was.
            e.printStackTrace();
            isRequestData = false;
            MainThreadRunner.post(this::onRefreshComplete);
        }

    }

    private void onRefreshComplete() {

        setRefreshing(false);
    }


    /**
     * The target is always mCurPos plus or minus one, and nextPage wins when both flags are true.
     * selectPos does not choose the target, and scrollToPosByCmd rejects targets outside the list.
     */
    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPage + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPage + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPos;
        if (nextPage) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * The outgoing holder's finger flag is read before pausePage runs, then resumePage starts the
     * new position and updates mCurPos through onPageChanged.
     */
    private void pageSelect(boolean isBottom, int position) {
        int lastPosition = mCurPos;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + position;

        boolean lastVideoIsShowFinger = false;

        if (lastPosition < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder lastHolder = mRecyclerView.findViewHolderForAdapterPosition(lastPosition);
            if (lastHolder instanceof VideoViewHolder) {
                lastVideoIsShowFinger = ((VideoViewHolder) lastHolder).isShowFinger();
            }
        }
        pausePage(lastPosition, true);
        resumePage(position, true, lastVideoIsShowFinger);
    }

    /**
     * 更新视频播放情况
     */
    private void onPageChanged(int lastPosition, int position, boolean lastVideoIsShowFinger) {
        // At launch mCurPos is -1, so resumePage(0) calls this with (-1, 0): addResumeBean returns
        // early, the positions differ, the action-bean step is skipped, mCurPos becomes 0 and
        // enterVideo(0) runs. The (0, 0) case enters the video and then returns at the equality
        // check without changing mCurPos.
        addResumeBean(lastPosition, position);

        //第一次初始化时播放第一条视频
        if (lastPosition == 0 && position == 0) {
            enterVideo(mCurPos);
        }
        if (lastPosition == position) {
            return;
        }
        if (lastPosition != -1) {
            getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean result) {

                }
            });
        }
        // This is the only assignment to mCurPos after its initial -1, so other methods see the
        // new page only after resumePage has run.
        mCurPos = position;

        //进入视频
        enterVideo(mCurPos);
    }

    /**
     * waitPlayVideo is set only when the order callback fires, which getVideoOrder does at once
     * for a known or out-of-range position; otherwise the callback is queued.
     */
    private void enterVideo(int pos) {
        getVideoActionBean(pos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean result) {
                waitPlayVideo = true;
                waitPlayVideoPos = pos;
            }
        });
    }

    /**
     * 滚动位置
     */
    private void scrollToPosByCmd(int position, boolean smoothScroll) {

        // Rejects the current page and anything outside 0 to itemCount - 1; with 8 items, position
        // 8 is rejected.
        if (mCurPos == position || position < 0 || position > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
            return;
        }

        boolean lastVideoIsShowFinger = false;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            lastVideoIsShowFinger = ((VideoViewHolder) holder).isShowFinger();
        }
        // The old page is paused before scrolling, and the new one is resumed right after the
        // scroll call without waiting for it to settle; if no holder is bound yet, only
        // onPageChanged runs.
        pausePage(mCurPos, true);
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        resumePage(position, true, lastVideoIsShowFinger);

        // Loads more when the target is in the last three positions; with 10 items, positions 7, 8
        // and 9 trigger an append fetch.
        if (position >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    /**
     * Positions past the end are ignored, and the player is paused only when a bound
     * VideoViewHolder exists; fromPlay is passed on to the holder.
     */
    private void pausePage(int pausePos, boolean fromPlay) {
        if (pausePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder pauseHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (pauseHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) pauseHolder).onPause(fromPlay);
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }


    /**
     * The guard checks mCurPos, not posi. When fromPlay is true the player is reloaded into the
     * holder; otherwise existing playback resumes. onPageChanged runs for every fromPlay call,
     * even when no holder is bound.
     */
    private void resumePage(int posi, boolean fromPlay, boolean lastVideoIsShowFinger) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(posi);
        if (holder instanceof VideoViewHolder) {
            if (fromPlay) {
                ((VideoViewHolder) holder).onResume(fromPlay);

                startPlayVideo(posi);
            } else {
                resumeVideo();
            }

        }
        if (fromPlay) {
            onPageChanged(mCurPos, posi, lastVideoIsShowFinger);
        }
    }

    /**
     * Respects setVideoShow, so a hidden feed never restarts playback.
     */
    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }


    /**
     * The player is released and detached before being reused. It plays the preload cache's path
     * for the item's URL while keeping the original URL, and is inserted at child index 0 so the
     * item's other views stay on top.
     */
    private void startPlayVideo(int posi) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(posi);
        if (holder instanceof VideoViewHolder) {
            mVideoView.release();
            PlayerUtils2.removeFromParent(mVideoView);
            VideoShowBean videoExamVo = listVideoAdapter.videoList.get(posi);
            String url = PreloadManager.getInstance(getContext()).getCachedPath(videoExamVo.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + posi + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
            mVideoView.setUrl(url);
            mVideoView.setOriginUrl(videoExamVo.getPlayUrl());
            mController.addControlComponent(((VideoViewHolder) holder).videoControlView, true);
            ((VideoViewHolder) holder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    /**
     * Writes the unanswered list into the cache preferences, then commits it.
     */
    private void saveVideoMessage() {
        SharedPrefs defaultSharePreference = SharedPrefs.getCache(AppDialogUtils.getApplication());
        setNonAnswerListSp(defaultSharePreference);
        defaultSharePreference.commit2();
    }

    /**
     * Returns a snapshot built under the lock, so later changes to recentVideoIds do not race with
     * the copy.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * Sends the event straight to SwipeRefreshLayout's own dispatch.
     */
    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
    }

    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }

    /**
     * Unregisters from EventBus, releases the shared player and lets the adapter clean up before
     * dropping the WebView reference.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;

    }

    /**
     * Reselecting the current page does nothing; otherwise the page is switched and, if the pager
     * asks, more items are appended.
     */
    @Override
    public void onPageSelected(boolean isNext, int selectPosition, boolean needLoadMore) {
        if (mCurPos != selectPosition) {
            pageSelect(isNext, selectPosition);
            if (needLoadMore) {
                requestData(false);
            }
        }
    }

    /**
     * A returning scroll first drops the newest answerInterval resume entries, then resumes
     * returnPos and shows the answer guide. A first launch waits until the component provider is
     * ready, then starts page 0 on the main thread and only then sets isLaunchStatus, which
     * enables onResume.
     */
    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getComponentProvider().runWhenReady(() -> MainThreadRunner.post(() -> {
                resumePage(0, true, false);
                isLaunchStatus = true;
            }));
        }


    }

    @Override
    public void onPlayerStateChanged(int playState) {

    }

    /**
     * Reacts to the states named by the case comments below; any other state is ignored.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // 播放中
            case 3: {
                // Keeps playback from continuing while the host is paused.
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean result) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            }
            // 播放完成
            case 5: {
                // Uses resumeVideo, so a completed video resumes only when the feed is visible.
                resumeVideo();
                break;
            }
            // 出错
            case -1: {
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean result) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    public void onInfoRenderingStart() {

    }

    @Override
    public void resetVideoAnswer() {
        // Acts on the holder bound at mCurPos, if one is bound.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).resetAnswer();
        }
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        // The adapter keeps the flag for its items.
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    @Override
    public void onPause() {
        // The flag is set before pausing so a player that reaches the playing state afterwards is
        // stopped again; the unanswered list is then saved.
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onResume() {
        // Before the first launch completes there is no started page to resume.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    @Override
    public void setUserLabel(String userAge, String userGender) {

    }

    @Override
    public void setVideoShow(boolean videoShow) {
        // Stored before resumePage so that resumeVideo sees the new value.
        isVideoShow = videoShow;
        if (videoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void videoGuideAnswer(boolean show) {
        // Only the holder at mCurPos is affected; nothing happens if it is not bound.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            if (show) {
                ((VideoViewHolder) holder).showGuideAnswer();
            } else {
                ((VideoViewHolder) holder).hideGuideAnswer();
            }
        }
    }

    private boolean isAlreadyResumeVideoId(int posi) {
        // Positions outside the list report false.
        if (posi < 0 || posi >= listVideoAdapter.videoList.size()) {
            return false;
        }
        int id = listVideoAdapter.videoList.get(posi).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(id);
        }
    }

    /**
     * Caps both recentVideoIds and alreadyResumeVideoBeanList.
     */
    private static final int RECENT_VIDEO_IDS_MAX = 100;


    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        // -1 for both sizes means MATCH_PARENT, so the list fills this layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        addView(mRecyclerView, layoutParams);
    }


    /**
     * At the cap the oldest id is dropped before each add; with 100 ids stored and 3 new items,
     * the three oldest are removed.
     */
    private void saveRecentVideoIds(List<VideoShowBean> itemList) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean item : itemList) {
                if (recentVideoIds.size() == RECENT_VIDEO_IDS_MAX) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(item.getExamId());
            }
        }
    }

    /**
     * Walks from the last item back to the current one, collecting unanswered type-1 items and
     * stopping at the first answered one; addFirst keeps list order. For example, with curPos 3
     * and items 4 to 6 being answered, type 2, and unanswered type 1, only item 6 is saved. An
     * mCurPos of -1 is clamped to 0, and an empty result stores an empty string.
     */
    private void setNonAnswerListSp(SharedPrefs defaultSharePreference) {
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> list = new LinkedList<>();
        int curPos = Math.max(mCurPos, 0);
        if (isSaveList) {
            for (int pos = listVideoAdapter.videoList.size() - 1; pos >= curPos; pos--) {
                if (listVideoAdapter.videoList.get(pos).isAlreadyAnswer()) {
                    break;
                } else if (listVideoAdapter.videoList.get(pos).getType() == 1) {
                    list.addFirst(listVideoAdapter.videoList.get(pos));
                }
            }
            if (list.isEmpty()) {
                defaultSharePreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String listJson = JSON.toJSONString(list);
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + listJson;
                defaultSharePreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), listJson);
            }
        }
    }

    /**
     * 读取保存的未答题视频，列表为空时请求数据
     */
    private void getData() {
        // Restored items are inserted at position 0 while the list is still empty. If nothing was
        // restored, a full refresh fetch is issued.
        if (isSaveList) {
            SharedPrefs defaultSharePreference = SharedPrefs.getCache(AppDialogUtils.getApplication());
            String storage = defaultSharePreference.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(storage)) {
                List<VideoShowBean> noAnswerVideoAnv = null;
                noAnswerVideoAnv = JSON.parseArray(storage, VideoShowBean.class);
                if (noAnswerVideoAnv != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    noAnswerVideoAnv.size();
                    listVideoAdapter.videoList.addAll(noAnswerVideoAnv);
                    listVideoAdapter.notifyItemRangeInserted(0, noAnswerVideoAnv.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }


    /**
     * Answer clicks from the adapter go to callBackVideoAnswerToWebView with their arguments in
     * the same order, and the pager layout manager reports page changes to this view.
     */
    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), videoInitBean);
        listVideoAdapter.setAnswerClickListener(((videoShowBean, isExpire, isFromGuide, isShowFinger) -> VideoRecyclerView.this.callBackVideoAnswerToWebView(videoShowBean, isExpire, isFromGuide, isShowFinger)));
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        viewPagerLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * The global player config, with the Ijk factory and logging only in debug builds, is set
     * before the player is created. Looping is off so that a finished video reaches the completion
     * state.
     */
    private void initMyVideoView() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebug())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        mVideoView.setScreenScaleType(6);
        mVideoView.setLooping(false);
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    /**
     * A pull refresh replaces the whole list, but initView disables this layout, so the gesture
     * stays off unless something enables it.
     */
    private void initRefreshLayout() {
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * Order matters here: the adapter must exist before getData, and the player must exist before
     * any page is resumed.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean;
        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.getNewly();
        isSaveList = videoInitBean.getSaveList();
        setEnabled(false);
        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * 向前查找满足答题间隔的视频位置
     */
    private int getReturnPos(int startPos) {
        // Counts unanswered type-1 items backwards from startPos - 1 and returns early at the
        // first answered one. Once the count reaches answerInterval, pos becomes startPos - count.
        // For example, with startPos 10, answerInterval 2, unanswered type-1 items at 9 and 7 and
        // an answered one at 5, the result is 8. If the count never reaches answerInterval, the
        // result is -1.
        int pos = -1;
        int count = 0;
        for (int i = startPos - 1; i >= 0; i--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(i);
            if (videoShowBean.getType() == 1) {
                if (videoShowBean.isAlreadyAnswer()) {
                    return pos;
                }
                count++;
                if (count >= answerInterval) {
                    pos = startPos - count;
                }
            }
        }
        return pos;
    }

    /**
     * Negative positions are clamped to 0. Past the end, panId stays empty and hasAd stays null.
     * panId fills two fields, and the order from getVideoOrder passes through unchanged, so the
     * callback fires only when that order is delivered.
     */
    private void getVideoActionBean(int pos, ResultCallback<VideoActionBean> callback) {
        getVideoOrder(pos, new ResultCallback<Long>() {
            @Override
            public void onResult(Long result) {
                String panId = "";
                Boolean hasAd = null;
                int tempPos = pos < 0 ? 0 : pos;

                if (tempPos < listVideoAdapter.videoList.size()) {
                    VideoShowBean bean = listVideoAdapter.videoList.get(tempPos);
                    panId = StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getExamId();
                    hasAd = bean.getHasAd();
                }
                VideoActionBean ba = new VideoActionBean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        panId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        panId,
                        result,
                        hasAd
                );
                callback.onResult(ba);
            }
        });
    }

    /**
     * Removes up to answerInterval of the newest entries, fewer if the list is shorter, and none
     * when answerInterval is zero or negative.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            for (int i = 0; i < answerInterval; i++) {
                if (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
    }


}
