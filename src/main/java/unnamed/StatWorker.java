/*
 * Stores statistics records in a Room database and uploads them in batches, with all database work
 * posted as messages to a Handler whose callback is this worker. The public send and flush methods
 * only enqueue messages, and handleMessage runs dispatch for each one, which inserts records,
 * clears expired ones or starts an upload. For an upload, call() runs inside a Room transaction
 * and delegates to collectStats, which reads the pending records and marks their sessions, and the
 * resulting list is handed to StatReporter. A locked database makes retryLater resend a copy of
 * the message wrapped in a MessageEnvelope, and the payload is unwrapped again on the next
 * delivery.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 描述：数据管理器
 */
public final class StatWorker implements Handler.Callback, Callable {

    /**
     * Message codes matched in dispatch, where any other code is ignored.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_SAVE_BATCH = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE_STAT = 104;
    /**
     * Created in the constructor with this worker as its callback, so each message it delivers
     * goes to handleMessage.
     */
    private final Handler handler;
    /**
     * Set only after the InvalidationTracker task has been replaced, so a failed or skipped
     * attempt is tried again on the next message.
     */
    private volatile boolean hookInstalled = false;
    /**
     * May be null, and dispatch checks for that before notifying it.
     */
    private final StatListener listener;
    private final StatReporter storage;



