/*
 * Supplies configuration values to the rest of the program through the ConfigProvider interface,
 * wrapping the Application it was built with. Most getters return fixed values: decoded constants,
 * empty strings, null, or literal numbers. A few read AppConstants5, ConfigConstants or the app's
 * manifest meta-data instead. Apart from the application reference nothing is stored, and the
 * getters only read, so they can be called in any order.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class ApplicationConfig implements ConfigProvider {
    /**
     * Kept exactly as passed to the constructor, with no null check; getApplicationContext returns
     * this same reference.
     */
    private Application application;

    public ApplicationConfig(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        return this.application;
    }

    @Override
    public int getMaxCacheBytes() {
        // Reads the static field on each call, so a value assigned to AppConstants5.maxCacheBytes
        // at runtime is what callers see.
        return AppConstants5.maxCacheBytes;
    }



    @Override
    public int getServiceId() {
        return ConfigConstants.Limits.PARSED_VALUE;
    }


    @Override
    public String getConfigKey52() {
        // StringDecoder.decode runs again on every call; this getter keeps no copy of the result,
        // and the other decoded getters follow the same pattern.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigKey59() {
        // Looked up by name in the installed app's manifest meta-data on every call rather than
        // compiled in, so it can differ between builds that share this class.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public String getConfigKey18() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }




    @Override
    public String getConfigKey23() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigKey26() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigKey54() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public String getConfigKey30() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }



    @Override
    public String getConfigKey51() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getDefaultVersion() {
        return AppConstants5.defaultVersion;
    }

    @Override
    public String getConfigKey35() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Falls back to getConfigKey56() while no override value is set
    @Override
    public String getConfigKey34() {
        // EMPTY is the literal empty string, so TextUtils.isEmpty is true on every call and the
        // result is always getConfigKey56()'s value; only a non-empty literal here would be
        // returned instead.
        String EMPTY = "";
        return TextUtils.isEmpty(EMPTY) ? getConfigKey56() : EMPTY;
    }

    @Override
    public String getConfigKey50() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public String getVersionKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUnlimitedSize() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public String getConfigKey56() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Most getters from here on return an empty string, which callers receive as a real value, not
     * as an absent one.
     */
    @Override
    public String getConfigKey02() {
        return "";
    }


    @Override
    public String getConfigKey03() {
        return "";
    }


    @Override
    public String getConfigKey04() {
        return "";
    }


    @Override
    public String getConfigKey05() {
        return "";
    }


    @Override
    public String getConfigKey06() {
        return "";
    }


    @Override
    public String getConfigKey07() {
        return "";
    }


    @Override
    public String getConfigKey08() {
        return "";
    }


    @Override
    public Float getConfigKey09() {
        return null;
    }


    @Override
    public String getConfigKey60() {
        return "";
    }


    @Override
    public String getConfigKey13() {
        return "";
    }


    @Override
    public String getConfigKey14() {
        return "";
    }


    @Override
    public String getConfigKey15() {
        return "";
    }


    @Override
    public String getConfigKey16() {
        return "";
    }


    @Override
    public String getConfigKey58() {
        return "";
    }


    @Override
    public String getConfigKey17() {
        return "";
    }


    @Override
    public String getCacheTimeoutMillis() {
        return "";
    }


    @Override
    public String getMaxEntries() {
        return "";
    }


    @Override
    public String getConfigKey19() {
        return "";
    }


    @Override
    public String getConfigKey20() {
        return "";
    }


    @Override
    public String getConfigKey10() {
        return "";
    }


    @Override
    public String getConfigKey21() {
        // Returns null, unlike the neighbouring getters that return "", so callers must check for
        // null before using the string.
        return null;
    }


    @Override
    public String getConfigKey22() {
        return "";
    }


    @Override
    public long getConfigKey24() {
        // A fixed literal, not taken from AppConstants5 or meta-data, so changing it means
        // changing this line.
        return 600000L;
    }


    @Override
    public String getConfigKey25() {
        return "";
    }


    @Override
    public String getConfigKey62() {
        return "";
    }

    @Override
    public String getConfigKey41() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigKey45() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public String getConfigKey27() {
        return "";
    }


    @Override
    public String getConfigKey53() {
        return "";
    }


    @Override
    public String getConfigKey28() {
        return "";
    }


    @Override
    public String getConfigKey29() {
        return "";
    }


    @Override
    public String getConfigKey31() {
        return "";
    }




    @Override
    public String getConfigKey32() {
        return "";
    }




    @Override
    public String getConfigKey33() {
        return "";
    }


    @Override
    public String getDebugMode() {
        return "";
    }


    @Override
    public String getConfigKey46() {
        // Also null rather than "", the same as getConfigKey21.
        return null;
    }


    @Override
    public String getConfigKey47() {
        return "";
    }


    @Override
    public String getConfigKey55() {
        return "";
    }


    @Override
    public String getConfigKey37() {
        return "";
    }


    @Override
    public String getMaxCacheBytesText() {
        // Always empty, whatever AppConstants5.maxCacheBytes holds, so it never matches the number
        // returned by getMaxCacheBytes.
        return "";
    }


    @Override
    public String getConfigKey38() {
        return "";
    }


    @Override
    public String getConfigKey39() {
        return "";
    }


    @Override
    public int getConfigKey49() {
        // Fixed value of 100, independent of any constants class.
        return 100;
    }


    @Override
    public String getConfigKey40() {
        return "";
    }


    @Override
    public String getConfigKey42() {
        return "";
    }




    @Override
    public String getVerboseLogging() {
        return "";
    }


    @Override
    public String getConfigKey61() {
        return "";
    }


    @Override
    public String getConfigKey43() {
        return "";
    }


    @Override
    public String getConfigKey44() {
        return "";
    }
}
