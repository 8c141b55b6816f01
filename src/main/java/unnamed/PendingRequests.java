/*
 * Serves as a singleton ISyhService front for ad slot lookups. Listener registration goes to
 * AdPoolManager, and queries go to LoaderSelector.getSortedLoaders. getValidCache converts query
 * results into ValidCache entries; getValidCaches returns the same list.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.ArrayList;
import java.util.List;

public class PendingRequests implements ISyhService {

    public static PendingRequests getInstance() {
        long startTime = System.currentTimeMillis();
        PendingRequests result = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * INSTANCE is created once, when Holder is first used, under the JVM's class-initialisation
     * lock; no explicit synchronisation is needed.
     */
    public static final class Holder {
        private static final PendingRequests INSTANCE = new PendingRequests();

        private Holder() {
        }

        public static PendingRequests getInstance() {
            long startTime = System.currentTimeMillis();
            PendingRequests result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178407L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private final List<Listener2<AdSlotInfo>> entries = new ArrayList<>();

    /**
     * Returns whatever AdPoolManager reports for the removal.
     */
    public boolean remove(Listener2<AdSlotInfo> listener) {
        long startTime = System.currentTimeMillis();
        boolean result = AdPoolManager.getInstance().removeListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Results come straight from LoaderSelector.getSortedLoaders for this position and count.
     */
    public List<AdSlotInfo> query(@NonNull String position, int num) {
        long startTime = System.currentTimeMillis();
        List<AdSlotInfo> result = LoaderSelector.getSortedLoaders(position, num);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void add(Listener2<AdSlotInfo> listener) {
        long startTime = System.currentTimeMillis();
        AdPoolManager.getInstance().addListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<ValidCache> getValidCache(String position, int adType) {
        List<ValidCache> caches = new ArrayList<>();
        for (AdSlotInfo info : query(position, adType)) {
            caches.add(new ValidCache(info.positionId + "_" + info.sourceId, info.eCPM, info.eCPM, info.eCPM));
        }
        return caches;
    }

    @Override
    public List<ValidCache> getValidCaches(String position, int adType) {
        return getValidCache(position, adType);
    }
}
