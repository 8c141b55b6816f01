/*
 * Coordinates an ordered list of ad candidates for one placement. It starts their loaders a range
 * at a time, tracks which ones are in flight, and picks the first ready one so the host can drop
 * its idle chained loaders. Calls to onLoadError or loadAll start at most one background pass at a
 * time, guarded by loading, while retryPending records calls that arrive during a pass. Each pass
 * computes a range with pickLoadRange and starts its loaders with fillRange, and every started
 * loader gets a main-thread timeout message that finish cancels and that otherwise runs doLoad.
 * Until prepareLoad finds a started, finished and successful candidate and sets started, each load
 * message posted by enqueueLoader turns back into another onLoadError call. setLoaders must supply
 * the list before any pass runs, and the scans read the last element's order as the highest.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements AdCacheManager2; the overridden methods are the interface's entry points, and the
 * other public methods are also called from inside this class.
 */
public class AdQueueController implements AdCacheManager2 {
    /**
     * Set by onLoadError when a pass is already running; loadOnWorker clears it only after a pass
     * that filled a range, and then posts one follow-up error message if started is still false.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so every MSG_LOAD, MSG_ERROR and MSG_DELAYED_LOAD is handled on
     * the main thread, whichever thread posted it.
     */
    public final Handler handler;
    /**
     * Source names already passed through enqueueLoader; a later loader with the same source name
     * is ignored there until reset or destroy clears the set.
     */
    public final Set<String> loadedIds;
    /**
     * Candidate list from setLoaders; its order matters because scans stop at the first match and
     * the last element's order is read as the highest. destroy sets it to null.
     */
    public List<AdCandidate> loaders;
    /**
     * Posted by enqueueLoader; arg1 carries ARG_BATCH or ARG_SINGLE, arg2 the loader rank and obj
     * its position id.
     */
    private static final int MSG_LOAD = 2;
    /**
     * Routes into onLoadError on the main thread; arg1 is the order to report and obj is the
     * loader id or null.
     */
    private static final int MSG_ERROR = 3;
    /**
     * Marks a prioritized enqueue; only then is the rank forwarded as the order of the follow-up
     * error message.
     */
    private static final int ARG_BATCH = 2;
    /**
     * Marks a non-prioritized enqueue, whose follow-up error message carries NO_INDEX as its
     * order.
     */
    private static final int ARG_SINGLE = 1;
    /**
     * Timeout message whose obj is the AdLoader itself, so cancelDelayedLoad can remove exactly
     * that loader's message.
     */
    private static final int MSG_DELAYED_LOAD = 4;
    /**
     * Order value meaning none; onLoadError adds an order to its log text only when the order is
     * above zero.
     */
    private static final int NO_INDEX = -1;
    /**
     * True while a pass started by onLoadError is running; every exit of loadOnWorker, including a
     * thrown error, sets it back to false.
     */
    private final AtomicBoolean loading;
    /**
     * Maps each loader to the AdInstance whose tryAdd and removeLoader this class calls; see
     * getChannel.
     */
    private final AdSourceSelector loaderFactory;
    /**
     * Supplies the timeout, placementId, pool, released flag and the linked chain of loaders that
     * prepareLoad walks.
     */
    private final AbstractAdLoadController host;
    /**
     * Set once prepareLoad chooses a ready candidate or start() is called; while it is true,
     * passes start nothing and load messages only check whether the host chain is empty. reset
     * does not clear it.
     */
    private final AtomicBoolean started;
    /**
     * posId, debugTag and infoTag are set by init and appear only in log output.
     */
    private String posId;
    private String debugTag;
    private String infoTag;
    /**
     * Appears only in the log line written when prepareLoad picks a ready candidate.
     */
    private String channelId;
    /**
     * Creates all state except the candidate list and the tags, so setLoaders must run before any
     * pass iterates loaders.
     */
    public AdQueueController(AbstractAdLoadController host) {
        this.host = host;
        this.loading = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        this.loadedIds = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();

                // A load message posted before a ready candidate exists becomes an error message,
                // so the queue advances; once started is set, it only checks whether the host's
                // chain has run empty.
                if (msg.what == MSG_LOAD) {
                    boolean isBatch = (msg.arg1 == ARG_BATCH);
                    // Only a prioritized enqueue forwards the rank as the order: a batch message
                    // with arg2 5 yields targetOrder 5, and a single one yields -1.
                    int targetOrder = isBatch ? msg.arg2 : NO_INDEX;
                    String loaderId = (String) msg.obj;

                    if (AdQueueController.getStarted(AdQueueController.this).get()) {
                        LogUtil.i(
                                AdQueueController.getInfoTag(AdQueueController.this),
                                AdQueueController.getPosId(AdQueueController.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loaderId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (isBatch
                                        ? StringDecoder.decode(new byte[]{(byte)0xC8,(byte)0x90,(byte)0x9E,(byte)0xDD,(byte)0xB1,(byte)0xB3,(byte)0xD1,(byte)0xBC,(byte)0xA8,(byte)0xD2,(byte)0xA7,(byte)0xAE},new byte[]{})
                                        : StringDecoder.decode(new byte[]{(byte)0xC8,(byte)0x90,(byte)0x9E,(byte)0xDD,(byte)0xB1,(byte)0xB3,(byte)0xD2,(byte)0x90,(byte)0x89,(byte)0xDF,(byte)0x99,(byte)0x94},new byte[]{}))
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        // Lets the host react once no chained loaders remain.
                        AdQueueController.this.checkChainEmpty();

                    } else {
                        // Posted rather than called directly, so onLoadError runs in a later
                        // handler turn and passes the released check in the MSG_ERROR branch.
                        Message errorMsg = obtainMessage(MSG_ERROR, targetOrder, 0, loaderId);
                        errorMsg.sendToTarget();
                    }

                } else if (msg.what == MSG_ERROR) {
                    // obj is null for the retry message from loadOnWorker and for calls that began
                    // with loadAll.
                    String loaderId = msg.obj == null ? null : (String) msg.obj;
                    int failOrder = msg.arg1;
                    // Once the host is released, error messages are dropped and no new pass starts
                    // from them.
                    if (!host.released) {
                        AdQueueController.this.onLoadError(loaderId, failOrder);
                    }

                } else if (msg.what == MSG_DELAYED_LOAD) {
                    // The loader whose timeout elapsed before finish cancelled this message.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdQueueController.runLoad(AdQueueController.this, loader);
                }

                // Every method repeats this timing pattern: the elapsed milliseconds are printed
                // only above the fixed constant, and the pattern changes no state.
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716177178350L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            }
        };
        // Used only through getChannel.
        this.loaderFactory = new AdSourceSelector();
    }
    /**
     * Static accessor that lets the anonymous handler reach the private field; it returns the
     * shared AtomicBoolean itself, so callers see later changes to it.
     */
    public static AtomicBoolean getStarted(AdQueueController instance) {
        long startTime = System.currentTimeMillis(); // timestamp in milliseconds

        AtomicBoolean startedFlag = instance.started;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return startedFlag;
    }

