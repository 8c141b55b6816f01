/*
 * Declares a contract for a store that keeps an enabled flag, a token string and a set of keys,
 * with bulk add, bulk delete, membership test and a full clear.
 */
package unnamed;

import java.util.Set;

public interface KeyValueStore {
    /**
     * Each key constant is resolved once through StringDecoder.decode when the interface is
     * initialized.
     */
    String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isEnabled();

    int deleteKeys(Set<String> keys);

    String getToken();

    void setToken(String data);

    void addKeys(Set<String> keys);

    void clearAll();

    boolean hasKey(String key);

    void setEnabled(boolean enabled);
}
