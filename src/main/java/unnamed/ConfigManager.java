/*
 * Starts a device query-ID flow and keeps the resulting user ID in sync. init checks the config's
 * media display name, restores a saved user ID, starts Main and asks it for a query ID. The answer
 * reaches onQueryIdReceived, which retries once on an invalid ID; otherwise it hands the ID to
 * updateUserId, then reports the outcome to the listener and AdLogHelper. updateUserId stores a
 * changed ID and uploads it through UserService, or holds it in pendingUserId until uploadPending
 * runs; a successful upload writes the ID to shared preferences. The nested Config reads build
 * settings from a properties file and system properties on demand.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置管理类，负责SDK初始化、用户ID的获取和管理、以及上传用户信息等功能
 * 各方法中的耗时检查阈值极大，实际不会输出
 */
public class ConfigManager {

    /**
     * Created lazily by getInstance with double-checked locking; volatile so a thread that sees a
     * non-null value also sees a fully constructed object.
     */
    private static volatile ConfigManager instance;
    /**
     * Set only by init, and only after the media name check passes; requestQueryId,
     * onQueryIdReceived and saveQueryResult all read it, so they rely on an earlier successful
     * init.
     */
    private Context         context;

    /**
     * An ID whose upload had to wait because UserService had no user info yet. Only the latest
     * waiting ID is kept, since a later deferral overwrites it; uploadPending sends it and clears
     * it.
     */
    private String pendingUserId;

    /**
     * 重试次数，用于限制获取用户ID的重试次数
     */
    private int retryCount = 0;

