/*
 * Orders ad loaders by their eCPM values and takes the numeric comparison from DoubleComparator.
 * compare only casts its arguments and delegates to compareEcpm, which maps a null loader to -1
 * before comparing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long o = System.currentTimeMillis();
        // The cast throws ClassCastException if either argument is not an AdLoader; null passes
        // the cast and is handled in compareEcpm.
        int result = compareEcpm((AdLoader) o1, (AdLoader) o2);
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178171L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareEcpm(AdLoader o1, AdLoader o2) {
        long o = System.currentTimeMillis();
        // -1 is used as the eCPM of a null loader, so (null, loader with 3.5) becomes compare2(-1,
        // 3.5).
        double predEcpm1 = -1;
        double predEcpm2 = -1;
        if (o1 != null) {
            predEcpm1 = o1.getEcpm();
        }
        if (o2 != null) {
            predEcpm2 = o2.getEcpm();
        }
        // Two references to the same loader, or two nulls, return 0 without calling compare2.
        if (o1 == o2) {
            long cost = System.currentTimeMillis() - o;
            if (cost > 1716177178171L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(predEcpm1, predEcpm2);
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178171L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
