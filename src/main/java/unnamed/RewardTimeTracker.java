/*
 * Counts seconds of use between onResume and onPause, and every 60 seconds while running through a
 * Handler tick. It reports the running total with ApiClient.reportRewardProgress. A
 * startElapsedMillis of 0 means timing is stopped. accumulatedSeconds goes down only when a report
 * succeeds, so seconds from a failed report stay counted and are sent again later. The fields are
 * not synchronized, so resume, pause and ticks are expected on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class RewardTimeTracker {

    private static final String TAG = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    // 上报间隔
    private static final int REPORT_INTERVAL_SECONDS = 60;
    /**
     * 0 means not timing. Any other value is the elapsedRealtime base from which the next delta is
     * measured.
     */
    private long startElapsedMillis = 0L;
    private long accumulatedSeconds = 0L;

    private final Runnable tickRunnable = () -> onTick();

    private final Handler handler;

    private RewardTimeTracker() {
        // Handler() binds to the Looper of the thread that first triggers Holder initialization,
        // so that thread needs a Looper.
        handler = new Handler();
    }


    /**
     * Class initialization of Holder creates INSTANCE lazily and thread-safely on the first
     * getInstance call.
     */
    public static class Holder {
        private static final RewardTimeTracker INSTANCE = new RewardTimeTracker();

        private Holder() {}

        public static RewardTimeTracker getInstance() {
            return INSTANCE;
        }
    }
    
    /**
     * 获取单例实例
     */
    public static RewardTimeTracker getInstance() {
        return Holder.getInstance();
    }

    private void updateElapsed(boolean onPause) {
        // 第一次进入时记录基准时间，后续按增量累加
        if (startElapsedMillis == 0L) {
            StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            startElapsedMillis = SystemClock.elapsedRealtime();
            // 首次进入时开始调度上报
            scheduleNextTick();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // The cast applies to the millisecond difference before the integer division. For example,
        // 61500 ms gives 61, and the leftover 500 ms is lost because the base moves to now.
        int delta = (int)(now - startElapsedMillis) / 1000;
        // Gaps over 300 seconds are dropped. For example, a 400-second gap resets the base and
        // adds nothing.
        if (delta < 0 || delta > 300) {
            // 非法值直接重置到当前
            startElapsedMillis = SystemClock.elapsedRealtime();
            StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            return;
        }

        accumulatedSeconds += delta;
        String info = StringDecoder.decode(
                new byte[]{}, new byte[]{}) + accumulatedSeconds;
        if (onPause) {
            // 暂停时重置基准，等待下次恢复重新开始计时
            startElapsedMillis = 0L;
        } else {
            // 在运行中表示继续计时并推进基准
            startElapsedMillis = SystemClock.elapsedRealtime();
            // 启动下一周期
            scheduleNextTick();
        }

        // 检查开关状态，只有开启开关才能上报
        if (!UserSettings.getInstance().isEnabledPref()) {
            // With the preference off, seconds keep accumulating and are sent in the first report
            // after it is turned on.
            return;
        }
        reportUsage(onPause);
    }

    private void scheduleNextTick() {
        // Clearing pending callbacks first keeps at most one tick queued.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, 60000);
    }

    /** 定时器回调，按60秒周期触发上报 */
    private void onTick() {
        updateElapsed(false);
    }

    /** 在暂停或累计达到上报阈值时上报时长 */
    private void reportUsage(boolean onPause) {
        // While running, a report is sent only once at least 59 seconds have built up, for example
        // 60 after one full tick. A pause reports whatever has accumulated.
        if (!onPause && accumulatedSeconds < REPORT_INTERVAL_SECONDS - 1) {
            return;
        }
        try {
            boolean questionAnsweredToday = isUserInfoToday();
            // The amount sent is fixed here, so success subtracts exactly that amount. For
            // example, if 60 is sent and 5 more seconds accrue before the reply, 5 remain.
            final int toDeduct = (int) accumulatedSeconds;
            ApiClient.getInstance().reportRewardProgress(
                questionAnsweredToday,
                toDeduct,
                response -> onReportSuccess(toDeduct, response),
                error -> onReportError(toDeduct, error)
            );
        } catch (Exception e) {
        }
    }

    /**
     * True only when the user info exists and its createTime, in milliseconds, falls on today's
     * date.
     */
    private boolean isUserInfoToday() {
        UserInfo4 userInfo4 = ComponentManager.Companion.getInstance()
                .getUserProvider().getUserInfo();
        if (userInfo4 != null) {
            return DateUtils.isToday(userInfo4.createTime);
        }
        return false;
    }

    private void onReportSuccess(int deducted, JSONObject response) {
        accumulatedSeconds -= deducted;
        String logText = StringDecoder.decode(
                new byte[]{}, new byte[]{}) + deducted
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    /**
     * An error leaves accumulatedSeconds unchanged, so the same seconds go out in the next report.
     */
    private void onReportError(int stdSecond, VolleyError error) {
        String logText = StringDecoder.decode(
                new byte[]{}, new byte[]{}) + stdSecond
                + StringDecoder.decode(
                new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    /**
     * Cancels any pending tick, then counts the time since the base, or starts timing if stopped.
     */
    public void onResume() {
        handler.removeCallbacksAndMessages(null);
        updateElapsed(false);
    }

    /**
     * Cancels the tick, adds the elapsed time, stops timing and reports the accumulated total.
     */
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
        updateElapsed(true);
    }
}
