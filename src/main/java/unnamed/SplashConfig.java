/*
 * Holds splash start-up settings in a process-wide singleton backed by the default MMKV store: two
 * group-to-id lists, a group list and a per-group timeout JSON. Each setter ignores empty input
 * and otherwise writes both the field and MMKV under a decoded key. The constructor reloads the
 * three lists, while getTimeout reads the timeout JSON lazily. Lookups split the lists with
 * decoded separators and match groups through SignCodeUtils. getResolvedId prefers a cached id
 * from the ComponentManager config before falling back to findMatchedId over idList.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * SplashConfig: 冷启动配置
 */
public class SplashConfig {
    public String storageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String timeoutJson = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /** The app's channel, as the build names it. */
    public static final String channel = ConfigKeys2.channel;
    /** The product id (a number, the setting PRD_ID; 0 when unset): the tag of the app's notifications. */
    public static final String NOTIFICATION_TAG = ConfigManager.getInstance().getConfig().getString("PRD_ID", "0");

    private static final SplashConfig sInstance;

    static {
        // Reading Holder.getInstance forces Holder's class initialization, which runs the
        // constructor and its MMKV.defaultMMKV call, so MMKV must be initialized before
        // SplashConfig is first used.
        sInstance = SplashConfig.Holder.getInstance();
    }

    public static SplashConfig getInstance() {
        return sInstance;

    }

    private String idList;
    private String fallbackIdList;
    private String groupList;
    private String timeoutJsonCache;

    /**
     * -1 means not yet computed; getTimeout replaces it with a bean's timeout or with noTimeout,
     * and the result is then kept for the instance's lifetime.
     */
    private int timeoutSeconds = -1;

    private final int noTimeout = -2;

    private final MMKV kvStore;

    /**
     * Whether one of the separated entries of group equals the current group.
     */
    private boolean containsCurrentGroup(String group) {
        if (TextUtils.isEmpty(group)) {
            return false;
        }

        // The comparison is between strings, so with check digit 3 an entry "3" matches but "03"
        // or " 3" does not; an exception from split yields false.
        String currentGroup = String.valueOf(SignCodeUtils.currentCheckDigit());
        try {
            String[] groups = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : groups) {
                if (currentGroup.equals(s)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }


    public void setIdList(String idList) {
        // Null or empty input is ignored, so the previous value stays both in memory and in MMKV.
        if (!TextUtils.isEmpty(idList)) {
            this.idList = idList;
            kvStore.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}), idList);
        }
    }

    public void setFallbackIdList(String fallbackIdList) {
        if (!TextUtils.isEmpty(fallbackIdList)) {
            this.fallbackIdList = fallbackIdList;
            kvStore.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}), fallbackIdList);
        }
    }

    /**
     * Returns the id paired with the first group that matches the current user.
     */
    public String findMatchedGroup() {
        if (groupList != null) {
            String[] pairs = groupList.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            for (String pair : pairs) {
                String[] parts = pair.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Entries with fewer than two parts are skipped and parts after the id are
                // ignored; a null groupList gives null.
                if (parts.length > 1) {
                    String group = parts[0];
                    String id = parts[1];
                    if (SignCodeUtils.matchesCurrentCode(group)) {
                        return id;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the id of the first entry whose group matches the current user, or null.
     */
    public String findMatchedId(String list) {
        // The first entry whose group matches ends the loop, so a later matching entry is never
        // used even when the first one yields null.
        String finalId = null;
        if (list != null) {
            String[] pairs = list.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String pair : pairs) {
                // entry: group, id and an optional level limit
                String[] parts = pair.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (parts.length > 1) {
                    String group = parts[0];
                    String id = parts[1];
                    if (SignCodeUtils.matchesCurrentCode(group)) {
                        if (parts.length > 2) {
                            // A non-numeric third part throws NumberFormatException out of this
                            // method.
                            int priority = Integer.parseInt(parts[2]);
                            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + id + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + priority;
                            int adLevel = ComponentManager.Companion.getInstance().getAdConfig().getPriority(id);
                            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + id + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + adLevel;
                            // The id is kept only when the configured level is strictly below the
                            // entry's limit: with limit 3, a level of 2 returns the id and a level
                            // of 3 returns null.
                            if (adLevel < priority) {
                                finalId = id;
                            } else {
                                finalId = null;
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + id + StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                            break;
                        } else {
                            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            finalId = id;
                            break;
                        }
                    }
                }
            }
        }
        return finalId;
    }

    public String getResolvedId() {
        // A disabled config yields null before the cached id or the list is consulted; after that,
        // a non-empty cached id takes precedence over idList.
        if (ComponentManager.Companion.getInstance().getConfig().isDisabled()) {
            return null;
        }

        String cachedId = ComponentManager.Companion.getInstance().getConfig().getCachedId();
        if (cachedId != null && !cachedId.isEmpty()) {
            return cachedId;
        }
        return findMatchedId(idList);
    }

    public void setGroupList(String groupList) {
        if (!TextUtils.isEmpty(groupList)) {
            this.groupList = groupList;
            kvStore.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}), groupList);
        }
    }

    public void setTimeoutJson(String timeoutJson) {
        if (!TextUtils.isEmpty(timeoutJson)) {
            // timeoutSeconds is not reset here, so a timeout already computed by getTimeout stays
            // in force for this instance.
            this.timeoutJsonCache = timeoutJson;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutJson);
        }
    }

    public String getFallbackId() {
        return findMatchedId(fallbackIdList);
    }

    /**
     * Only the three lists are restored here; the timeout JSON is loaded on the first getTimeout
     * call.
     */
    private SplashConfig() {
        kvStore = MMKV.defaultMMKV();
        idList = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fallbackIdList = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        groupList = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class Holder {
        private static final SplashConfig instance = new SplashConfig();

        private Holder() {
        }

        public static SplashConfig getInstance() {
            return instance;
        }
    }

    public boolean hasTimeout() {
        // True when a bean for the current group was found, unless its timeout is -1, which the
        // sentinel check below turns into noTimeout.
        return getTimeout() != noTimeout;
    }

    public int getTimeout() {
        if (timeoutSeconds == -1) {
            if (TextUtils.isEmpty(timeoutJsonCache)) {
                timeoutJsonCache = kvStore.decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            List<FirstSplashTimeoutBean> beans = null;
            if (!TextUtils.isEmpty(timeoutJsonCache)) {
                try {
                    // A parse failure leaves beans null, which ends up as noTimeout.
                    beans = JSON.parseArray(timeoutJsonCache, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (beans != null) {
                    int group = SignCodeUtils.currentCheckDigit();
                    for (FirstSplashTimeoutBean bean : beans) {
                        // Beans without a user group are skipped, the first bean for the current
                        // check digit wins, and a missing timeout defaults to 5. E.g. beans (group
                        // 2, no timeout) and (group 4, timeout 8) give 5 for digit 2, 8 for digit
                        // 4 and noTimeout for digit 7.
                        if (bean.userGroup != null && bean.userGroup == group) {
                            timeoutSeconds = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }

        if (timeoutSeconds == -1) {
            timeoutSeconds = noTimeout;
        }

        return timeoutSeconds;
    }
}
