/*
 * Builds a new ComponentLoader2 for the given wrapper name on each call and times the
 * construction.
 */
package unnamed;

public final class WrapperFactory {

    public static ComponentLoader2 createWrapper(String wrapperName) {
        long t1 = System.currentTimeMillis();
        ComponentLoader2 res = new ComponentLoader2(wrapperName);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184065L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
