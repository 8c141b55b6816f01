/*
 * Wraps one boolean fixed at construction and exposes it through a getter that times its own body
 * in the same way as the other classes here.
 */
package unnamed;

/**
 * 持有标志的类。
 */
public class FlagHolder {
    /**
     * Final, so the flag cannot change after the constructor runs.
     */
    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        try {
            return enabled;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178174L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
