/*
 * Persists a single string through SharedPrefsHelper, with getValue and setValue sharing one key.
 */
package unnamed;

public class PreferenceStore {
    private final SharedPrefsHelper store;

    public PreferenceStore() {
        // The helper is created here at construction, so the application must already be available
        // from AppBootstrap2 when this object is built.
        this.store = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decrypt( new byte[] {}, new byte[] {}));
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        // Uses the same key as setValue, so a read returns the last stored string.
        String string = store.getString(StringDecoder.decrypt( new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178505L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
        return string;
    }

    public void setValue(String value) {
        long start = System.currentTimeMillis();
        store.putString(StringDecoder.decrypt( new byte[] {}, new byte[] {}), value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178505L)
            System.out.println( elapsed + StringDecoder.decrypt( new byte[] {}, new byte[] {}) );
    }
}
