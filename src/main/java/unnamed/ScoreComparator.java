/*
 * Sorts ad loader entries so the highest eCPM comes first, by reading each entry's loader eCPM and
 * comparing the two in reverse.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        long startTime;
        startTime = System.currentTimeMillis();
        // Both arguments are cast, so passing anything other than AdLoaderEntry throws
        // ClassCastException.
        final int result = compareValues((AdLoaderEntry) o, (AdLoaderEntry) o1);
        if (System.currentTimeMillis() - startTime > 1716177178179L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // Orders entries by descending score.
    public int compareValues(final AdLoaderEntry first, final AdLoaderEntry second) {
        long startTime;
        startTime = System.currentTimeMillis();
        final double firstScore = first.loader.getEcpm();
        final double secondScore = second.loader.getEcpm();
        // The arguments are swapped to sort descending. For scores 2.5 and 4.0,
        // Double.compare(4.0, 2.5) gives 1, so the 4.0 entry sorts first. An entry whose eCPM is
        // NaN also sorts first.
        final int result = Double.compare(secondScore, firstScore);
        if (System.currentTimeMillis() - startTime > 1716177178179L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
