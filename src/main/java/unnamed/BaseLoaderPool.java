/*
 * Holds a bounded set of ad loaders guarded by a read-write lock. tryAdd admits a loader only
 * while the count is below maxSize. removeLoader drops a loader by equality or, if that misses, by
 * matching position and source ids. An admitted loader gets onPooled posted to the main thread,
 * and both accept and reject are logged under a tag built lazily from a loader's log name. Each
 * method prints its elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseLoaderPool implements AdInstance {
    /**
     * Writes go through the write lock. Membership uses AdLoader's equals and hashCode, and
     * removal falls back to id matching when equality misses.
     */
    public Set<AdLoader> loaders = new HashSet();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Starts at 0, so tryAdd rejects every loader until setMaxSize sets a positive value.
     */
    public int maxSize;
    /**
     * Stays empty until logLoader first runs. It is then fixed to a decoded prefix plus that
     * loader's log name for all later logs.
     */
    public String channelKey;

    /**
     * Caller holds the write lock. The iterator's own remove is used because removing through the
     * set while iterating would throw ConcurrentModificationException. The loop stops at the first
     * match, so each call removes at most one loader.
     */
    private void removeMatching(AdLoader adLoader) {
        long startTriple = System.currentTimeMillis();
        Iterator<AdLoader> it = loaders.iterator();
        while (it.hasNext()) {
            // drop the first loader with the same position and source ids
            AdLoader next = it.next();
            if (next.getPositionId().equals(adLoader.getPositionId()) && next.getSourceId().equals(adLoader.getSourceId())) {
                it.remove();
                break;
            }
        }
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the size without taking the lock, unlike getSize.
     */
    public int getLoaderCount() {
        long startTriple = System.currentTimeMillis();
        int size = loaders.size();
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public void removeLoader(AdLoader adLoader, boolean z) {
        long startTriple = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Tries removal by equality first; the id scan runs only when the set held no equal
            // loader.
            if (!loaders.remove(adLoader)) {
                removeMatching(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            long css = System.currentTimeMillis();
            long elapsed = css - startTriple;
            if (elapsed > 1716177178374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void logLoader(AdLoader adLoader, String str) {
        long startTriple = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.channelKey)) {
            this.channelKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogName();
        }
        LogUtil.dChunked(this.channelKey, str);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int i) {
        long startTriple = System.currentTimeMillis();
        this.maxSize = i;
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long startTriple = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            // The size is read under the read lock, so it does not overlap an add or remove that
            // holds the write lock.
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long css = System.currentTimeMillis();
            long elapsed = css - startTriple;
            if (elapsed > 1716177178374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean tryAdd(AdLoader adLoader) {
        long startTriple = System.currentTimeMillis();
        int loaderCount = getLoaderCount();
        // Example: with maxSize 3, a pool holding 3 loaders rejects the new one and returns false.
        // With 2 loaders it admits it, and the log shows the count 2 taken before the add.
        if (loaderCount >= this.maxSize) {
            logLoader(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long css = System.currentTimeMillis();
            long elapsed = css - startTriple;
            if (elapsed > 1716177178374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // onPooled is posted to the main thread before the loader enters the set, so it may run
        // before or after the add.
        ThreadUtils2.runOnMainThread(adLoader::onPooled);
        lock.writeLock().lock();
        try {
            loaders.add(adLoader);
        } catch (Throwable th) {
            lock.writeLock().unlock();
            long css2 = System.currentTimeMillis();
            long elapsed2 = css2 - startTriple;
            if (elapsed2 > 1716177178374L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        lock.writeLock().unlock();
        logLoader(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
