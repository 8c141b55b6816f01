/*
 * Draws a seek bar with current and total time labels for a video player and keeps it in step
 * through the ControlWrapper passed to attach. The player calls onPlayStateChanged to show, hide
 * or reset the bar and to start or stop progress updates, and calls setProgress to move the bar
 * forward. While the user drags, userTracking blocks those updates, the time labels show the drag
 * position, and releasing seeks the player. attach must run before any of these calls, since they
 * all dereference controlWrapper.
 */
package com.syvetor.drama.play.inner.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + VodControlView.class.getSimpleName();
    public ControlWrapper controlWrapper;
    private final SeekBar seekBar;
    /**
     * True from the start to the end of a user drag; setProgress returns at once while it is set.
     */
    private boolean userTracking;

    private final View timeLayout;
    private final TextView currTimeView;
    private final TextView totalTimeView;

    /**
     * Highest bar position reached during playback, used to keep the bar from stepping back;
     * several play states and the end of a drag reset it to 0.
     */
    private int lastProgress;

    public VodControlView(@NonNull Context context) {
        super(context);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);

        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);

        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);

        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);

        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);

        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);

        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    public int getLayoutId() {
        return R.layout.gz_drama_video_vod_control_view;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Codes not listed here, such as 4, fall to default and leave visibility and progress
        // updates unchanged.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                lastProgress = 0;
                setVisibility(GONE);
                break;
            // Code 0 has no break, so it falls into the code 5 branch and also clears both
            // progress values.
            case 0:
                lastProgress = 0;
            case 5:
                setVisibility(GONE);
                lastProgress = 0;
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                setVisibility(VISIBLE);
                // Progress updates from the wrapper restart here and on code 7, and stop on code 6
                // and during a drag.
                controlWrapper.startProgress();
                break;
            case 6:
                controlWrapper.stopProgress();
                break;
            case 7:
                controlWrapper.startProgress();
                break;
            default:
                break;
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (userTracking) return;

        if(seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Multiplying by 1.0 first makes the division floating point; e.g. position 30000
                // of duration 120000 with max 1000 gives 250.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                // A value below lastProgress leaves the bar where it was, so a reported position
                // that goes backwards does not make the bar jump back.
                if (pos < lastProgress) {
                    seekBar.setProgress(lastProgress);
                } else {
                    seekBar.setProgress(pos);
                    lastProgress = pos;
                }
            } else {
                seekBar.setEnabled(false);
            }

            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { // treat a nearly full buffer as fully buffered
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // Scales the percentage by 10, e.g. 40 becomes 400; this matches the bar's scale
                // only when its max is 1000.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        if(totalTimeView != null) totalTimeView.setText(PlayerUtils.stringForTime(duration));
        if(currTimeView != null) currTimeView.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags rewrite the current-time label here, so programmatic setProgress calls leave
        // it to setProgress.
        if (!fromUser) {
            return;
        }

        long duration = controlWrapper.getDuration();
        // long arithmetic keeps duration times progress from overflowing int; e.g. duration
        // 120000, progress 500 and max 1000 give 60000.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userTracking = true;
        controlWrapper.stopProgress();
        timeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reset so that after a backward seek the next setProgress can move the bar below the old
        // high mark.
        lastProgress = 0;

        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo(newPosition);
        // The flag is cleared only after seekTo, so the updates that resume work from the new
        // position.
        userTracking = false;

        controlWrapper.startProgress();
        timeLayout.setVisibility(View.INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
