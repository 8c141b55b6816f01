/*
 * Keeps ad frequency rules per ad placement and answers whether a placement is still inside its
 * allowance for the current user. A rules string is a JSON array; updateRules parses it into the
 * in-memory map at once and persists the raw string through TaskExecutor3, while getRules loads
 * the stored string from MMKV the first time the map is needed. Parsing keeps only rules whose
 * user groups match the current sign code. isLimited compares the days since the account was
 * created, and a stored counter, against the two numbers in the placement's rule. rulesCache is
 * the state all these paths share.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告频次控制管理器，单例模式
 */
public class AdFrequencyManager {
    private static final String TAG =  StringDecoder.decode(new byte[]{},
            new byte[]{})+ AdFrequencyManager.class.getSimpleName();

    /**
     * Key under which the raw rules string lives in the MMKV instance; saveRules writes it and
     * getRules reads it.
     */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Keyed by adPlacement, so a later rule for the same placement replaces an earlier one. Null
     * means nothing has been parsed yet, and isLimited treats that as no limit.
     */
    private Map<String, FrequencyRule> rulesCache = null;
    private final MMKV storage = CacheStorage.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    private AdFrequencyManager() {
    }

    /**
     * Class initialization of this holder creates the single instance once, on the first call to
     * getInstance.
     */
    public static final class InstanceHolder {
        private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();

        private InstanceHolder() { }

        public static AdFrequencyManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdFrequencyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Write errors are swallowed. The in-memory map already holds the parsed rules, so only a
     * later process start, which reads from storage, would miss them.
     */
    private void saveRules(String rulesStr) {
        try {
            storage.encode(STORAGE_KEY, rulesStr);
        } catch (Exception e) {

        }
    }

    /**
     * Storage is read only while the cache is null. If parsing leaves it null, for example because
     * no device id is available yet, the next call reads storage again.
     */
    private Map<String, FrequencyRule> getRules() {
        if (rulesCache == null) {
            String localRules = storage.decodeString(STORAGE_KEY, "");
            parseRules(localRules);
        }
        return rulesCache;
    }

    private void parseRules(String rulesStr) {
        // With no device id the method returns before touching rulesCache, so any earlier rules
        // stay in force.
        if (TextUtils.isEmpty(DeviceInfoHelper.getDeviceId(AppDialogUtils.getApplication()))) {
            return;
        }
        if (rulesStr == null) {
            return;
        }
        try {
            List<FrequencyRule> all = JSON.parseArray(rulesStr, FrequencyRule.class);
            if (all != null) {
                // The old map is replaced before the loop runs. If an exception hits mid-loop, the
                // map keeps only the rules added before it.
                rulesCache = new HashMap<>();
                for (FrequencyRule rule : all) {
                    String[] userGroups = rule.getUserGroups();
                    // A rule is added if any one of its groups matches. Several matches put the
                    // same rule under the same key again, which changes nothing.
                    for (String userGroup : userGroups) {
                        if (SignCodeUtils.matchesCurrentCode(userGroup)) {
                            rulesCache.put(rule.adPlacement, rule);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 规则格式为 "天数?次数"：注册天数小于天数且计数不超过次数（-1 为不限）时返回 true
     */
    public boolean isLimited(String adPersonalParam) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAG = adPersonalParam + StringDecoder.decode(new byte[]{},
                new byte[]{});
        Map<String, FrequencyRule> localRules = getRules();
        if (localRules == null) {
            String msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (localRules.isEmpty()) {
            String msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        // A placement with no rule, or with a null rule, falls through to a false result.
        if (localRules.containsKey(adPersonalParam)) {
            FrequencyRule rule = localRules.get(adPersonalParam);
            if (rule != null) {
                String msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String dayAndTimes = rule.dayAndTimes;
                try {
                    String[] count = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A missing second part or a non-numeric part throws here, and the catch below
                    // turns that into false. A null dayAndTimes does the same.
                    int showDay = Integer.parseInt(count[0]);
                    int showCountMax = Integer.parseInt(count[1]);
                    msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + showDay;
                    msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + showCountMax;
                    UserInfo4 userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                    long now = System.currentTimeMillis();
                    // With no user info, the start date is now, so dayDiff is 0 and any showDay
                    // above 0 puts the user inside the window.
                    long beginDate = userInfo != null ? userInfo.createTime : now;
                    long dayDiff = DateUtils2.calendarDaysBetween(beginDate, System.currentTimeMillis());
                    msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + dayDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Example with showDay 7 and showCountMax 3: an account created 2 days ago
                    // with a counter of 3 gives true, and a counter of 4 gives false. An account
                    // created 7 days ago gives false whatever the counter is, because 7 < 7 fails.
                    if (dayDiff < showDay) {
                        msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + dayDiff;
                        if (showCountMax == -1) {
                            msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + showCountMax;
                            msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        // The counter is read without the placement, so every placement's rule is
                        // checked against the same stored count.
                        long showCount = UserSettings.getMmkvCounter();
                        msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + showCount + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        if (showCount <= showCountMax) {
                            msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + showCountMax;
                            msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + dayDiff;
                        msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                    msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + dayDiff;
                    msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                } catch (Exception e) {
                    msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + e.toString();
                    msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
            }
            String msg = adPersonalParam +  StringDecoder.decode(new byte[]{},
                    new byte[]{});
            msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        } else {
            String msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            msg = adPersonalParam + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
    }

    /**
     * Null or empty input is ignored. Parsing runs on the caller's thread, so isLimited sees the
     * new rules as soon as this returns. The string is saved even if parsing rejected it or
     * matched nothing.
     */
    public void updateRules(String rulesStr) {
        if (!TextUtils.isEmpty(rulesStr)) {
            parseRules(rulesStr);
            TaskExecutor3.getInstance().execute(() -> saveRules(rulesStr));
        }
    }

    public static class FrequencyRule {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * A null userGroup gives null. The for-each in parseRules then throws, and the catch there
         * absorbs it, which ends the parse early.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                return null;
            }
        }
    }
}
