/*
 * AdConfig3 holds seven settings for an ad loader: an app id, an ad unit id, a channel, an
 * AdLoader and three flags. Values are gathered on the nested Builder, which is started by
 * of(appId) and chained through its with methods; build() then copies them into a new instance
 * through the public static setters. Every method shown, except the two private constructors,
 * times its own work with System.currentTimeMillis and prints that time when it passes a fixed
 * threshold. A built instance stays mutable through the static setters and appendAppId, and no
 * value is checked for null or emptiness.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig3 {

    /**
     * Fields start as false or null; build() writes all seven, so any builder field never set
     * arrives here as false or null.
     */
    private String adUnitId;
    private boolean testMode;
    private boolean cacheEnabled;
    private boolean autoLoad;
    private AdLoader loader;
    private String channel;
    private String appId;

    /**
     * Each call to build() makes a new AdConfig3 from the builder's current values, so later
     * builder changes do not reach configs already built; the loader reference is shared between
     * builder and config, not copied.
     */
    public static final class Builder {
        private String adUnitId;
        private boolean testMode;
        private boolean cacheEnabled;
        private boolean autoLoad;
        private AdLoader loader;
        private String channel;
        private String appId;

        /**
         * Private, so outside code starts a builder through of(), which stores appId before any
         * other setting.
         */
        private Builder(String appId) {
            this.appId = appId;
        }

        /**
         * The appId given here can be replaced later with withAppId; null is stored as is.
         */
        public static Builder of(String appId) {
            // Timing pattern used throughout: read the clock, do the work, read it again and
            // subtract to get elapsed milliseconds.
            long start = System.currentTimeMillis();
            Builder builder = new Builder(appId);
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            // The print runs only when elapsed is greater than this constant; a clock that steps
            // backwards gives a negative elapsed, which never passes it. Either way the method
            // goes on to return its normal result.
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder;
        }

        public Builder withTestMode(boolean testMode) {
            long start = System.currentTimeMillis();
            this.testMode = testMode;
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Overwrites the appId passed to of(); the last call before build() wins.
         */
        public Builder withAppId(String appId) {
            long start = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder withCacheEnabled(boolean cacheEnabled) {
            long start = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            long start = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder withAutoLoad(boolean autoLoad) {
            long start = System.currentTimeMillis();
            this.autoLoad = autoLoad;
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder withLoader(AdLoader loader) {
            long start = System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * The seven setter calls each write a distinct field, so their order does not change the
         * result; the measured time here includes the setters' own timing checks.
         */
        public AdConfig3 build() {
            long start = System.currentTimeMillis();
            AdConfig3 config = new AdConfig3();
            // Each static setter returns the value it wrote; build() discards those return values.
            AdConfig3.setAppId(config, this.appId);
            AdConfig3.setAdUnitId(config, this.adUnitId);
            AdConfig3.setChannel(config, this.channel);
            AdConfig3.setLoader(config, this.loader);
            AdConfig3.setTestMode(config, this.testMode);
            AdConfig3.setAutoLoad(config, this.autoLoad);
            AdConfig3.setCacheEnabled(config, this.cacheEnabled);
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return config;
        }

        /**
         * of() leaves channel null, so this is the only way to give a built config a channel.
         */
        public Builder withChannel(String channel) {
            long start = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis();
            elapsed -= start;
            if (elapsed > 1716177178358L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
    }

    /**
     * Private; in the shown code only Builder.build() calls it.
     */
    private AdConfig3() {
    }

    /**
     * The static setters are public and take the target instance, so any caller can change a built
     * config. A null config throws NullPointerException at the field write. The value passed in is
     * returned unchanged, e.g. setTestMode(c, true) returns true.
     */
    public static boolean setTestMode(AdConfig3 config, boolean value) {
        long start = System.currentTimeMillis();
        config.testMode = value;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        // The outer class compares against a threshold one greater than the builder's.
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String setAdUnitId(AdConfig3 config, String value) {
        long start = System.currentTimeMillis();
        config.adUnitId = value;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static boolean setAutoLoad(AdConfig3 config, boolean value) {
        long start = System.currentTimeMillis();
        config.autoLoad = value;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the reference as given; a null loader is accepted and later returned by getLoader().
     */
    public static AdLoader setLoader(AdConfig3 config, AdLoader value) {
        long start = System.currentTimeMillis();
        config.loader = value;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String setChannel(AdConfig3 config, String value) {
        long start = System.currentTimeMillis();
        config.channel = value;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Replaces the app id completely, unlike appendAppId, which builds on the current value.
     */
    public static String setAppId(AdConfig3 config, String value) {
        long start = System.currentTimeMillis();
        config.appId = value;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static boolean setCacheEnabled(AdConfig3 config, boolean value) {
        long start = System.currentTimeMillis();
        config.cacheEnabled = value;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * The getters copy the field into a local before the timing check and return that local, so
     * the value returned is the one read at the start.
     */
    public boolean isCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean ret = cacheEnabled;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns null when the builder never received withChannel.
     */
    public String getChannel() {
        long start = System.currentTimeMillis();
        String ret = channel;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns null when no loader was set on the builder or through setLoader.
     */
    public AdLoader getLoader() {
        long start = System.currentTimeMillis();
        AdLoader ret = loader;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public boolean isTestMode() {
        long start = System.currentTimeMillis();
        boolean ret = testMode;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public boolean isAutoLoad() {
        long start = System.currentTimeMillis();
        boolean ret = autoLoad;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String ret = adUnitId;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Reflects any later setAppId or appendAppId calls, not only the value given to the builder.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();
        String ret = appId;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    // Puts the given prefix in front of the current app id.
    public void appendAppId(String prefix) {
        // String concatenation turns null into the text null: with appId "abc" and prefix "x-" the
        // result is "x-abc"; with appId null it is "x-null"; with prefix null it is "nullabc".
        // Each call prefixes again, so two calls with "x-" give "x-x-abc".
        long start = System.currentTimeMillis();
        this.appId = prefix + this.appId;
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        // Same timing check as the other methods; the method returns nothing, so the new app id is
        // only visible through getAppId().
        if (elapsed > 1716177178359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
