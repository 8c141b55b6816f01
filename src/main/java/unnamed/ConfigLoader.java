/*
 * Decides whether an ad load may proceed, by the shared sdkReady flag or, failing that, the
 * session's own isActive value. checkReady must run first: it either waits briefly for sdkReady to
 * be set elsewhere or fills it from cached preferences. load then turns the result into a single
 * callback.onResult call. Because sdkReady is static, a value set once is kept across instances
 * and calls.
 */
package unnamed;

public class ConfigLoader implements AdReporter {

    // 就绪状态，null 表示尚未确定
    public static Boolean sdkReady;

    /**
     * 设置未开启时最多轮询 20 次等待 sdkReady 被赋值；开启时从缓存配置读取
     */
    public void checkReady() {
        UserSettings settings = UserSettings.getInstance();
        if (!settings.isEnabledPref()) {
            // Waits at most 20 × 50 ms, about one second; this branch never assigns sdkReady, so
            // the loop ends early only if other code sets it meanwhile.
            for (int i = 0; sdkReady == null && i < 20; i++) {
                try {
                    try {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + i;
                        Thread.sleep(50);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        } else {
            // 从缓存配置读取
            if (sdkReady == null) {
                // Reads the cache only while sdkReady is null, so a value already set wins; an
                // absent key yields false.
                sdkReady = SharedPrefs
                        .getCache(AppDialogUtils.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkReady;
        }
    }

    @Override
    public void load(AdConfig2 session, AdReporter.Callback callback) {
        checkReady();
        // A null sdkReady counts as not ready, and the null check keeps the unboxing from
        // throwing.
        if (sdkReady != null && sdkReady) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            callback.onResult(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + session.isActive;
            // The fallback result is the session's isActive value, so a load can still succeed
            // without the ready flag.
            callback.onResult(session.isActive);
        }
    }
}
