/*
 * Maps a loader's channel string to one of five cached AdInstance objects and creates each one the
 * first time it is requested. Each source class builds a ChannelAdapter and sizes it with a weight
 * from the shared source configuration. selectSource compares the channel with four decoded names
 * in turn and sends every other channel to the primary source. The five subclasses of AdSourceBase
 * differ only in which weight field of AdConfigHolder.AdConfig they read, and each falls back to
 * DEFAULT_WEIGHT of 1 when no configuration is loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceSelector {
    /**
     * Each field holds the instance for one channel and stays null until its first request; once
     * set it is reused for the life of this selector.
     */
    private AdInstance primarySource;
    private AdInstance tertiarySource;
    private AdInstance quaternarySource;
    private AdInstance quinarySource;
    private AdInstance secondarySource;

    // Returns the cached ad instance for the loader's source type, creating it on first use.
    public AdInstance selectSource(AdLoader loader) {
        long start = System.currentTimeMillis();
        // loader must be non-null, because getChannel is called on it directly.
        String channel = loader.getChannel();

        // The checks run in order and the first equal name wins; the decoded literal is the
        // receiver of equals, so a null channel matches none of the names and falls through to the
        // primary source.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            if (quinarySource == null) {
                // The weight is read only here at creation, so a configuration change after the
                // first call does not resize the cached instance.
                quinarySource = new QuinarySource().createAd(channel);
            }
            AdInstance res = quinarySource;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178376L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            if (quaternarySource == null) {
                quaternarySource = new QuaternarySource().createAd(channel);
            }
            AdInstance res = quaternarySource;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178376L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            if (secondarySource == null) {
                secondarySource = new SecondarySource().createAd(channel);
            }
            AdInstance res = secondarySource;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178376L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            if (tertiarySource == null) {
                tertiarySource = new TertiarySource().createAd(channel);
            }
            AdInstance res = tertiarySource;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178376L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        // Every channel not matched above shares this one instance, which is created with a fixed
        // decoded name rather than the loader's own channel.
        if (primarySource == null) {
            primarySource = new PrimarySource().createAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdInstance res = primarySource;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178376L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * createAd is a template method: it builds the adapter and asks the subclass for the weight.
     * The private constructor limits subclasses to the classes nested in AdSourceSelector.
     */
    public static abstract class AdSourceBase implements AdSourceStrategy {
        public static final int DEFAULT_WEIGHT = 1;

        private AdSourceBase() {
        }

        public abstract int getWeight(String channelType);

        /**
         * Returns null when either the cached holder or its adConfig is missing; each getWeight
         * then uses DEFAULT_WEIGHT instead.
         */
        public AdConfigHolder.AdConfig getConfig() {
            long start = System.currentTimeMillis();
            AdConfigHolder configs = AdPositionCache.getSourceConfigs();
            if (configs != null && configs.adConfig != null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178375L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return configs.adConfig;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178375L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public AdInstance createAd(String channelType) {
            long start = System.currentTimeMillis();
            // The adapter keeps the requested channel name, and its maximum size comes from the
            // weight. For example, with no configuration loaded the weight is 1, so setMaxSize(1)
            // is called.
            AdInstance ad = new ChannelAdapter(channelType);
            int weight = getWeight(channelType);
            ad.setMaxSize(weight);
            // Logs the channel and the weight that was applied, for tracing how each adapter was
            // sized.
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channelType + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178375L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        }
    }

    /**
     * Builds the fallback instance that selectSource uses for unmatched channels.
     */
    public static final class PrimarySource extends AdSourceBase {
        private PrimarySource() {
        }

        @Override
        public int getWeight(String channelType) {
            long start = System.currentTimeMillis();
            AdConfigHolder.AdConfig config = getConfig();
            // For example, a loaded config with primaryWeight 3 gives 3, and a missing config
            // gives 1.
            int res = config != null ? config.primaryWeight : DEFAULT_WEIGHT;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178375L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * Serves the fourth name checked in selectSource and reads tertiaryWeight.
     */
    public static final class TertiarySource extends AdSourceBase {
        private TertiarySource() {
        }

        @Override
        public int getWeight(String channelType) {
            long start = System.currentTimeMillis();
            AdConfigHolder.AdConfig config = getConfig();
            int res = config != null ? config.tertiaryWeight : DEFAULT_WEIGHT;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178374L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * Serves the second name checked in selectSource and reads quaternaryWeight.
     */
    public static final class QuaternarySource extends AdSourceBase {
        private QuaternarySource() {
        }

        @Override
        public int getWeight(String channelType) {
            long start = System.currentTimeMillis();
            AdConfigHolder.AdConfig config = getConfig();
            int res = config != null ? config.quaternaryWeight : DEFAULT_WEIGHT;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178375L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * Serves the third name checked in selectSource and reads secondaryWeight.
     */
    public static final class SecondarySource extends AdSourceBase {
        private SecondarySource() {
        }

        @Override
        public int getWeight(String channelType) {
            long start = System.currentTimeMillis();
            AdConfigHolder.AdConfig config = getConfig();
            int res = config != null ? config.secondaryWeight : DEFAULT_WEIGHT;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178375L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * Serves the first name checked in selectSource and reads quinaryWeight.
     */
    public static final class QuinarySource extends AdSourceBase {
        private QuinarySource() {
        }

        @Override
        public int getWeight(String channelType) {
            long start = System.currentTimeMillis();
            AdConfigHolder.AdConfig config = getConfig();
            int res = config != null ? config.quinaryWeight : DEFAULT_WEIGHT;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178375L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }
}