    /**
     * Arms a timeout of host.timeout milliseconds for one loader; if finish does not cancel it
     * first, the handler calls doLoad for that loader on the main thread.
     */
    private void scheduleDelayedLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis(); // start timestamp
        Handler handler = getHandler();
        // The loader is the message obj, which lets removeMessages in cancelDelayedLoad match this
        // message by that object.
        Message msg = handler.obtainMessage(MSG_DELAYED_LOAD, loader);

        handler.sendMessageDelayed(msg, host.timeout);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the order of the first candidate, in list order, whose loader has finished,
     * succeeded and not been shown, or -1 when none matches. For orders [1,2,3] where only the
     * order-2 loader has finished successfully, it returns 2, because the loop condition skips
     * every candidate that fails any of the three tests.
     */
    private int findReadyIndex() {
        long startTime = System.currentTimeMillis(); // start timestamp in ms

        Iterator iterator = this.loaders.iterator();
        AdCandidate candidate;
        do {
            if (!iterator.hasNext()) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716177178351L) { // threshold check
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An empty list also ends here with -1.
                return -1;
            }

            candidate = (AdCandidate) iterator.next();
        } while (!candidate.loader.loadFinished || !candidate.loader.loadSucceeded || candidate.loader.isShown());

        LogUtil.dChunked(
                this.infoTag,
                this.posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.loader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.order
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        int order = candidate.order;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return order;
    }