    /**
     * Messages can be sent as soon as the constructor returns, because the handler is the last
     * thing it creates.
     */
    public StatWorker(Flushable sender, StatListener b) {
        storage = new StatReporter(sender);
        listener = b;
        handler = StatUtils.createHandlerWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Each case unwraps a MessageEnvelope first, because retryLater puts the original payload
     * inside one before resending.
     */
    private void dispatch(Message message) {
        long startTime = System.currentTimeMillis();
        Object o = message.obj;
        switch (message.what) {
            case MSG_INIT: {
                StatDatabaseHolder.statDao2().deleteExpired();
                StatDatabaseHolder.statDao2().resetUploading();
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_SAVE_BATCH: {
                List map;
                if (o instanceof MessageEnvelope) {
                    JSONObject eventInfo = (JSONObject) ((MessageEnvelope) o).payload;
                    map = StatUtils.parseStringList(eventInfo);
                } else {
                    JSONObject eventInfo = (JSONObject) o;
                    map = StatUtils.parseStringList(eventInfo);
                }
                // A batch that parses to null or to an empty list writes nothing and logs nothing.
                if (map != null && !map.isEmpty()) {
                    StatDatabaseHolder.statDao2().insertAll(map);
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + map);
                }
                break;
            }
            case MSG_FLUSH: {
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int minCount;
                if (o instanceof MessageEnvelope) {
                    Integer count = (Integer) ((MessageEnvelope) o).payload;
                    minCount = count.intValue();
                } else {
                    Integer count = (Integer) o;
                    minCount = count.intValue();
                }
                // If the count query fails, storedCount stays 0, so neither the listener nor the
                // upload below runs.
                int storedCount = 0;
                try {
                    storedCount = StatDatabaseHolder.statDao2().count();
                } catch (Exception e) {
                    LogUtil.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                if (listener != null && storedCount != 0) {
                    listener.onStateChanged(2);
                }
                // The upload runs only when at least minCount records are stored. With minCount 10
                // and 7 stored, the listener is still notified with 2 but nothing is uploaded,
                // while flushAll passes 0, so any nonzero count uploads.
                if (storedCount != 0 && storedCount >= minCount) {
                    if (ModuleManager.getModule(SdkConfig2.class).isUploadDisabled()) {
                        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Leaves the switch, so the stored records stay in the database for a
                        // later flush.
                        break;
                    }
                    try {
                        // Runs call() inside a Room transaction, so the reset, query and marking
                        // done by collectStats commit together before the list is uploaded.
                        List<Stat> list = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        storage.uploadStats(list);
                        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();

                    }
                }
                break;
            }
            case MSG_SAVE_STAT: {
                Stat stat = null;
                if (o instanceof MessageEnvelope) {
                    stat = (Stat) ((MessageEnvelope) o).payload;
                } else {
                    stat = (Stat) o;
                }
                try {
                    StatDatabaseHolder.statDao2().insert(stat);
                } catch (SQLiteFullException e) {
                    // The log line below still runs after a failed insert.
                    e.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            default:
                break;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Receives a copy made with Message.obtain, because the delivered message is still in use by
     * the looper and cannot be sent again.
     */
    private void retryLater(Message message, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        Object o = message.obj;
        if (o instanceof MessageEnvelope) {
            // A message already marked as a retry keeps being resent every 5000 ms for as long as
            // the lock persists. Any open transaction is ended first, so the next attempt does not
            // start inside a failed one.
            if (((MessageEnvelope) o).type == 1) {
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(message, 5000);
            } else {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716177178127L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An envelope whose type is not 1 passes the lock exception up to handleMessage's
                // caller.
                throw e;
            }
        } else {
            // The first lock on a plain message wraps its payload with type 1 and resends it after
            // 3000 ms.
            MessageEnvelope wrap = new MessageEnvelope();
            wrap.type = 1;
            wrap.payload = o;
            message.obj = wrap;
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 3000);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Uses reflection to replace a Runnable field of Room's InvalidationTracker with a wrapper
     * that logs any exception thrown by the original task.
     */
    private void hookInvalidation() {
        long startTime = System.currentTimeMillis();
        if (hookInstalled) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178127L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field taskField = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            taskField.setAccessible(true);
            Runnable original = (Runnable) taskField.get(tracker);
            // A null task leaves hookInstalled false, so the replacement is attempted again on the
            // next message.
            if (original == null) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716177178127L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Runnable wrapper = new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        LogUtil.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1716177178127L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            taskField.set(tracker, wrapper);
            hookInstalled = true;
        } catch (Exception e) {
            LogUtil.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Object call() throws Exception {
        // Meant to be run by runInTransaction in the MSG_FLUSH case, and it returns the same list
        // that collectStats built.
        long startTime = System.currentTimeMillis();
        // all cached messages to upload
        List<Stat> pending = collectStats();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    @Override
    public boolean handleMessage(Message message) {
        long startTime = System.currentTimeMillis();
        // The null check runs before the hook is installed and before any database work.
        if (message == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178127L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Wrap the InvalidationTracker's refresh task once so its exceptions are caught
        hookInvalidation();

        // Only these three SQLite exceptions are handled. A locked database is retried, a full
        // disk or an I/O error drops the message, and any other exception propagates.
        try {
            dispatch(message);
        } catch (SQLiteDatabaseLockedException e) {
            // Reschedule by wrapping message
            retryLater(Message.obtain(message), e);
        } catch (SQLiteFullException e) {
            // Disk full: drop the message (avoid crash)
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false tells the Handler to also run its own handleMessage for this message.
        return false;
    }



    /**
     * Queues the cleanup done in the MSG_INIT case, which deletes expired records and calls
     * resetUploading.
     */
    public void sendInit() {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendBatch(JSONObject eventInfo) {
        long startTime = System.currentTimeMillis();
        // Device information is attached on the caller's thread before posting, and the handler
        // only parses and stores the result.
        JSONObject arr = DeviceInfoUtils.attachDeviceInfo(eventInfo, AppBootstrap2.getApplication());
        Message msg = handler.obtainMessage(MSG_SAVE_BATCH, arr);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendStat(String s, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // The Stat is built on the caller's thread, and only the insert happens on the handler.
        Stat stat = StatUtils.createStat(s, json);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * minCount is boxed into the message and read back as an Integer in dispatch.
     */
    public void sendFlush(int minCount) {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, Integer.valueOf(minCount));
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushAll() {
        long startTime = System.currentTimeMillis();
        sendFlush(0);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls resetUploading before querying, then marks the returned records' sessions with
     * markUploading. When it is called outside call(), these steps do not share a transaction.
     */
    public List<Stat> collectStats() throws Exception {
        long startTime = System.currentTimeMillis();
        StatDatabaseHolder.statDao2().resetUploading();
        List<Stat> uploadingList = null;
        try {
            uploadingList = StatDatabaseHolder.statDao2().queryPending();
        } catch (Exception e) {
            uploadingList = new ArrayList<>();
            LogUtil.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessions = new ArrayList<>();
        if (uploadingList.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178127L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return uploadingList;
        }
        // Adds one session id per record, so records from the same session repeat that id in the
        // list passed to markUploading.
        for (Stat s : uploadingList) {
            sessions.add(s.sessionId);
        }
        StatDatabaseHolder.statDao2().markUploading(sessions);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178127L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uploadingList;
    }




    /**
     * Carries a payload through a resend, and its type tells retryLater whether a message has
     * already been retried once.
     */
    public static class MessageEnvelope {
        public int type; // 0: normal, 1: retry
        public Object payload;

        /**
         * The private constructor means envelopes are only created inside StatWorker, as
         * retryLater does.
         */
        private MessageEnvelope() {}
    }
}
