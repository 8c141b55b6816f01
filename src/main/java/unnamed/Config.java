/*
 * Holds one set of values (a callback, a weight, a string-to-double score map, a level, a title, a
 * label, a url, a count and an enabled flag) and is filled through the nested Builder: builder()
 * hands out a Builder, its with methods record values, and build() creates a Config and copies
 * each value in through the static set methods, which are the only writers of the private fields.
 * The getters read the fields back. isCountOne, hasScores and hasNoScores combine the count with
 * the score map, and stateName maps the four state constants to decoded strings. Most methods wrap
 * their work in a currentTimeMillis measurement that prints only when the elapsed span exceeds a
 * fixed threshold.
 */
package unnamed;

import java.util.Map;

public class Config {

    /**
     * The four state keys recognised by stateName; any other int falls through to the empty-string
     * result there.
     */
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    /**
     * Written only by setSource, which build() calls with whatever the Builder held, so it is null
     * unless withSource was called.
     */
    private AdConfigCallback source;
    private Double weight;
    /**
     * May be null or empty; hasScores and hasNoScores treat both of those alike, and the map is
     * the same instance handed to the Builder, not a copy.
     */
    private Map<String, Double> scores;
    private int level;
    private String title;
    private String label;
    private String url;
    /**
     * Gates the score checks: hasScores and hasNoScores can only be true when this is exactly 1.
     */
    private int count;
    private boolean enabled;


