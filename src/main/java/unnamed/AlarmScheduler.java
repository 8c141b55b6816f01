/*
 * Schedules one-shot and repeating alarms that return to this object as broadcasts and are handed
 * to per-id callbacks. The constructor looks up the alarm service and registers an inner receiver
 * for the given action, so an instance listens as soon as it exists. scheduleOnce and
 * scheduleRepeating build a broadcast PendingIntent keyed by the id, hand it to the alarm service
 * and record an AlarmEntry in the id-keyed map; cancel and cancelAll undo both. When a broadcast
 * arrives, the receiver finds the entry by its id extra, drops one-shot entries or re-arms
 * repeating ones, then calls the callback. Each method also times its body and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * Same value the receiver uses as the default when it reads the id extra, so a broadcast
     * without an id finds an entry only if one was scheduled under -1.
     */
    public static final int INVALID_ID = -1;
    /**
     * Extra name under which each scheduled intent carries its id; set once in the static block.
     */
    private static final String EXTRA_ID_KEY;
    private AlarmManager alarmManager;
    private Context context;
    /**
     * Entries by alarm id; presence here is what isScheduled reports, and the receiver acts only
     * on ids found here.
     */
    private SparseArray<AlarmEntry> alarms;
    private AlarmReceiver receiver;
    /**
     * Broadcast action shared by the receiver's filter and every intent built here, so only these
     * alarms reach the receiver.
     */
    private String action;

    public AlarmScheduler(final Context context, final String action) {
        this.alarmManager = null;
        this.receiver = null;
        this.alarms = new SparseArray<>();
        this.context = context;
        this.alarmManager = (AlarmManager)context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        this.receiver = new AlarmReceiver();
        this.action = action;
        // Registration comes last so the map, alarm service and action are all set before any
        // broadcast can reach the receiver.
        this.registerReceiver();
    }

    /**
     * Static accessor the inner receiver uses to reach the map; it returns the live map, so
     * removals through it change what isScheduled sees.
     */
    public static SparseArray getAlarms(final AlarmScheduler alarmScheduler) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return alarmScheduler.alarms;
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public static AlarmManager getAlarmManager(final AlarmScheduler alarmScheduler) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return alarmScheduler.alarmManager;
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public static String getAction(final AlarmScheduler alarmScheduler) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            return alarmScheduler.action;
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    private void registerReceiver() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(this.action);
            // From API 33 the flag form keeps the receiver closed to other apps' broadcasts; older
            // levels have no such flag and use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                // 4 = Context.RECEIVER_NOT_EXPORTED
                this.context.registerReceiver(this.receiver, intentFilter, 4);
            }
            else {
                this.context.registerReceiver(this.receiver, intentFilter);
            }
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Registers a repeating alarm under id whose first fire is delay ms from now, with later fires
     * every interval ms. A null callback throws before anything is scheduled; any other failure is
     * printed and leaves no entry. Scheduling an id already in use replaces its entry, since the
     * PendingIntent for the same id and action is updated rather than duplicated.
     */
    public void scheduleRepeating(final int id, final long delay, final long interval, final boolean wakeup, final AlarmCallback callback) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (callback == null) {
            final IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[0], new byte[0]));
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            throw ex;
        }
        try {
            final Intent intent = new Intent(this.action);
            // The receiver reads this id back to find the entry.
            intent.putExtra(AlarmScheduler.EXTRA_ID_KEY, id);
            final Context context = this.context;
            // 134217728 = PendingIntent.FLAG_UPDATE_CURRENT
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, 134217728);
            final PendingIntent broadcast = PendingIntent.getBroadcast(context, id, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, id, intent, 134217728);
            // Wall-clock trigger time, e.g. delay 5000 at now = T gives T + 5000, matching the
            // RTC-based alarm types used below.
            final long triggerAt = System.currentTimeMillis() + delay;
            // wakeup true gives 0 (RTC_WAKEUP), false gives 1 (RTC); the value is stored in the
            // entry.
            final int type = wakeup ? 0 : 1;
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 a single exact alarm is set that may fire in idle mode; repetition
                // then comes from the receiver, which re-arms it interval ms after each fire.
                this.alarmManager.setExactAndAllowWhileIdle(0, triggerAt, broadcast);
            }
            else if (Build.VERSION.SDK_INT >= 19) {
                // On API 19 to 22 the interval is passed as the window length of the alarm.
                this.alarmManager.setWindow(0, triggerAt, interval, broadcast);
            }
            else {
                // Below API 19 the alarm service itself repeats the broadcast every interval ms.
                this.alarmManager.setRepeating(0, triggerAt, interval, broadcast);
            }
            // Recorded only after the alarm call returns, so a failure above leaves the map
            // without the id.
            this.alarms.put(id, new AlarmEntry(broadcast, callback, true, type, interval));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Cancels the alarm held for id and forgets it; an unknown id does nothing.
     */
    public void cancel(final int id) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final AlarmEntry alarmEntry = this.alarms.get(id);
            if (alarmEntry != null) {
                // Cancelling by the stored PendingIntent removes the pending alarm for this id.
                this.alarmManager.cancel(alarmEntry.pendingIntent);
                this.alarms.remove(id);
            }
        }
        finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Registers a single alarm under id, delay ms from now, with RTC_WAKEUP when wakeup is true
     * and RTC otherwise. The null-callback and failure rules and the same-id replacement are as
     * for scheduleRepeating.
     */
    public void scheduleOnce(final int id, final long delay, final boolean wakeup, final AlarmCallback callback) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (callback == null) {
            final IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[0], new byte[0]));
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            throw ex;
        }
        try {
            final Intent intent = new Intent(this.action);
            intent.putExtra(AlarmScheduler.EXTRA_ID_KEY, id);
            final Context context = this.context;
            // 134217728 = PendingIntent.FLAG_UPDATE_CURRENT
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, 134217728);
            final PendingIntent broadcast = PendingIntent.getBroadcast(context, id, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, id, intent, 134217728);
            final long triggerAt = System.currentTimeMillis() + delay;
            final int type = wakeup ? 0 : 1;
            this.alarmManager.set(type, triggerAt, broadcast);
            // Stored with repeating false, so the receiver removes the entry when the alarm fires.
            this.alarms.put(id, new AlarmEntry(broadcast, callback, false, 0, 0L));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * True while an entry exists for id: from scheduling until cancel, cancelAll or the firing of
     * a one-shot alarm.
     */
    public boolean isScheduled(final int id) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean b = true;
            if (this.alarms.get(id) == null) {
                b = false;
            }
            return b;
        } finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Cancels every recorded alarm, then empties the map; clearing after the loop keeps the
     * indices stable while valueAt walks them.
     */
    public void cancelAll() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            for (int i = 0; i < this.alarms.size(); i++) {
                this.alarmManager.cancel(this.alarms.valueAt(i).pendingIntent);
            }
            this.alarms.clear();
        }
        finally {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    static {
        EXTRA_ID_KEY = StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Runs inside the receiver's onReceive, which for the registration forms used here is the main
     * thread.
     */
    public interface AlarmCallback {
        void onAlarm(final int id);
    }

    /**
     * Bookkeeping for one scheduled id: the PendingIntent needed to cancel or re-arm it, the
     * callback, whether it repeats, its alarm type and its interval in ms (0 and 0 for one-shot
     * entries).
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int type;
        public long interval;

        public AlarmEntry(final PendingIntent pendingIntent, final AlarmCallback callback, final boolean repeating, final int type, final long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    /**
     * Inner receiver registered by the constructor; it reaches the outer map, service and action
     * through the static accessors.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final long currentTimeMillis = System.currentTimeMillis();
            try {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                final String action = intent.getAction();
                // Broadcasts with other actions are ignored.
                if (AlarmScheduler.getAction(AlarmScheduler.this).equals(action)) {
                    // Reads the id extra with -1 as the default; an id with no entry, such as one
                    // already cancelled, is dropped.
                    final int intExtra = intent.getIntExtra(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    final AlarmEntry alarmEntry = (AlarmEntry)AlarmScheduler.getAlarms(AlarmScheduler.this).get(intExtra);
                    if (alarmEntry != null) {
                        // A one-shot entry is removed before its callback runs, so the callback
                        // sees isScheduled false and may schedule the same id again.
                        if (!alarmEntry.repeating) {
                            AlarmScheduler.getAlarms(AlarmScheduler.this).remove(intExtra);
                        }
                        else {
                            try {
                                // Re-arms the exact alarm interval ms from now, e.g. 60000 fired
                                // at T sets T + 60000; this happens only on API 23 and up, where
                                // scheduleRepeating set a non-repeating alarm, and any error is
                                // swallowed so the callback still runs.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(0, System.currentTimeMillis() + alarmEntry.interval, alarmEntry.pendingIntent);
                                }
                            }
                            catch (Throwable t) {}
                        }
                        // Runs for both kinds of entry, after the map and the alarm have been
                        // updated.
                        alarmEntry.callback.onAlarm(intExtra);
                    }
                }
            }
            finally {
                final long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716177178443L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }
    }
}
