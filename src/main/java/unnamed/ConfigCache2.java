/*
 * Process-wide holder for a per-user ad timeout, backed by an MMKV store. A JSON array of
 * AdLoader2.AdConfig entries either arrives through updateFromJson, or is read back lazily from
 * storage by getTimeout. In an entry, a user group that SignCodeUtils.matchesCurrentCode accepts
 * selects that entry's timeout, converted to milliseconds. A separate integer under BACKUP_KEY is
 * read and written through getCachedTimeout and setCachedTimeout.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ConfigCache2 {
    private static final int DEFAULT_TIMEOUT = 12000;
    private static final String TIMEOUT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BACKUP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV kv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * The value -1 means no matching entry has been found yet. In that state getTimeout returns
     * DEFAULT_TIMEOUT and re-reads storage on each call.
     */
    private int timeout = -1;
    // null until first read from storage
    private Integer cachedTimeout = null;

    private ConfigCache2() {
    }

    private void saveJsonCache(final String json) {
        try {
            kv.encode(CACHE_KEY, json);
        } catch (final Exception ignored) {
        }
    }

    public static ConfigCache2 getInstance() {
        return ConfigCache2.Holder.getInstance();
    }

    public int getTimeout() {
        if (timeout == -1) {
            final String json = kv.decodeString(CACHE_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                // Any parse failure is swallowed, keeping whatever timeout was set before the
                // failure; this includes an entry whose user groups are null, since a for-each
                // over a null array throws.
                try {
                    final List<AdLoader2.AdConfig> arrays = JSON.parseArray(json,
                        AdLoader2.AdConfig.class);
                    if (null != arrays) {
                        // The break leaves only the group loop, so every entry is still checked
                        // and the last matching entry wins. For example, matching entries with
                        // timeout 5 then 8 give 8000.
                        for (final AdLoader2.AdConfig item : arrays) {
                            final String[] groups = item.getUserGroups();
                            for (final String group : groups) {
                                if (SignCodeUtils.matchesCurrentCode(group)) {
                                    timeout = item.timeout * 1000;
                                    break;
                                }
                            }
                        }
                    }
                } catch (final Exception ignored) {
                }
            }
        }
        // Nothing matched, so the 12000 ms default is returned. A matching entry with timeout 0
        // instead yields 0, not the default.
        if (timeout == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT;
        } else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            return timeout;
        }
    }

    public int getCachedTimeout() {
        if (null == cachedTimeout) {
            // Read once, with -1 as the default when the key is absent; later calls reuse the
            // in-memory value.
            cachedTimeout = kv.decodeInt(BACKUP_KEY, -1);
        }
        return cachedTimeout;
    }

    /**
     * Empty input changes nothing. The timeout is not reset to -1 first, so JSON without a
     * matching entry leaves the previous value in place.
     */
    public void updateFromJson(final String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                final List<AdLoader2.AdConfig> arrays = JSON.parseArray(json,
                    AdLoader2.AdConfig.class);
                if (null != arrays) {
                    for (final AdLoader2.AdConfig item : arrays) {
                        final String[] groups = item.getUserGroups();
                        for (final String group : groups) {
                            if (SignCodeUtils.matchesCurrentCode(group)) {
                                timeout = item.timeout * 1000;
                                break;
                            }
                        }
                    }
                }
            } catch (final Exception ignored) {
            }
            // Persists the JSON off the calling thread. The in-memory timeout is already updated,
            // so getTimeout sees the new value before the write finishes.
            TaskExecutor3.getInstance().execute(() -> saveJsonCache(json));
        }
    }

    public void setCachedTimeout(final int timeout) {
        cachedTimeout = timeout;
        // Memory and storage are both updated, so later reads agree without going back to MMKV.
        kv.encode(BACKUP_KEY, timeout);
    }

    public static final class Holder {
        private static final ConfigCache2 INSTANCE =
            new ConfigCache2();

        private Holder() {
        }

        public static ConfigCache2 getInstance() {
            return INSTANCE;
        }
    }
}
