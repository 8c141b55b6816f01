/*
 * Runs a chained ad-loading round for one position on top of AbstractAdLoadController, and hands
 * queueing, ranking and reachability decisions to an AdQueueController held in manager. onComplete
 * re-initialises the manager and the fetcher's log tags. It then either ends the round (finished
 * or cache hit) or asks fetcher for a candidate list. The fetcher's callback installs that list
 * through applyAdList, which starts a round with prepareRound. doLoad and onBeforeLoad wrap the
 * base-class step between manager.enqueue and manager.finish, and release tears down the base, the
 * manager and the candidate list in that order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/* Base class for ad load controllers */
public abstract class AbstractAdChainLoader extends AbstractAdLoadController {

    /**
     * Static, so every instance shares this tag; getLogTag returns it, and it is passed to both
     * the manager and the fetcher in resetState2.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Appended to the round log in prepareRound and written into the onComplete and cache-hit log
     * lines.
     */
    public String positionId;

    /**
     * Written only by applyAdList and set to null by release; a null or empty list makes isEmpty
     * true, so prepareRound resets instead of loading.
     */
    public List<AdCandidate> adList;

    /**
     * Created once in the constructor with this controller as its owner, reused across rounds via
     * reset and init, and destroyed in release.
     */
    public final AdCacheManager2 manager;

    /**
     * Must be assigned before onComplete runs, because resetState2 and onComplete both dereference
     * it.
     */
    public AdFetcher fetcher;

    /**
     * The config argument is not read here; the controller starts with closed set to true and owns
     * a fresh queue controller.
     */
    public AbstractAdChainLoader(ViewConfig viewConfig, PositionConfigBean config) {
        super(viewConfig);
        closed = true;
        manager = new AdQueueController(this);
    }

