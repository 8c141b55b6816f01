/*
 * Persists a single on/off flag through a SharedPrefsHelper bound to the application context;
 * isEnabled reads it and setEnabled writes it.
 */
package unnamed;

public class AdSettings {
    /**
     * Created during construction, so AppBootstrap2's application must already be available
     * whenever an AdSettings is instantiated.
     */
    private final SharedPrefsHelper prefs = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // The default is true, so the flag counts as enabled until false has been stored.
        boolean enabled = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
