/*
 * Reports whether a held ad configuration is ready: the holder and its config must both be present
 * and the config status must equal 1.
 */
package unnamed;

public class AdReadyChecker {
    private final AdConfigHolder slot;

    public AdReadyChecker(AdConfigHolder slot) {
        this.slot = slot;
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        // The short-circuit order matters because each null check guards the next field access, so
        // a missing holder or config returns false instead of throwing.
        boolean ret = getSlot() != null && getSlot().config != null && getSlot().config.status == 1;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178407L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return ret;
    }

    public AdConfigHolder getSlot() {
        long start = System.currentTimeMillis();
        AdConfigHolder ret = slot;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178407L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return ret;
    }
}
