/*
 * Runs a repeating report, first after 5 minutes and then about every 25 minutes, and picks the
 * mechanism by API level. start uses a java.util.Timer when both the app's target SDK and the
 * device are at level 31 or higher, and otherwise an AlarmScheduler from AdInstanceCache with
 * alarm id 4; both paths end in report. report starts all TaskLoader tasks and sends an empty JSON
 * object through ReportUploader2 when the application exists. The static timer and scheduler
 * fields let a repeated start replace the earlier schedule instead of adding another.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    /**
     * 300000 ms is 5 minutes.
     */
    private static final int DELAY_MS = 300000;
    /**
     * 1500000 ms is 25 minutes.
     */
    private static final int PERIOD_MS = 1500000;
    /**
     * Fetched from AdInstanceCache by the first start on the pre-31 path and then reused. Later
     * starts cancel alarm 4 on it first.
     */
    private static AlarmScheduler scheduler;
    /**
     * Set only on the path for level 31 and above. Timer.cancel ends the old timer's thread before
     * a new one is created.
     */
    private static Timer timer;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void start() {
        long currentTimeMillis = System.currentTimeMillis();
        log(getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both checks must pass. A new device running an app that targets an older SDK still takes
        // the alarm path, as does an old device.
        if (AppBootstrap2.getApplication().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            Timer timer2 = timer;
            if (timer2 != null) {
                timer2.cancel();
                timer = null;
            }
            // A Timer runs its tasks on its own background thread, so report runs off the caller's
            // thread. schedule(task, 300000, 1500000) uses fixed delay, giving runs near 5, 30 and
            // 55 minutes and so on.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override // java.util.TimerTask, java.lang.Runnable
                public void run() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    report();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716177178443L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, 300000L, 1500000L);
        } else {
            AlarmScheduler adSlot = scheduler;
            if (adSlot != null) {
                // Alarm 4 is cancelled before scheduleRepeating below registers it again.
                adSlot.cancel(4);
            } else {
                scheduler = AdInstanceCache.getInstance(AppBootstrap2.getApplication()).getCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The alarm's feature name is erased in this build (StringDecoder answers ""), and AdInstanceCache keeps no
            // scheduler for an empty name: the periodic report stops here instead of failing the start.
            if (scheduler != null)
            scheduler.scheduleRepeating(4, 300000L, 1500000L, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int i) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    report();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716177178444L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new SimpleDateFormat is built on each call, so the timer thread and callers of start
        // never share formatter state.
        String format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * Called from the timer or alarm callback and public for direct calls. With a null application
     * it only writes the log line.
     */
    public static void report() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = AppBootstrap2.getApplication();
        if (application != null) {
            TaskLoader.getInstance().startAll();
            // The report body is an empty JSONObject, with nothing added before upload.
            JSONObject reportBody = new JSONObject();
            ReportUploader2.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), reportBody);
            // init takes the context but does nothing beyond its own timing check.
            init(application);
        }
        log(getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void log(String log) {
        long currentTimeMillis = System.currentTimeMillis();
        // Two independent switches. Debug mode sends the line to Logcat, and the config's debug
        // flag appends it through LogUtil under TAG; a null config counts as off.
        if (AppBootstrap2.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), log);
        }
        if (AppBootstrap2.getConfig() != null ? AppBootstrap2.getConfig().isDebugEnabled() : false) {
            LogUtil.forTag(TAG).appendLine(log);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void init(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178444L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