    /**
     * Timeout path for a loader started by fillRange. It calls the loader's own prepareLoad,
     * enqueues the loader as non-prioritized, and runs this class's prepareLoad to see whether a
     * ready candidate now exists. Then it hands the loader to the host.
     */
    private void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis(); // start timestamp

        LogUtil.w(
                this.infoTag,
                this.posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        loader.prepareLoad();
        // Non-prioritized, so while started is false the resulting load message comes back as an
        // error with order -1; a duplicate source name makes this step return early.
        this.enqueueLoader(loader, false);
        // May set started and detach the idle chained loaders before the host sees this loader.
        this.prepareLoad(loader);

        LogUtil.dChunked(
                this.infoTag,
                this.posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Runs last, after the queue state and the host chain have been updated for this loader.
        this.host.handleLoaderUpdate(loader);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the handler's delayed-load branch reach the private doLoad.
     */
    public static void runLoad(AdQueueController instance, AdLoader loader) {
        long startTime = System.currentTimeMillis(); // start time in ms

        instance.doLoad(loader);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the pending timeout for this loader; if no such message is queued, the call has no
     * effect.
     */
    private void cancelDelayedLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis(); // start timestamp in ms

        Handler handler = this.getHandler();
        handler.removeMessages(MSG_DELAYED_LOAD, loader);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of one background pass started by onLoadError, with three exits chosen by labeled
     * breaks. break loaded follows a filled range, resets loading and handles a pending retry.
     * break done follows a null range or an already set started flag and only resets loading. The
     * catch resets loading and rethrows. The order argument is used only in log text.
     */
    private void loadOnWorker(String loaderId, int order) {
        long startTime = System.currentTimeMillis(); // start timestamp
        done:
        {
            loaded:
            try {
                // Checked again here because started may have been set between onLoadError and the
                // start of this pass.
                if (!this.started.get()) {
                    // Null means no candidate needs starting, which leads to the done exit.
                    int[] range = this.pickLoadRange();
                    if (range != null) {
                        // Starts candidates whose order lies in the inclusive range; for example,
                        // [2,4] covers orders 2, 3 and 4.
                        this.fillRange(range[0], range[1]);
                        LogUtil.i(
                                this.infoTag,
                                this.posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loaderId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        break loaded;
                    }
                    break done;
                }

                if (LogUtil.isEnabled()) {
                    LogUtil.i(
                            this.infoTag,
                            this.posId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loaderId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (order > 0
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                break done;
            } catch (Throwable e) {
                // Resetting before rethrowing keeps a failed pass from leaving loading stuck at
                // true, which would turn every later onLoadError call into a mere retryPending
                // set.
                this.loading.compareAndSet(true, false);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716177178351L) { // threshold check
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }

            // Reset before the retry check so the error message posted below can start a new pass.
            this.loading.compareAndSet(true, false);
            // compareAndSet consumes the flag, so several onLoadError calls during one pass cause
            // at most one follow-up message.
            if (this.retryPending.compareAndSet(true, false)) {
                // If started was set meanwhile, the retry is dropped, since a new pass would start
                // nothing.
                if (this.started.get()) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178351L) { // threshold check
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogUtil.i(
                        this.infoTag,
                        this.posId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                // Posted with order -1 and no id; it returns through MSG_ERROR and onLoadError on
                // the main thread.
                Message msg = this.handler.obtainMessage(MSG_ERROR, NO_INDEX, 0, null);
                msg.sendToTarget();
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178351L) { // threshold check
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The done exit resets loading but leaves retryPending as it is.
        this.loading.compareAndSet(true, false);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the logging switch so that prepareLoad builds its many debug strings only when logging
     * is on.
     */
    private boolean isLogEnabled() {
        long startTime = System.currentTimeMillis(); // start timestamp in ms

        boolean enabled = LogUtil.isEnabled();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    /**
     * Static accessor that lets the anonymous handler read the private info tag.
     */
    public static String getInfoTag(AdQueueController adQueueController) {
        long startTime = System.currentTimeMillis(); // start timestamp in ms

        String tag = adQueueController.infoTag;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Returns the final handler created in the constructor, so it is never null here.
     */
    private Handler getHandler() {
        long startTime = System.currentTimeMillis(); // start timestamp in ms

        Handler handler = this.handler;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) { // threshold check
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

    /**
     * Static accessor that lets the anonymous handler read the private position id.
     */
    public static String getPosId(AdQueueController adQueueController) {
        long startTime = System.currentTimeMillis();
        String id = adQueueController.posId;
        long endTime = System.currentTimeMillis();

        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return id;
    }

    /**
     * Stores the id that prepareLoad's pick log line prints.
     */
    @Override
    public void setChannelId(String chanelId) {
        long startTime = System.currentTimeMillis();
        this.channelId = chanelId;
        long endTime = System.currentTimeMillis();

        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Records the loader's source name, calls removeLoader on its channel and posts a load message
     * with the loader's rank and position id. A source name already recorded returns early,
     * without touching the channel or posting anything.
     */
    public void enqueueLoader(AdLoader loader, boolean isPrioritized) {
        long startTime = System.currentTimeMillis();

        if (this.isLoaded(loader)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178351L) {
                System.out.println(
                        elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        // Added before the message is posted, so a repeat call for the same source name returns at
        // the isLoaded check.
        this.loadedIds.add(loader.getSourceName());

        AdInstance instance = this.getChannel(loader);
        // The same flag also selects ARG_BATCH or ARG_SINGLE for the message below.
        instance.removeLoader(loader, isPrioritized);

        // Create a message to be handled by the queue
        Message msg = this.handler.obtainMessage(
                MSG_LOAD,
                isPrioritized ? ARG_BATCH : ARG_SINGLE,
                loader.rank,
                loader.getPositionId()
        );
        // Handled on the main thread even when enqueueLoader runs on a worker thread.
        msg.sendToTarget();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Cancels every pending message, including armed timeouts, clears the recorded source names
     * and drops the candidate list. Afterwards prepareLoad takes its skip branch, and methods that
     * iterate loaders must not be called until setLoaders runs again.
     */
    @Override
    public void destroy() {

        long startTime = System.currentTimeMillis();

        if (this.handler != null) {
            // A null token removes all of this handler's callbacks and messages.
            this.handler.removeCallbacksAndMessages(null);
        }
        this.loadedIds.clear();
        this.loaders = null;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Writes one debug line and changes no queue state.
     */
    @Override
    public void onLoaderReady(AdLoader adLoader, int errorCode) {
        long startTime = System.currentTimeMillis();

        boolean ready = adLoader.loadFinished;

        LogUtil.dChunked(
                this.infoTag,
                this.posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Builds a short state label for log lines: an optional marker when the loader was shown,
     * followed by one of five states chosen from loadFinished, loadSucceeded, isFailed and
     * isLoading.
     */
    @Override
    public String describeLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        String prefix = adLoader.isShown()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";

        // A finished loader is labeled as succeeded, failed or neither; an unfinished one as
        // loading or not loading.
        String stateString = adLoader.loadFinished
                ? (adLoader.loadSucceeded
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : (adLoader.isFailed()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
        )
                : (adLoader.isLoading()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        String resultString = prefix + stateString;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return resultString;
    }

    /**
     * Starts each not-yet-started candidate whose order lies in the inclusive range. When its
     * channel accepts a candidate, the host pool's load count for the placement is increased, the
     * candidate is flagged as loaded so later passes skip it, and a timeout is armed. A refused
     * candidate stays unflagged and can be tried again in a later pass. The whole list is scanned
     * even after the range is passed.
     */
    public void fillRange(int startOrder, int endOrder) {
        long startTime = System.currentTimeMillis();

        for (AdCandidate candidate : this.loaders) {
            int order = candidate.order;
            // Only candidates whose order lies within the requested range
            if (order < startOrder || order > endOrder) {
                continue;
            }
            AdLoader loader = candidate.loader;

            // Started in an earlier pass; it is only logged.
            if (candidate.loaded.get()) {
                if (LogUtil.isEnabled()) {
                    String described = this.describeLoader(loader);
                    LogUtil.dChunked(
                            this.debugTag,
                            this.posId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + candidate.loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + candidate.order
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + described
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                continue;
            }

            AdInstance instance = this.getChannel(loader);
            // The flag, the count and the timeout are applied only on acceptance, and the flag
            // makes later passes skip this candidate.
            if (instance.tryAdd(loader)) {
                this.host.getPool().increaseLoadCount(this.host.placementId);
                candidate.loaded.set(true);
                this.scheduleDelayedLoad(loader);

                LogUtil.i(
                        this.infoTag,
                        this.posId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidate.loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidate.order
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + instance.getChannelName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                LogUtil.dChunked(
                        this.infoTag,
                        this.posId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidate.loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidate.order
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + instance.getChannelName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Advances the queue. The caller that flips loading from false to true starts loadOnWorker
     * through ThreadUtils2.runAsync, and any call made while that pass runs only sets
     * retryPending. Both branches log only when logging is on and a loader id is present, so
     * loadAll's null id writes no log line.
     */
    public void onLoadError(String loaderId, int order) {

        long startTime = System.currentTimeMillis();

        if (this.loading.compareAndSet(false, true)) {
            if (LogUtil.isEnabled() && !TextUtils.isEmpty(loaderId)) {
                String prefix = (order > 0)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        + order
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.i(this.infoTag, this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix);
            }

            // The lambda captures loaderId and order; loading stays true until loadOnWorker resets
            // it on one of its exits.
            ThreadUtils2.runAsync(() -> this.loadOnWorker(loaderId, order));

        } else {
            if (LogUtil.isEnabled() && !TextUtils.isEmpty(loaderId)) {
                String prefix = (order > 0)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        + order
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.i(this.infoTag, this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix);
            }

            // Picked up by the running pass once it finishes after filling a range.
            this.retryPending.set(true);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Stores the two log tags and the position id used as the prefix of every log line.
     */
    @Override
    public void init(String infoTag, String posId, String debugTag) {
        long startTime = System.currentTimeMillis();

        this.posId = posId;
        this.debugTag = debugTag;
        this.infoTag = infoTag;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Reports the flag that prepareLoad or start() sets; reset leaves it unchanged.
     */
    @Override
    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean isStarted = this.started.get();
        long endTime = System.currentTimeMillis();

        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return isStarted;
    }

    /**
     * Marks the queue as started without choosing a candidate; afterwards passes start nothing and
     * prepareLoad returns true at once.
     */
    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        this.started.set(true);
        long endTime = System.currentTimeMillis();

        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Clears the recorded source names and all pending messages, including timeouts, but keeps the
     * candidate list, each candidate's loaded flag and started.
     */
    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        this.loadedIds.clear();
        this.handler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();

        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Scans in list order and returns the first candidate that was not started yet or whose loader
     * has not finished; that candidate is where the next range begins. maxOrder is tested only on
     * candidates that are started and finished. Meeting such a candidate with an order above a
     * positive maxOrder ends the scan with null. Example: orders [1,2,3] with 1 finished and 2
     * still loading returns 2; if all three are finished, the result is null.
     */
    public AdCandidate findNextLoader(int maxOrder) {
        long startTime = System.currentTimeMillis();

        AdCandidate candidate;
        AdLoader loader;
        Iterator iterator = this.loaders.iterator();

        while (iterator.hasNext()) {
            candidate = (AdCandidate) iterator.next();
            loader = candidate.loader;
            if (!candidate.loaded.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178351L) {
                    System.out.println(
                            elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return candidate;
            }

            if (!loader.loadFinished) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716177178351L) {
                    System.out.println(
                            elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return candidate;
            }

            // A maxOrder of -1 or 0 disables this cap, so the scan then runs to the end of the
            // list.
            if (maxOrder > 0 && candidate.order > maxOrder) {
                LogUtil.i(
                        this.infoTag,
                        this.posId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                break;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    /**
     * Computes the inclusive order range for the next fillRange, or returns null when nothing
     * needs starting. With a ready order R above zero, the range runs from the next candidate's
     * order to R. Otherwise it covers the next candidate's order plus lookahead more orders,
     * capped at the last candidate's order. The list must not be empty, because the lookahead
     * branch reads the last element, and so does the null branch when logging is on.
     */
    @WorkerThread
    public int[] pickLoadRange() {
        long startTime = System.currentTimeMillis();

        int[] range = new int[2];
        int maxOrderAllowed = this.findReadyIndex();
        AdCandidate nextLoader = this.findNextLoader(maxOrderAllowed);

        if (nextLoader == null) {
            if (LogUtil.isEnabled()) {
                // -1 means no ready candidate, so the log shows the last candidate's order
                // instead.
                int displayIndex = (maxOrderAllowed == -1)
                        ? this.loaders.get(this.loaders.size() - 1).order
                        : maxOrderAllowed;

                String maxIndexString = (maxOrderAllowed > 0)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + displayIndex + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});

                LogUtil.w(this.infoTag, this.posId + maxIndexString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178351L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;

        } else {

            // A ready loader caps the range at its own order
            if (maxOrderAllowed > 0) {
                // When the next candidate lies after R, the start exceeds the end and fillRange
                // starts nothing.
                range[0] = nextLoader.order;
                range[1] = maxOrderAllowed;

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716177178351L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return range;
            }

            int start = nextLoader.order;
            // Default of three extra orders, replaced by the configured lookahead whenever a
            // source config holder exists.
            int maxLookahead = 3;

            AdConfigHolder configHolder = AdPositionCache.getSourceConfigs();
            if (configHolder != null) maxLookahead = configHolder.lookahead;

            // Example: next order 2, lookahead 3 and last order 4 give end = min(4, 5) = 4, so
            // orders 2 to 4 are started.
            int end = start + maxLookahead;
            int lastIndex = this.loaders.get(this.loaders.size() - 1).order;
            end = Math.min(lastIndex, end);

            if (LogUtil.isEnabled()) {
                LogUtil.dChunked(
                        this.infoTag,
                        this.posId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.loader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.order
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + maxLookahead
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.order
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + end
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            range[0] = nextLoader.order;
            range[1] = end;

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178351L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return range;
        }
    }

    /**
     * Matches by source name, not by loader object, so different loaders that share a source name
     * count as the same.
     */
    public boolean isLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean contains = this.loadedIds.contains(loader.getSourceName());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178351L) {
            System.out.println(
                    duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return contains;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it are seen by
     * every scan here.
     */
    @Override
    public void setLoaders(List<AdCandidate> sources) {
        long startTimestamp = System.currentTimeMillis();
        this.loaders = sources;
        long endTimestamp = System.currentTimeMillis();
        long timeElapsed = endTimestamp - startTimestamp;
        if (timeElapsed > 1716177178351L) {
            System.out.println(
                    timeElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Starts a pass without a loader id or order, through onLoadError's usual one-pass-at-a-time
     * rule.
     */
    @Override
    public void loadAll() {
        long startTimestamp = System.currentTimeMillis();
        this.onLoadError(null, NO_INDEX);
        long endTimestamp = System.currentTimeMillis();
        long timeElapsed = endTimestamp - startTimestamp;
        if (timeElapsed > 1716177178351L) {
            System.out.println(
                    timeElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * While started is false, picks the first candidate in list order that was started, finished
     * and succeeded, provided no earlier order group is still pending. A failed candidate is
     * passed over without blocking; an unstarted or unfinished one lets the scan continue only
     * within its own order group. A pick sets started, detaches the host's chained loaders that
     * are not loading, and returns true. No pick returns false, and a null or empty list or an
     * already set started flag returns true without scanning. The loader argument is used only for
     * logging.
     */
    @Override
    public boolean prepareLoad(AdLoader loader) {
        long startTimestamp = System.currentTimeMillis();

        String loaderId;
        if (loader != null) {
            loaderId = loader.getPositionId();
        } else {
            loaderId = "";
        }

        if (this.isLogEnabled()) {
            LogUtil.dChunked(
                    this.debugTag,
                    this.posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loaderId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        List<AdCandidate> loaders = this.loaders;
        boolean result = true;
        if (loaders != null
                && loaders.size() != 0
                && !this.started.get()) {

            Iterator<AdCandidate> candidateIterator = this.loaders.iterator();
            boolean unfinishedSeen = false;
            int previousOrder = 0;
            AdCandidate candidate = null;

            // Stops at the first ready loader; once an unfinished one was seen,
            // only loaders of the same order are still considered
            while (candidateIterator.hasNext()) {
                AdCandidate current = candidateIterator.next();
                int currentOrder = current.order;

                // Example: with orders [1,1,2], an unfinished first candidate and a successful
                // second one, the second is picked; with orders [1,2] and an unfinished order 1,
                // the scan stops at order 2 and returns false.
                if (unfinishedSeen) {
                    if (this.isLogEnabled()) {
                        LogUtil.dChunked(
                                this.debugTag,
                                this.posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + previousOrder
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                    if (previousOrder != currentOrder) {
                        if (this.isLogEnabled()) {
                            LogUtil.dChunked(
                                    this.debugTag,
                                    this.posId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + previousOrder
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                        break;
                    }
                }

                if (current.loaded.get()) {
                    AdLoader currentLoader = current.loader;
                    if (currentLoader.loadFinished) {
                        if (currentLoader.loadSucceeded) {
                            if (this.isLogEnabled()) {
                                String described = this.describeLoader(current.loader);
                                LogUtil.dChunked(
                                        this.debugTag,
                                        this.posId
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + current.loader.getPositionId()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + currentOrder
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + described
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                );
                            }
                            candidate = current;
                            break; // found Loader to load, break loop
                        }

                        // Finished but not successful: it is logged and skipped without setting
                        // unfinishedSeen, so a failed loader does not hold back later orders.
                        if (this.isLogEnabled()) {
                            String described = this.describeLoader(current.loader);
                            LogUtil.dChunked(
                                    this.debugTag,
                                    this.posId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + current.loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + currentOrder
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + described
                            );
                        }
                    } else {
                        if (this.isLogEnabled()) {
                            LogUtil.dChunked(
                                    this.debugTag,
                                    this.posId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + current.loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + currentOrder
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                        // Started but still in flight, so only the rest of its order group may
                        // still be picked.
                        unfinishedSeen = true;
                    }
                } else {
                    if (this.isLogEnabled()) {
                        LogUtil.dChunked(
                                this.debugTag,
                                this.posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + current.loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + currentOrder
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                    unfinishedSeen = true;
                }
                // Compared against the next candidate's order once unfinishedSeen is true.
                previousOrder = currentOrder;
            }

            if (candidate != null) {
                AdLoader readyLoader = candidate.loader;
                // From here on, load messages no longer lead to new passes and loadOnWorker starts
                // nothing.
                this.started.set(true);

                LogUtil.dChunked(
                        this.infoTag,
                        this.posId
                                + this.channelId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + readyLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + readyLoader.rank
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + readyLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                // Detach the chained loaders of the host for which iIIlllI1() is false
                AdLoader nextInChain;
                for (AdLoader chained = this.host.firstLoader; chained != null; chained = nextInChain) {
                    // The next link is read before any detach, so the walk goes on even if
                    // detachLoader changes the current loader's link.
                    nextInChain = chained.getNextLoader();
                    if (!chained.isLoading()) {
                        this.host.detachLoader(chained, true);

                        if (this.isLogEnabled()) {
                            LogUtil.dChunked(
                                    this.debugTag,
                                    this.posId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + chained.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + chained.rank
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                    }
                }
            }

            if (candidate == null) {
                result = false;
            }

            long endTimestamp = System.currentTimeMillis();
            long elapsedTime = endTimestamp - startTimestamp;
            if (elapsedTime > 1716177178351L) {
                System.out.println(
                        elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            return result;
        } else {
            // Logging prepare load skip if conditions not met
            if (this.isLogEnabled()) {
                LogUtil.dChunked(
                        this.debugTag,
                        this.posId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaderId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            long endTimestamp = System.currentTimeMillis();
            long elapsedTime = endTimestamp - startTimestamp;
            if (elapsedTime > 1716177178351L) {
                System.out.println(
                        elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            // This branch returns true, the same value as a successful pick.
            return true;
        }
    }

    /**
     * Forwards to enqueueLoader with the same prioritized flag.
     */
    @Override
    public void enqueue(AdLoader adLoader, boolean b) {
        long startTimestamp = System.currentTimeMillis();
        this.enqueueLoader(adLoader, b);
        long endTimestamp = System.currentTimeMillis();
        long timeElapsed = endTimestamp - startTimestamp;
        if (timeElapsed > 1716177178351L) {
            System.out.println(
                    timeElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Returns true when a comes after b: the higher rank comes after, and for equal ranks the
     * later list position does. Positions are 1-based and stay 0 for a loader not in the list, so
     * a listed loader comes after an unlisted one of the same rank. Example: equal ranks with a at
     * position 3 and b at position 1 give true.
     */
    @Override
    public boolean compare(AdLoader a, AdLoader b) {
        long startTimestamp = System.currentTimeMillis();
        boolean result;

        int orderA = a.rank;
        int orderB = b.rank;

        if (orderA == orderB) {
            // If orders are the same, compare by their position in the loaders list
            int position = 0;
            int positionA = 0;
            int positionB = 0;

            for (AdCandidate candidate : this.loaders) {
                position += 1;
                AdLoader loader = candidate.loader;

                // Because of the else-if, passing the same object as a and b sets only positionA,
                // so the result is true whenever that loader is in the list.
                if (loader == a) {
                    positionA = position;
                } else if (loader == b) {
                    positionB = position;
                }

                // Stops scanning once both positions are known; otherwise the whole list is read.
                if (positionA > 0 && positionB > 0) {
                    break; // we have both positions
                }
            }

            result = positionA > positionB;

        } else {
            // Compare by actual order
            result = orderA > orderB;
        }

        long endTimestamp = System.currentTimeMillis();
        long elapsedTime = endTimestamp - startTimestamp;
        if (elapsedTime > 1716177178351L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return result;
    }

    /**
     * Runs on the main thread for each load message after started is set, and notifies the host
     * only when its chain has emptied.
     */
    public void checkChainEmpty() {

        long startTime = System.currentTimeMillis();

        if (this.host.isChainEmpty()) {
            LogUtil.dChunked(
                    this.infoTag,
                    this.posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            this.host.onChainEmpty();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;

        if (elapsed > 1716177178351L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Cancels the loader's timeout so doLoad does not also run for it, then runs the
     * ready-candidate search again; prepareLoad reads the outcome from the loader's own
     * loadSucceeded field.
     */
    @Override
    public void finish(AdLoader loader, boolean success) {
        long startTimestamp = System.currentTimeMillis();
        this.cancelDelayedLoad(loader);
        this.prepareLoad(loader);
        long endTimestamp = System.currentTimeMillis();
        long elapsedTime = endTimestamp - startTimestamp;

        if (elapsedTime > 1716177178351L) {
            System.out.println(
                    elapsedTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Delegates to AdSourceSelector.selectSource; enqueueLoader calls removeLoader on the result
     * and fillRange calls tryAdd on it.
     */
    public AdInstance getChannel(AdLoader adLoader) {
        long startTimestamp = System.currentTimeMillis();
        AdInstance instance = this.loaderFactory.selectSource(adLoader);
        long endTimestamp = System.currentTimeMillis();
        long elapsedTime = endTimestamp - startTimestamp;

        if (elapsedTime > 1716177178351L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return instance;
    }
}
