/*
 * Declares the getters through which the SDK layer reads the host app's settings: the Application,
 * a few numeric values, and many string-valued keys. Most getters return String, even ones named
 * like numbers or switches, such as getMaxEntries, getCacheTimeoutMillis, getDebugMode and
 * getVerboseLogging. Only the Application, getConfigKey09 (Float), getConfigKey24 (long) and four
 * int getters have other types.
 */
package unnamed;

import android.app.Application;

/**
 * The settings the app hands to the ad SDK layer: its application and its keys, ids and limits.
 */
public interface ConfigProvider {

    /**
     * Returns the Application itself, not just a Context.
     */
    Application getApplicationContext();

    /**
     * An int, separate from the String returned by getMaxCacheBytesText.
     */
    int getMaxCacheBytes();

    int getServiceId();

    String getConfigKey52();

    String getConfigKey59();

    String getConfigKey18();

    String getConfigKey23();

    String getConfigKey26();

    String getConfigKey54();

    String getConfigKey30();

    String getConfigKey51();

    int getDefaultVersion();

    String getConfigKey35();

    String getConfigKey34();

    String getConfigKey50();

    String getVersionKey();

    String getUnlimitedSize();

    String getConfigKey56();

    String getConfigKey02();

    String getConfigKey03();

    String getConfigKey04();

    String getConfigKey05();

    String getConfigKey06();

    String getConfigKey07();

    String getConfigKey08();

    /**
     * A boxed Float, so an implementation may return null.
     */
    Float getConfigKey09();

    String getConfigKey60();

    String getConfigKey13();

    String getConfigKey14();

    String getConfigKey15();

    String getConfigKey16();

    String getConfigKey58();

    String getConfigKey17();

    String getCacheTimeoutMillis();

    String getMaxEntries();

    String getConfigKey19();

    String getConfigKey20();

    String getConfigKey10();

    String getConfigKey21();

    String getConfigKey22();

    long getConfigKey24();

    String getConfigKey25();

    String getConfigKey62();

    String getConfigKey41();

    String getConfigKey45();

    String getConfigKey27();

    String getConfigKey53();

    String getConfigKey28();

    String getConfigKey29();

    String getConfigKey31();

    String getConfigKey32();

    String getConfigKey33();

    String getDebugMode();

    String getConfigKey46();

    String getConfigKey47();

    String getConfigKey55();

    String getConfigKey37();

    String getMaxCacheBytesText();

    String getConfigKey38();

    String getConfigKey39();

    int getConfigKey49();

    String getConfigKey40();

    String getConfigKey42();

    String getVerboseLogging();

    String getConfigKey61();

    String getConfigKey43();

    String getConfigKey44();
}