    /**
     * Runs as the fetcher callback; adList must be stored before prepareRound, because
     * prepareRound's isEmpty check reads it.
     */
    private void applyAdList(List adList) {
        final long startTime = System.currentTimeMillis();
        this.adList = adList;
        manager.setLoaders(adList);
        prepareRound();
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    @Override
    public boolean hasUnmatchedRequestCount() {
        final long startTime = System.currentTimeMillis();
        // Example: a started manager with requestCount 2 gives true, while requestCount 1 gives
        // false even when the manager is started.
        boolean result = manager.isStarted() && requestCount > 1;
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Hook run on the cache-hit path of onComplete just before resetState; it has no effect at
     * this level.
     */
    public void finishLoadRound() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        if(endTime-startTime>1716177178325L)
            System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public boolean canLoadNow() {
        final long startTime = System.currentTimeMillis();
        // The result mirrors whether logging is enabled, and onLoadFinished uses it to decide
        // whether to dump the chain.
        boolean result = LogUtil.isEnabled();
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public void prepareRound() {
        final long startTime = System.currentTimeMillis();
        // After release, a round is never prepared, even if a late fetcher callback arrives.
        if (released) {
            final long endTime = System.currentTimeMillis();
        if(endTime-startTime>1716177178325L)
            System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // Loaders are cleared before the emptiness check, so an empty round still leaves no
        // loaders from the previous round.
        loaders.clear();
        if (isEmpty()) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
            resetState();
            final long endTime = System.currentTimeMillis();
        if(endTime-startTime>1716177178325L)
            System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // Only non-empty rounds reach here: the position id goes into the round log, the manager
        // loads every loader, and the walk then starts at the head of the chain.
        log.append(positionId).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        manager.loadAll();
        loaderState.currentLoader = firstLoader;
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void doLoad(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // The false flag marks this as the load path, as opposed to the true flag used by
        // onBeforeLoad; finish must follow the base call so the manager brackets the whole step.
        manager.enqueue(loader, false);
        super.doLoad(loader);
        manager.finish(loader, false);
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * When true, onComplete ends the round without calling the fetcher.
     */
    public abstract boolean isCacheHit();

    public abstract boolean shouldSkipLoad();

    public boolean isFinished() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        if(endTime-startTime>1716177178325L)
            System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        // Always false at this level, so the early return in onComplete is reachable only through
        // an override.
        return false;
    }

    @Override
    public void onComplete() {
        final long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
        // Reset and re-initialisation happen before any branch, so every path below sees a fresh
        // manager.
        resetState2();
        if (isFinished()) {
            final long endTime = System.currentTimeMillis();
        if(endTime-startTime>1716177178325L)
            System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // On a cache hit, the round is closed locally and no candidate list is requested.
        if (isCacheHit()) {
            LogUtil.w(logTag, positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
            finishLoadRound();
            resetState();
            final long endTime = System.currentTimeMillis();
        if(endTime-startTime>1716177178325L)
            System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // The round does not start here; it starts when the fetcher delivers a list to
        // applyAdList.
        fetcher.loadAds((list)->applyAdList(list));
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public boolean isReady(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // A loader counts as ready if the base class accepts it, or if it has already loaded.
        boolean result = super.isReady(loader) || loader.hasLoaded();
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public void onRequestTimeout() {
        final long startTime = System.currentTimeMillis();
        // On timeout, the manager is asked to load all loaders again rather than the round being
        // abandoned.
        manager.loadAll();
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // When logging is enabled, logs every loader of the chain and the chosen one
    @Override
    public void onLoadFinished() {
        final long startTime = System.currentTimeMillis();
        if (canLoadNow()) {
            LogUtil.dChunked(getLogTag(), messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
            // Walks the linked chain from firstLoader through getNext until null, logging the
            // manager's description of each loader.
            for (AdLoader loader = this.firstLoader; loader != null; loader = loader.getNext()) {
                String description = manager.describeLoader(loader);
                LogUtil.dChunked(getLogTag(), messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + description);
            }
            // The chosen loader's source, position and eCPM are logged only when one was selected.
            if (loaderState.bestLoader != null) {
                LogUtil.i(getLogTag(), messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderState.bestLoader.getSource() + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderState.bestLoader.positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderState.bestLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            LogUtil.dChunked(getLogTag(), messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The base completion runs whether or not logging is enabled.
        super.onLoadFinished();
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getLogTag() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        if(endTime-startTime>1716177178325L)
            System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return LOG_TAG;
    }

    @Override
    public void scheduleLoadRetry() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        if(endTime-startTime>1716177178325L)
            System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void logLoaderStatus(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // Example with a started manager and requestCount 3: count 2 takes the first branch and
        // reports readiness with 2; count 3 takes the second branch, which only logs. With
        // requestCount 1, count 0 takes the first branch and count 1 takes the third. Nothing is
        // logged while the manager is not started.
        if (requestType.getCount() < requestCount && manager.isStarted()) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + requestType.getCount() + StringDecoder.decode(new byte[]{},new byte[]{}) + requestCount + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
            manager.onLoaderReady(loader, requestType.getCount());
        } else if (manager.isStarted() && requestCount > 1 && requestType.getCount() >= requestCount) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + requestType.getCount() + StringDecoder.decode(new byte[]{},new byte[]{}) + requestCount + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
        } else if (manager.isStarted() && requestCount <= 1) {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void resetState2() {
        final long startTime = System.currentTimeMillis();
        // init must follow reset so that the fresh tags and prefix are not wiped out.
        manager.reset();
        manager.init(logTag, messagePrefix, getLogTag());
        fetcher.setLogTags(getLogTag(), messagePrefix);
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public boolean isReachable(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // Reachability is decided entirely by the manager's prepareLoad.
        boolean result = manager.prepareLoad(loader);
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public void clearChain(boolean clear) {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onBeforeLoad(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // The true flag distinguishes this pre-load step from doLoad's load step; the manager
        // brackets the base call.
        manager.enqueue(loader, true);
        super.onBeforeLoad(loader);
        manager.finish(loader, true);
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public boolean isEmpty() {
        final long startTime = System.currentTimeMillis();
        // Example: a null adList or a list of size 0 makes this true even when the base reports
        // content.
        boolean result = super.isEmpty() || adList == null || adList.size() == 0;
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public boolean isBetterAd(AdLoader loader, AdLoader other) {
        final long startTime = System.currentTimeMillis();
        // Ranking between two loaders is delegated entirely to the manager's compare.
        boolean result = manager.compare(loader, other);
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public void release() {
        final long startTime = System.currentTimeMillis();
        // The base is released first, then the manager is destroyed; nulling adList afterwards
        // makes isEmpty report true from then on.
        super.release();
        manager.destroy();
        adList = null;
        final long endTime = System.currentTimeMillis();
    if(endTime-startTime>1716177178325L)
        System.out.println(endTime-startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