    /**
     * Assigns the value straight into the given instance's private field and returns that same
     * value so a caller can use it inline; a null newValue throws NullPointerException at the
     * assignment. build() relies on these static setters because Config has no instance setters.
     */
    public static AdConfigCallback setSource(
            final Config newValue, AdConfigCallback source) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.source = source;
        long end = System.currentTimeMillis();
        // Only the difference between the two readings is compared, so the message prints only
        // when this one assignment took longer than the threshold in milliseconds; otherwise
        // nothing is output.
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public static Double setWeight(
            final Config newValue, Double weight) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.weight = weight;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Raw Map parameter: any map is accepted and stored unchecked into the Map<String, Double>
     * field, so entries of other types only fail later with a ClassCastException when they are
     * read as String or Double.
     */
    public static Map setScores(
            final Config newValue, Map scores) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.scores = scores;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scores;
    }

    public static int setLevel(
            final Config newValue, int level) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.level = level;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public static String setTitle(
            final Config newValue, String title) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.title = title;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static String setLabel(
            final Config newValue, String label) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.label = label;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public static String setUrl(
            final Config newValue, String url) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.url = url;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static int setCount(
            final Config newValue, int count) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.count = count;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static boolean setEnabled(
            final Config newValue, boolean enabled) {
        long start = System.currentTimeMillis();
        Config builder = newValue;
        builder.enabled = enabled;
        long end = System.currentTimeMillis();
        // The threshold here is one larger than in the sibling setters; the print still depends
        // only on the elapsed span of the assignment.
        if (end - start > 1716177178191L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }


    /**
     * Tests the key against each constant in turn and returns from the first match after decoding
     * that branch's string, e.g. stateName(2) skips the first two tests and returns from the
     * STATE_TWO branch. A key such as 7 or -1 matches none and reaches the end with var still
     * empty.
     */
    public static String stateName(
            int stateKey
    ) {
        long start = System.currentTimeMillis();
        // Starts empty so an unrecognised key returns an empty string rather than null.
        String var = "";
        if (stateKey == Config.STATE_ZERO) {
            var = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return var;
        }
        if (stateKey == Config.STATE_ONE) {
            var = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return var;
        }
        if (stateKey == Config.STATE_TWO) {
            var = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return var;
        }
        if (stateKey == Config.STATE_THREE) {
            var = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return var;
        }
        // Reached only when stateKey is none of the four constants.
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * The Builder constructor is private, so this is the way outside code obtains one; each call
     * returns a fresh Builder with all fields at their defaults.
     */
    public static Builder builder() {
        long start = System.currentTimeMillis();
        Builder var = new Builder();
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Compares against the literal 1, which equals STATE_ONE, so isState(1) is true and
     * isState(0), isState(2) or isState(3) are false.
     */
    public static boolean isState(
            int itemKey
    ) {
        long start = System.currentTimeMillis();
        boolean var = itemKey == 1;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String var =  this.url;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * True only when count is 1 and the map is null or empty. This is not the negation of
     * hasScores: with count 2 both return false, while with count 1 exactly one of them is true.
     */
    public boolean hasNoScores() {
        long start = System.currentTimeMillis();
        // The && short-circuits, so when count is not 1 the map is never read.
        boolean var = isCountOne()
                && (getScores() == null || getScores().size() == 0);
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String var =  this.title;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String var =  this.label;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean var =  this.enabled;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public Double getWeight() {
        long start = System.currentTimeMillis();
        Double var =  this.weight;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int var = this.count;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * True only when count is 1 and the map has at least one entry, e.g. count 1 with {"a"=0.5}
     * gives true, while count 1 with an empty map or count 0 with any map gives false.
     */
    public boolean hasScores() {
        long start = System.currentTimeMillis();
        boolean var = isCountOne()
                && getScores() != null
                && getScores().size() != 0;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public Map<String, Double> getScores() {
        long start = System.currentTimeMillis();
        Map<String, Double> var = this.scores;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public AdConfigCallback getSource() {
        long start = System.currentTimeMillis();
        AdConfigCallback var = this.source;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int var = this.level;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Shared by hasScores and hasNoScores; only the exact value 1 passes, so 0 or 2 give false.
     */
    public boolean isCountOne() {
        long start = System.currentTimeMillis();
        boolean var = this.count == 1;
        long end = System.currentTimeMillis();
        if (end - start > 1716177178190L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * {@code Config} builder static inner class.
     */
    public static final class Builder {

        /**
         * Explicitly false; the other Builder fields keep Java defaults (null or 0) until a with
         * method sets them.
         */
        private boolean enabled3 = false;

        /**
         * Held by reference; build() passes this same map into the Config, so later changes to it
         * show in every Config built from this Builder.
         */
        private Map<String, Double> scores2;
        private AdConfigCallback source2;
        private int level2;
        private Double weight2;
        private String label3;
        private String title3;
        private String url2;
        private int count4;



        /**
         * Private so instances come only from Config.builder().
         */
        private Builder() {
        }

        /**
         * Sets the {@code enabled} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param enabled the {@code enabled} to set
         * @return a reference to this Builder
         */
        public Builder withEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            this.enabled3 = enabled;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the {@code count} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param count the {@code count} to set
         * @return a reference to this Builder
         */
        public Builder withCount(int count) {
            long start = System.currentTimeMillis();
            // A count of 1 is what later lets hasScores or hasNoScores return true on the built
            // Config.
            this.count4 = count;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the {@code url} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param url the {@code url} to set
         * @return a reference to this Builder
         */
        public Builder withUrl(String url) {
            long start = System.currentTimeMillis();
            this.url2 = url;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the {@code weight} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param weight the {@code weight} to set
         * @return a reference to this Builder
         */
        public Builder withWeight(Double weight) {
            long start = System.currentTimeMillis();
            this.weight2 = weight;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the {@code scores} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param scores the {@code scores} to set
         * @return a reference to this Builder
         */
        public Builder withScores(Map<String, Double> scores) {
            long start = System.currentTimeMillis();
            // No copy is made; null is accepted and both score checks on the built Config handle
            // it.
            this.scores2 = scores;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the {@code level} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param level the {@code level} to set
         * @return a reference to this Builder
         */
        public Builder withLevel(int level) {
            long start = System.currentTimeMillis();
            this.level2 = level;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the {@code label} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param label the {@code label} to set
         * @return a reference to this Builder
         */
        public Builder withLabel(String label) {
            long start = System.currentTimeMillis();
            this.label3 = label;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the {@code title} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param title the {@code title} to set
         * @return a reference to this Builder
         */
        public Builder withTitle(String title) {
            long start = System.currentTimeMillis();
            this.title3 = title;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Returns a {@code Config} built from the parameters previously set.
         *
         * @return a {@code Config} built with parameters of this {@code Config.Builder}
         */
        public Config build() {
            // Each call creates a new Config and leaves the Builder unchanged, so calling build()
            // twice gives two Configs that share the same scores map and source references. The
            // setter order does not matter because each writes a different field.
            long start = System.currentTimeMillis();
            Config var = new Config();
            Config.setSource(var, source2);
            Config.setWeight(var, weight2);
            Config.setScores(var, scores2);
            Config.setLevel(var, level2);
            Config.setTitle(var, this.title3);
            Config.setLabel(var, label3);
            Config.setUrl(var, url2);
            Config.setCount(var, count4);
            // enabled3 is false unless withEnabled was called, so the built Config reports
            // isEnabled() false by default.
            Config.setEnabled(var, enabled3);
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return var;
        }

        /**
         * Sets the {@code source} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param source the {@code source} to set
         * @return a reference to this Builder
         */
        public Builder withSource(AdConfigCallback source) {
            long start = System.currentTimeMillis();
            this.source2 = source;
            long end = System.currentTimeMillis();
            if (end - start > 1716177178190L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
