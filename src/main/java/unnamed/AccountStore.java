/*
 * Keeps two string values in memory and in an MMKV store taken from CacheStorage, and reads the
 * stored copy only while the in-memory copy is null or empty. The setters ignore null or empty
 * input, so this class can replace a stored value but never clear it. The fetch methods first wait
 * for the user provider's checkReady callback, so callers get the value only after that provider
 * answers. One shared instance is reached through the nested holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

public class AccountStore {

    private String secondValue;

    private String firstValue;

    private static final String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final MMKV store = CacheStorage.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * The Boolean that checkReady passes is ignored, so the callback gets getSecondValue whether
     * the provider reports true or false.
     */
    public void fetchSecondValue(ResultCallback<String> callback) {
        ComponentManager.Companion.getInstance().getUserProvider().checkReady(new ResultCallback<Boolean>() {

            @Override
            public void onResult(Boolean aBoolean) {
                callback.onResult(getSecondValue());
            }
        });
    }

    public void fetchFirstValue(ResultCallback<String> callback) {
        ComponentManager.Companion.getInstance().getUserProvider().checkReady(new ResultCallback<Boolean>() {

            @Override
            public void onResult(Boolean aBoolean) {
                callback.onResult(getFirstValue());
            }
        });
    }

    /**
     * Null or empty input is dropped, so both the field and the store keep their previous value.
     */
    public void setFirstValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            firstValue = value;
            store.encode(firstKey, value);
        }
    }

    /**
     * A null or empty field sends every call back to the store, so while nothing is persisted each
     * call reads MMKV again.
     */
    public String getSecondValue() {
        if (TextUtils.isEmpty(secondValue)) {
            secondValue = store.decodeString(secondKey);
        }
        return secondValue;
    }

    public String getFirstValue() {
        if (TextUtils.isEmpty(firstValue)) {
            firstValue = store.decodeString(firstKey);
        }
        return firstValue;
    }

    public void setSecondValue(String accountJson) {
        if (!TextUtils.isEmpty(accountJson)) {
            this.secondValue = accountJson;
            store.encode(secondKey, accountJson);
        }
    }

    public static AccountStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is built during the holder's class initialization, which the JVM runs once, on the
     * first getInstance call.
     */
    public static class SingletonHolder {

        private static final AccountStore INSTANCE = new AccountStore();

        private SingletonHolder() {}

        public static AccountStore getInstance() {
            return INSTANCE;
        }
    }
}
