/*
 * Holds one fixed list of six AdLoadHandler tasks in a lazily created singleton and fans work out
 * to them through TaskExecutor3. startAll posts each task to have a result listener attached.
 * loadAll posts each task to load with the given AdLoader. In both cases every result string is
 * forwarded, with the handler's code, to PermissionStateStore.checkPermissionAndReport. The list
 * is filled only in the private constructor and only read afterward.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskLoader implements AdLoadable {
    /**
     * Filled once in the constructor and only iterated afterward.
     */
    private final List<AdLoadHandler> tasks = new ArrayList<>();

    /**
     * Only attaches a listener and does not start a load. Results the handler reports later are
     * passed on with its code.
     */
    private void runPreload(AdLoadHandler handler) {
        final long _t = System.currentTimeMillis();
        handler.setListener(new AdLoadHandler.AdListener() {
            @Override
            public void onResult(String s) {
                final long _t = System.currentTimeMillis();
                PermissionStateStore.getInstance().checkPermissionAndReport(handler.getCode(), s);
                long _t_e = System.currentTimeMillis() - _t;
                if (_t_e > 1716177178405L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178405L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void runLoad(AdLoadHandler handler, AdLoader adLoader) {
        final long _t = System.currentTimeMillis();
        handler.loadWith(adLoader, new AdLoadHandler.AdListener() {
            @Override
            public void onResult(String s) {
                final long _t = System.currentTimeMillis();
                PermissionStateStore.getInstance().checkPermissionAndReport(handler.getCode(), s);
                long _t_e = System.currentTimeMillis() - _t;
                if (_t_e > 1716177178404L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178405L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to InstanceHolder, so the instance and its six tasks are built on first access.
     */
    public static TaskLoader getInstance() {
        final long _t = System.currentTimeMillis();
        TaskLoader taskLoader = InstanceHolder.get();
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178405L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return taskLoader;
    }

    @Override
    public void loadAll(AdLoader adLoader) {
        final long _t = System.currentTimeMillis();
        // A null loader posts nothing.
        if (adLoader == null) {
            long _t_e = System.currentTimeMillis() - _t;
            if (_t_e > 1716177178405L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdLoadHandler task : this.tasks) {
            // Each task is posted separately, so one task's work does not wait inside this loop
            // for another's.
            TaskExecutor3.postTask(() -> this.runLoad(task, adLoader));
        }
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178405L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startAll() {
        final long _t = System.currentTimeMillis();
        for (AdLoadHandler task : this.tasks) {
            TaskExecutor3.postTask(() -> this.runPreload(task));
        }
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178405L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private TaskLoader() {
        // AdEcpmTracker is a shared singleton, while the other five tasks are new instances owned
        // by this loader.
        this.tasks.add(AdEcpmTracker.getInstance());
        this.tasks.add(new EcpmTracker());
        this.tasks.add(new AdCacheLoader());
        this.tasks.add(new AdListenerImpl());
        this.tasks.add(new CounterAdRecorder());
        this.tasks.add(new AdCountStore());
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized. The JVM runs class initialization
         * once, so concurrent first calls still share a single instance.
         */
        private static final TaskLoader instance = new TaskLoader();

        private InstanceHolder() {
        }

        public static TaskLoader get() {
            final long _t = System.currentTimeMillis();
            TaskLoader taskLoader = instance;
            long _t_e = System.currentTimeMillis() - _t;
            if (_t_e > 1716177178405L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return taskLoader;
        }
    }
}