    /**
     * 更新用户ID，并上传用户信息到服务器
     *
     * @param userId 新的用户ID
     */
    private void updateUserId(String userId) {
        long startTime = System.currentTimeMillis();
        // Compared with the ID the store already holds, which init may have filled from shared
        // preferences; an equal ID is neither stored nor uploaded again.
        String latestUserId = AppBootstrap2.getStore().getUserId();

        // userId must be non-null here; onQueryIdReceived only passes IDs that passed its
        // non-empty check.
        if (!userId.equals(latestUserId)) {
            // 保存新的用户ID
            AppBootstrap2.putString(userId);

            UserService userService = ModuleManager.getModule(UserService.class);

            // With no user info yet the upload is deferred rather than dropped, although the new
            // ID has already been stored above.
            if (userService.getUserInfo() == null) {
                // 用户信息尚未就绪，暂存用户ID，待 uploadPending 时上传
                this.pendingUserId = userId;

                LogUtil.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }

            // Reached only when the ID changed and user info exists.
            uploadUserInfo(userId);
        } else {
            // Unchanged ID: nothing is stored or uploaded, only a warning is logged.
            LogUtil.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 上传用户信息到服务器
     *
     * @param userId 用户ID
     */
    private void uploadUserInfo(String userId) {
        long startTime = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        // The outcome comes back through the two callbacks. Success passes the server's JSON to
        // saveQueryResult. Failure only logs the network response, so the ID is neither retried
        // here nor saved to preferences.
        userService.postData(userId, queryResult -> {
            // 上传成功后将用户ID保存到本地
            saveQueryResult(userId, queryResult);
        }, error -> {
            // The error callback times only its own logging, separately from the outer call.
            long errorStartTime = System.currentTimeMillis();
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            error.networkResponse);
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1716177178500L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取用户ID后的回调方法，处理用户ID，并更新用户信息
     *
     * @param strQueryID 获取到的用户ID
     */
    private void onQueryIdReceived(String strQueryID) {
        long startTime = System.currentTimeMillis();
        // 非空且不全为字符 '0' 时视为有效
        boolean isUserIdValid = false;
        // An ID counts as valid only if, after trimming, at least one character is not '0'. For
        // example, "000" and "   " are invalid: the whitespace-only string trims to an empty
        // array, so the loop never runs. "0001" is valid.
        if (!TextUtils.isEmpty(strQueryID)) {
            for (char c : strQueryID.trim().toCharArray()) {
                if (c != '0') {
                    isUserIdValid = true;
                    break;
                }
            }
        }
        // Logs the raw ID before any validation result is known.
        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + strQueryID);

        if (!isUserIdValid) {
            String errorMessage = StringDecoder.decode(new byte[] {}, new byte[] {});

            LogUtil.e(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    errorMessage);
            // The error toast appears only in debug mode with a network connection; the log entry
            // is written regardless.
            if (AppBootstrap2.isDebugMode() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils3.showToastDuration(context, errorMessage, true);
            }
            // retryCount is never reset in this class, so only one retry happens over the
            // singleton's lifetime. For example, a first "000" makes it 1 and triggers a retry; a
            // second "000" makes it 2 and falls through to report failure, as does every later
            // invalid ID.
            retryCount++;

            // 如果获取用户ID失败，最多重试一次
            if (retryCount <= 1) {
                // Returning here means the listener is told nothing until the retry's answer
                // arrives through the same callback.
                requestQueryId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        } else {
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            // A valid ID goes on to be stored and uploaded before the listener is notified.
            updateUserId(strQueryID);
        }

        // 通过监听器通知外部调用者初始化结果
        AdListener listener = AppBootstrap2.getConfig().getListener();
        if (listener != null) {
            // Passes whatever the store holds rather than strQueryID, so the reported ID is read
            // after updateUserId has run.
            listener.onInitResult(isUserIdValid, AppBootstrap2.getStore().getUserId());
        }

        // 记录初始化结果
        AdLogHelper.logConfig(isUserIdValid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // ConfigManager 是单例类，确保整个应用中只有一个实例
    public static ConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The unsynchronised check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new ConfigManager();
                    }
                } catch (Throwable e) {
                    // A constructor failure is rethrown after the timing check, so instance stays
                    // null and a later call tries again.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw e;
                }
            }
        }
        // The volatile field is read once into a local, so the returned value is the one just
        // checked or created.
        ConfigManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // 请求查询ID，结果交给 onQueryIdReceived 处理
    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        // Asks Main for the query ID on the current channel; the answer comes back through the
        // callback into onQueryIdReceived, which may call this method again for its single retry.
        Main.getQueryID(context, AppBootstrap2.getCurrentChannel(), null, 1, strQueryID -> {
            // 处理获取到的用户ID，并更新用户信息
            onQueryIdReceived(strQueryID);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // 将已上传的用户ID保存到本地
    private void saveQueryResult(String userId, JSONObject result) {
        long startTime = System.currentTimeMillis();
        // result is not read; only userId is written, and only after a successful upload.
        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(context,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefsHelper.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), userId);

        LogUtil.i(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // 初始化SDK并请求查询ID
    public void init(Application application, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        String mediaDisplayName = config.getMediaDisplayName();

        // Without a media display name nothing is started. The listener gets failure with a null
        // ID, and context stays unset, so the query flow cannot run until a later init succeeds.
        if (TextUtils.isEmpty(mediaDisplayName)) {
            AdListener eventListener = config.getListener();
            if (eventListener != null) {
                eventListener.onInitResult(false, null);
            }
            LogUtil.w(null,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // context is assigned only once the name check has passed.
        this.context = application;

        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(application,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        String userId = prefsHelper.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A previously saved ID is put back before Main starts, so updateUserId can later compare
        // the new query ID against it and skip a repeat upload.
        if (!TextUtils.isEmpty(userId)) {
            AppBootstrap2.putString(userId);
        }

        // Main is initialised, then given two settings, then queried, in that order.
        Main.init(application, mediaDisplayName);

        Main.setConfig(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        Main.setConfig(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        // init does not report a result itself on this path; the listener hears it from
        // onQueryIdReceived.
        requestQueryId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sends the ID that updateUserId deferred and clears it, so a repeated call does nothing; an
     * empty or null pending ID is ignored.
     */
    public void uploadPending() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingUserId)) {
            uploadUserInfo(pendingUserId);
            pendingUserId = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // The app's build settings (ConfigKeys2 reads them): a properties file whose path the setting
    // app.config (a system property) names; a single value can also be given as the system property
    // app.config.<name>. Unset values are empty (numbers: 0).
    private volatile Config config;

    public Config getConfig() {
        // Loaded once per ConfigManager with double-checked locking on this and the volatile
        // field. Later edits to the file are not seen, but app.config.<name> system properties are
        // read again on every lookup.
        if (config == null) {
            synchronized (this) {
                if (config == null) {
                    Properties properties = new Properties();
                    String path = System.getProperty("app.config");
                    // With no path the Properties stay empty, so each value comes only from a
                    // system property or falls back to empty.
                    if (!TextUtils.isEmpty(path)) {
                        try (InputStream in = new FileInputStream(path)) {
                            properties.load(in);
                        } catch (Exception e) {
                            android.util.Log.w("ConfigManager", "app.config not read: " + path, e);
                        }
                    }
                    config = new Config(properties);
                }
            }
        }
        return config;
    }

    /**
     * Values are looked up on every getter call, never cached; each getter only picks the key and
     * the type to parse.
     */
    public static final class Config {

        /**
         * Kept by reference as built in getConfig.
         */
        private final Properties properties;

        Config(Properties properties) {
            this.properties = properties;
        }

        /**
         * Lookup order: system property app.config.<name>, then the file, then "". Found values
         * are trimmed. For example, value11=" abc " in the file with no system property gives
         * "abc".
         */
        public String getString(String name) {
            String value = System.getProperty("app.config." + name);
            if (value == null) {
                value = properties.getProperty(name);
            }
            return value == null ? "" : value.trim();
        }

        /**
         * defaultValue covers both unset and blank settings, because getString has already trimmed
         * and turned null into "".
         */
        public String getString(String name, String defaultValue) {
            String value = getString(name);
            return value.isEmpty() ? defaultValue : value;
        }

        /**
         * An unset, blank or non-numeric value gives 0, because "" fails parseInt. For example,
         * "12" gives 12, while "12.5" and "3000000000" (beyond int range) give 0, so a stored 0
         * cannot be told apart from a missing value.
         */
        public int getInt(String name) {
            try {
                return Integer.parseInt(getString(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * Same rules as getInt but with long range, so "3000000000" parses here.
         */
        public long getLong(String name) {
            try {
                return Long.parseLong(getString(name));
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        public String getSettingsName() {
            return getString("settingsName");
        }

        /**
         * Parsed with getInt, so an unset setting reads as 0.
         */
        public int getSettingsId() {
            return getInt("settingsId");
        }

        public int getValue10() {
            return getInt("value10");
        }

        public String getValue11() {
            return getString("value11");
        }

        public String getValue12() {
            return getString("value12");
        }

        public String getValue13() {
            return getString("value13");
        }

        public String getValue14() {
            return getString("value14");
        }

        public String getValue15() {
            return getString("value15");
        }

        public String getValue16() {
            return getString("value16");
        }

        public String getValue17() {
            return getString("value17");
        }

        public String getValue18() {
            return getString("value18");
        }

        public String getValue19() {
            return getString("value19");
        }

        public String getValue20() {
            return getString("value20");
        }

        public String getValue21() {
            return getString("value21");
        }

        public String getValue22() {
            return getString("value22");
        }

        public String getValue23() {
            return getString("value23");
        }

        public String getValue24() {
            return getString("value24");
        }

        public String getValue25() {
            return getString("value25");
        }

        public String getValue26() {
            return getString("value26");
        }

        public String getValue27() {
            return getString("value27");
        }

        public String getValue28() {
            return getString("value28");
        }

        public String getValue29() {
            return getString("value29");
        }

        public String getValue30() {
            return getString("value30");
        }

        public String getValue31() {
            return getString("value31");
        }

        public String getValue32() {
            return getString("value32");
        }

        public String getValue33() {
            return getString("value33");
        }

        public String getValue34() {
            return getString("value34");
        }

        public String getValue35() {
            return getString("value35");
        }

        public String getValue36() {
            return getString("value36");
        }

        /**
         * The only long-typed getter; values beyond int range survive here.
         */
        public long getValue37() {
            return getLong("value37");
        }

        public String getValue38() {
            return getString("value38");
        }

        public String getValue39() {
            return getString("value39");
        }

        public String getValue40() {
            return getString("value40");
        }

        public String getValue41() {
            return getString("value41");
        }

        public String getValue42() {
            return getString("value42");
        }

        public String getValue43() {
            return getString("value43");
        }

        public String getValue44() {
            return getString("value44");
        }

        /**
         * One of the few int getters, alongside settingsId, value10 and value69; a non-numeric
         * entry silently becomes 0.
         */
        public int getValue45() {
            return getInt("value45");
        }

        public String getValue46() {
            return getString("value46");
        }

        public String getValue47() {
            return getString("value47");
        }

        public String getValue48() {
            return getString("value48");
        }

        public String getValue49() {
            return getString("value49");
        }

        public String getValue50() {
            return getString("value50");
        }

        public String getValue51() {
            return getString("value51");
        }

        public String getValue52() {
            return getString("value52");
        }

        public String getValue53() {
            return getString("value53");
        }

        public String getValue54() {
            return getString("value54");
        }

        public String getValue55() {
            return getString("value55");
        }

        public String getValue56() {
            return getString("value56");
        }

        public String getValue57() {
            return getString("value57");
        }

        public String getValue58() {
            return getString("value58");
        }

        public String getValue59() {
            return getString("value59");
        }

        public String getValue60() {
            return getString("value60");
        }

        public String getValue61() {
            return getString("value61");
        }

        public String getValue62() {
            return getString("value62");
        }

        public String getValue63() {
            return getString("value63");
        }

        public String getValue64() {
            return getString("value64");
        }

        public String getValue65() {
            return getString("value65");
        }

        public String getValue66() {
            return getString("value66");
        }

        public String getValue67() {
            return getString("value67");
        }

        public String getValue68() {
            return getString("value68");
        }

        public int getValue69() {
            return getInt("value69");
        }

        public String getValue70() {
            return getString("value70");
        }

        /**
         * Like every string getter, returns "" rather than null when unset.
         */
        public String getValue71() {
            return getString("value71");
        }
    }
}
