/*
 * Keeps a persistent map from package name to AdClickRecord for ad-promoted apps that were not
 * installed when clicked, and polls on a dedicated HandlerThread until each one is installed or
 * expires. addApp stores a record and triggers a check, while startMonitoring resumes checks for
 * records loaded from MMKV when the singleton is built. Each check drops expired entries and
 * reports installed ones through ReportUploader2. It then saves the map asynchronously and posts
 * itself again after 60 seconds while entries remain. Both public entry points return early when
 * the config's getStgName flag is false.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 监控广告应用安装情况
 */
public class AppInstallCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // key 是 pkg name
    private final Map<String, AdClickRecord> cachedApps = new ConcurrentHashMap<>();
    /**
     * saveToStorage writes the whole map here as JSON under cacheKey, and the constructor reads
     * its initial map back from this same store.
     */
    private final MMKV storage;
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Hands the JSON encoding and MMKV write to TaskExecutor3, so the worker thread running
     * checkInstalled does not do them itself.
     */
    private void saveAsync() {
        long bgnms = System.currentTimeMillis();
        TaskExecutor3.getInstance().execute(this::saveToStorage);
        long taken = System.currentTimeMillis() - bgnms;
        if (taken > 1716177178311L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the full map rather than a delta, so the stored JSON matches the map as it stands
     * when this runs. Because the map is a ConcurrentHashMap, Gson can iterate it while other
     * threads add or remove entries.
     */
    private void saveToStorage() {
        long bgnms = System.currentTimeMillis();
        storage.encode(cacheKey, GsonUtils.toJson(cachedApps));
        long taken = System.currentTimeMillis() - bgnms;
        if (taken > 1716177178311L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Created by the first scheduleCheck call and reused afterwards; checkInstalled posts its own
     * reruns through it.
     */
    private DelayedWorkThread workThread;

    /**
     * A HandlerThread that runs one fixed Runnable after a delay. startWorker must run before
     * schedule, because postTask uses the handler that prepareHandler creates.
     */
    public static class DelayedWorkThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedWorkThread(Runnable runnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = runnable;
        }

        /**
         * Because postTask clears pending messages first, at most one run of the task is ever
         * queued on this thread.
         */
        public static void schedule(DelayedWorkThread thread, long delayMillis) {
            long bgnms = System.currentTimeMillis();
            thread.postTask(delayMillis);
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178310L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * getLooper() blocks until the started thread has its looper, so the handler is bound to
         * this thread. Thread.start throws IllegalThreadStateException on a second call, so this
         * may run only once per instance.
         */
        private void prepareHandler() {
            long bgnms = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178310L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clearing every pending message first means a newer post replaces an older one. For
         * example, a queued 60000 ms recheck is dropped when scheduleCheck posts with 0, so the
         * check runs now and only once.
         */
        private void postTask(long delayMillis) {
            long bgnms = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178310L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void startWorker(DelayedWorkThread thread) {
            long bgnms = System.currentTimeMillis();
            thread.prepareHandler();
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178310L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Initialization-on-demand holder: the JVM creates the instance, running the MMKV load in the
     * constructor, the first time get() touches this class, and class initialization makes that
     * thread-safe.
     */
    public static class SingletonHolder {
        private static final AppInstallCache instance = new AppInstallCache();

        private SingletonHolder() {}

        public static AppInstallCache get() {
            long bgnms = System.currentTimeMillis();
            AppInstallCache result = SingletonHolder.instance;
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178310L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    public static AppInstallCache getInstance() {
        long bgnms = System.currentTimeMillis();
        AppInstallCache result = SingletonHolder.get();
        long taken = System.currentTimeMillis() - bgnms;
        if (taken > 1716177178310L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static final String emptyKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Restores the saved map so pending checks survive a restart. An empty or missing string, or a
     * null parse result, leaves the map empty. No check is started here; that waits for
     * startMonitoring or addApp.
     */
    private AppInstallCache() {
        storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken carries the generic Map<String, AdClickRecord> type, so Gson builds
            // AdClickRecord values instead of plain maps.
            Map<String, AdClickRecord> loaded = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickRecord>>() {
            }.getType());
            if (loaded != null) {
                cachedApps.putAll(loaded);
            }
        }
    }

    /**
     * Creates and starts the worker on the first call, then posts an immediate check only if
     * something is pending. An empty map therefore starts the thread but queues nothing.
     */
    private void scheduleCheck() {
        long bgnms = System.currentTimeMillis();
        if (workThread == null) {
            workThread = new DelayedWorkThread(this::checkInstalled);
            // 在线程里起handler
            DelayedWorkThread.startWorker(workThread);
        }
        if (!cachedApps.isEmpty()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 立即触发
            DelayedWorkThread.schedule(workThread, 0L);
        }
        long taken = System.currentTimeMillis() - bgnms;
        if (taken > 1716177178311L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the worker thread. Removals are collected in toRemove and applied after the loop
     * instead of during iteration.
     */
    private void checkInstalled() {
        long bgnms = System.currentTimeMillis();
        if (cachedApps.isEmpty()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178311L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedApps);
        }
        Iterator<String> iterator = cachedApps.keySet().iterator();
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String pkg = iterator.next();
            AdClickRecord record = cachedApps.get(pkg);
            // Expiry is tested before install status, so an app installed after its record expired
            // is dropped without a report.
            if (record.isExpired()) {
                LogUtil.i(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                toRemove.add(pkg);
                continue;
            }
            boolean installed = AppUtils.isAppInstalled(pkg);
            if (installed) {
                LogUtil.i(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adId holds the JSON of the clicked SourceRecord's source, written by storeApp.
                // It is parsed back as AdPositionConfig and marked visible before being reported.
                String adId = cachedApps.get(pkg).getAdId();
                if (adId != null) {
                    AdPositionConfig bean = GsonUtils.fromJson(adId, AdPositionConfig.class);
                    bean.setVisible(true);
                    ReportUploader2.reportDetailed2(bean);
                }
                // Installed packages are removed whether or not a report was sent, so each one is
                // reported at most once.
                toRemove.add(pkg);
            } else {
                LogUtil.i(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for (String key : toRemove) {
            cachedApps.remove(key);
        }
        // Saves after every pass that finds pending entries, even if nothing was removed.
        saveAsync();
        if (!cachedApps.isEmpty()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Polls again in 60000 ms (one minute) while entries remain. The chain stops once
            // every record is installed or expired, until storeApp or startMonitoring posts again.
            DelayedWorkThread.schedule(workThread, 60000L);
        } else {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long taken = System.currentTimeMillis() - bgnms;
        if (taken > 1716177178311L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Packages already installed at click time are skipped, since a later check could not tell a
     * new install from the existing one. A repeat click on the same package replaces the earlier
     * record's click time and ad data.
     */
    private void storeApp(SourceRecord record) {
        long bgnms = System.currentTimeMillis();
        AdClickRecord adClickRecord = new AdClickRecord();
        String pkg = record.getName();
        if (AppUtils.isAppInstalled(pkg)) {
            // 已安装 二次安装不检测
            LogUtil.i(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178311L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adClickRecord.setAdAppPackageName(pkg);
        adClickRecord.setClickTime(record.getTimestamp());
        adClickRecord.setAdId(GsonUtils.toJson(record.source));
        // The record is added before scheduleCheck, so the map is non-empty when scheduleCheck
        // tests it and the immediate check includes this package.
        cachedApps.put(pkg, adClickRecord);
        // 触发 workThread 检测
        scheduleCheck();
        long taken = System.currentTimeMillis() - bgnms;
        if (taken > 1716177178311L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes polling for records restored from storage. When the flag is off or nothing is
     * pending, scheduleCheck is never called, so the worker thread is not created.
     */
    public void startMonitoring() {
        long bgnms = System.currentTimeMillis();
        if (!AppBootstrap2.getConfig().getStgName()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178310L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cachedApps.isEmpty()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178310L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleCheck();
        long taken = System.currentTimeMillis() - bgnms;
        if (taken > 1716177178310L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is checked before the null check, so a disabled flag logs and returns even for a
     * null record, while a null record with the flag on returns without logging.
     */
    public void addApp(SourceRecord sourceRecord) {
        long bgnms = System.currentTimeMillis();
        if (!AppBootstrap2.getConfig().getStgName()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178311L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (sourceRecord == null) {
            long taken = System.currentTimeMillis() - bgnms;
            if (taken > 1716177178311L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        storeApp(sourceRecord);
        long taken = System.currentTimeMillis() - bgnms;
        if (taken > 1716177178311L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
