/*
 * Extends DKPlayer's VideoView. It exposes isInPlaybackState through a public override that only
 * delegates, and it adds replay and stopPlayback, both of which check mMediaPlayer first.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 短剧内播放器的视频控件：在 DKPlayer 的 VideoView 上开放播放状态查询、重播与停止。
 */
public class InnerVideoView extends VideoView {

    public InnerVideoView(Context context) {
        super(context);
    }

    /** 是否处于可播放状态（已准备好、播放中、暂停、缓冲或播完）。 */
    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    /** 从头重新播放当前地址；播放器尚未开始过时先开始播放。 */
    public void replay() {
        // A null mMediaPlayer means no player exists yet, so start() builds one; otherwise
        // replay(true) restarts the existing one.
        if (mMediaPlayer == null) {
            start();
        } else {
            replay(true);
        }
    }

    /** 停止播放（之后一般调用 release 释放播放器）。 */
    public void stopPlayback() {
        // Nothing is stopped when no player exists or the player is not in a playback state.
        if (mMediaPlayer != null && isInPlaybackState()) {
            mMediaPlayer.stop();
        }
    }
}
