/*
 * Immutable log settings built through a Builder. The private constructor copies the fields once,
 * so later changes to the builder do not affect configs it has already built.
 */
package unnamed;

/**
 * How the app's log lines look: thread shown or not, how many stack lines, the lowest level, the tag.
 */
public final class LogConfig {

    public final boolean showThread;
    public final int methodCount;
    /**
     * LogAdapter skips any line whose priority is below this value, so VERBOSE lets every line
     * through.
     */
    public final int level;
    /**
     * LogAdapter uses this tag when a caller passes a null or empty tag.
     */
    public final String tag;

    private LogConfig(Builder builder) {
        this.showThread = builder.showThread;
        this.methodCount = builder.methodCount;
        this.level = builder.level;
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The defaults are: thread name shown, two stack lines, VERBOSE as the lowest level, and
         * an empty tag.
         */
        private boolean showThread = true;
        private int methodCount = 2;
        private int level = android.util.Log.VERBOSE;
        private String tag = "";

        public Builder setShowThread(boolean showThread) {
            this.showThread = showThread;
            return this;
        }

        public Builder setMethodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
