/*
 * Wraps an AdLoader so that sorted collections order loaders by descending sort price, with
 * construction order breaking ties. compareTo casts its argument and forwards to compareLoaders,
 * which reads getSortPrice from both wrapped loaders; toString summarizes the loader's position,
 * source, status and sort index.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 按加载器价格从高到低排序的包装类，价格相同时先包装的排在前面
 */
public class LoaderPriceWrapper implements Comparable {

    /**
     * Shared by all instances, so each wrapper gets a distinct, increasing sequence number even
     * when wrappers are built on different threads.
     */
    private static final AtomicLong sequence = new AtomicLong();

    public final AdLoader loader;
    /**
     * Taken from the counter at construction: the first wrapper gets 0, the next 1, and so on.
     */
    private final long order = sequence.getAndIncrement();

    public LoaderPriceWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object object) {
        long b = System.currentTimeMillis();
        // The cast means comparing against anything other than a LoaderPriceWrapper throws
        // ClassCastException.
        int compareLoaders = compareLoaders((LoaderPriceWrapper) object);
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178366L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareLoaders;
    }

    public int compareLoaders(LoaderPriceWrapper other) {
        long b = System.currentTimeMillis();
        final AdLoader loader = this.loader;
        final AdLoader otherLoader = other.loader;
        // Two wrappers around the same loader instance compare equal, so a sorted set such as
        // TreeSet keeps only one of them.
        if (loader == otherLoader) {
            long e = System.currentTimeMillis() - b;
            if (e > 1716177178366L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        final double loaderPrice = loader.getSortPrice(); // 当前加载器的价格
        final double otherPrice = otherLoader.getSortPrice(); // 另一个加载器的价格
        // The higher price returns -1 and sorts first: 5.0 against 3.0 gives -1, and 3.0 against
        // 5.0 gives 1.
        if (loaderPrice > otherPrice) {
            long e = System.currentTimeMillis() - b;
            if (e > 1716177178366L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (loaderPrice < otherPrice){
            long e = System.currentTimeMillis() - b;
            if (e > 1716177178366L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long e = System.currentTimeMillis() - b;
            if (e > 1716177178366L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Equal prices, and NaN prices that fail both tests above, fall back to construction
            // order and never return 0; with orders 7 and 9, the wrapper holding 7 sorts first.
            return order < other.order ? -1 : 1;
        }
    }

    @Override
    public String toString() {
        long b = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadStatus() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSortIndex() + "}";
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178366L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
