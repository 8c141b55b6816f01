/*
 * Wraps one ad candidate as an immutable record of eCPM, source name, slot key and priority, plus
 * a mutable type code. The type code is 0 to 3 and is exposed through per-type predicates and
 * getTypeName. An event is built in one of two ways. It can be taken from a live AdLoader, whose
 * state flags pick the type, or from an AdSourceConfig, where the caller supplies the type and the
 * priority directly.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdEvent {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ZERO = 0;

    public final double ecpm;
    public final String adSourceName;
    public final String slotKey;

    /**
     * Unlike the other fields this one is public and not final, so it can be reassigned after
     * construction. Any value outside 0 to 3 makes every isType predicate false and sends
     * getTypeName to its last branch.
     */
    public int adType;


    public final int priority;

    /**
     * The loader is read once here, so later changes in the loader's state are not reflected in
     * this event.
     */
    public AdEvent(AdLoader loader) {
        this.ecpm = loader.getEcpm();
        this.adSourceName = loader.getSourceName();
        this.slotKey = loader.getPositionId();
        // The flags are checked in a fixed order: bidding, then cached, then preload. A loader
        // that reports both bidding and cached gets TYPE_ONE, and one with no flag set gets
        // TYPE_ZERO.
        if (loader.isBidding()) {
            adType = TYPE_ONE;
        } else if (loader.isCached()) {
            adType = TYPE_TWO;
        } else if (loader.isPreload()) {
            adType = TYPE_THREE;
        } else {
            adType = TYPE_ZERO;
        }
        this.priority = loader.getPriority();
    }


    /**
     * Each isType predicate compares adType with a single constant, so at most one of the four can
     * be true at a time.
     */
    public boolean isTypeOne() {

        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_ONE;
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isTypeThree() {

        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_THREE;
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    public boolean isTypeZero() {

        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_ZERO;
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    public boolean isTypeTwo() {

        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_TWO;
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Tests the types in the order one, two, three, zero, and returns the decoded name of the
     * first that matches. The final else branch is reached only when adType has been set to a
     * value outside 0 to 3.
     */
    public String getTypeName() {

        long startTime = System.currentTimeMillis();
        if (isTypeOne()) {
            String res = StringDecoder.decode(new byte[]{}, new byte[]{});
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        } else if (isTypeTwo()) {
            String res = StringDecoder.decode(new byte[]{}, new byte[]{});
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        } else if (isTypeThree()) {
            String res = StringDecoder.decode(new byte[]{}, new byte[]{});
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        } else if (isTypeZero()) {
            String res = StringDecoder.decode(new byte[]{}, new byte[]{});
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        } else {
            String res = StringDecoder.decode(new byte[]{}, new byte[]{});
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
    }

    /**
     * Maps the config's getters onto fields: ratio becomes ecpm, URL becomes adSourceName and name
     * becomes slotKey. The adType and priority values are stored as given, with no range check.
     */
    public AdEvent(AdSourceConfig adSourceConfig, int adType, int index) {
        this.ecpm = adSourceConfig.getRatio();
        this.adSourceName = adSourceConfig.getUrl();
        this.slotKey = adSourceConfig.getName();
        this.adType = adType;
        this.priority = index;
    }


}
