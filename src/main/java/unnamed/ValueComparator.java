/*
 * Orders AdSlotInfo objects by eCPM through the raw Comparator interface. compare casts both
 * arguments and calls the typed compareValues. That method returns 0 for the same instance and
 * otherwise lets the inherited compare2 decide on the two eCPM doubles.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {

        long startTime = System.currentTimeMillis();

        // A non-AdSlotInfo argument throws ClassCastException here.
        int __ret = compareValues((AdSlotInfo) obj, (AdSlotInfo) obj2);

        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178171L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __ret;
    }

    public int compareValues(AdSlotInfo adSlotInfo, AdSlotInfo adSlotInfo2) {
        long startTime = System.currentTimeMillis();

        // eCPM is read before the identity check, so a null argument throws NullPointerException
        // even when both arguments are the same null.
        double eCPM = adSlotInfo.eCPM;
        double eCPM2 = adSlotInfo2.eCPM;

        // The same instance compares equal without calling compare2, for example when a sort
        // compares an element with itself.
        if (adSlotInfo == adSlotInfo2) {
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1716177178171L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        int __ret = compare2(eCPM, eCPM2);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178171L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }
}
