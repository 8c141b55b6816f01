/*
 * Holds the settings for one piece of text: a fixed cache key, plus a style, listener, cache flag,
 * text, line count, timeout, size, bold flag and font family that can change. New instances come
 * only from the nested Builder. newBuilder(cacheKey) or toBuilder() returns a Builder, its chained
 * setters fill fields that start from defaults, and build() creates a TextConfig through the
 * private constructor and pushes each value in through the static setters. The static accessors
 * that take a TextConfig argument let the Builder read and write private fields in both
 * directions. Each public method wraps its work in the same wall-clock timing block.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

public final class TextConfig {

    /**
     * Writes the timeout straight into the given instance and returns the same value, which
     * build() ignores. A null config throws NullPointerException on the assignment.
     */
    public static int setTimeout(TextConfig config, int value) {
        long startTime = System.currentTimeMillis();
        config.timeout = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // Prints the elapsed time plus the decoder's output only when the gap exceeds the
        // constant. For clock reads of 1000 and 1003, elapsed is 3 and the branch is skipped. A
        // negative gap, from the wall clock stepping back, is also skipped. The same block recurs
        // in each public method below.
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference as given, null included, and returns it. build() uses this to move the
     * Builder's text into the new instance.
     */
    public static String setText(TextConfig config, String value) {
        long startTime = System.currentTimeMillis();
        config.text = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }

    /**
     * Reads another instance's private field. This is how the Builder's copy constructor pulls the
     * font family out of an existing config. The result is null for built configs whose Builder
     * never set a font.
     */
    public static String getFontFamily(TextConfig config) {
        long startTime = System.currentTimeMillis();
        String result = config.fontFamily;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored line count unchanged. For a built config this is 10 unless the Builder's
     * setLineCount replaced it.
     */
    public static int getLineCount(TextConfig config) {
        long startTime = System.currentTimeMillis();
        int result = config.lineCount;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * A one-argument overload, and the one the copy constructor resolves to. The no-argument
     * getCallback further down reads the current instance instead.
     */
    public static AdEventListener getCallback(TextConfig config) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = config.callback;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the bold flag as build() wrote it through setBold. It is false when the Builder
     * never changed it.
     */
    public boolean isBold() {
        long startTime = System.currentTimeMillis();
        boolean result = this.bold;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Entry point for fresh configs. The Builder starts from its field defaults and this key,
     * which cannot change later because both Builder and TextConfig keep it in a final field.
     */
    public static Builder newBuilder(String cacheKey) {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder(cacheKey);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Static read of the size. It is InfoTextSize.NORMAL for built configs unless the Builder set
     * another value, or null if null was passed.
     */
    public static InfoTextSize getTextSize(TextConfig config) {
        long startTime = System.currentTimeMillis();
        InfoTextSize result = config.textSize;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }
    /**
     * False unless setCacheable(true) ran on the Builder before build(), or the static
     * setCacheable changed it later. The Builder field starts at Java's default false.
     */
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        boolean result = this.cacheable;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the font family on an existing instance and returns the value passed in. Nothing
     * checks it, so null is accepted.
     */
    public static String setFontFamily(TextConfig config, String value) {
        long startTime = System.currentTimeMillis();
        config.fontFamily = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }

    /**
     * Reads this instance's listener. It may be null, because neither the Builder nor either
     * setter requires one.
     */
    public AdEventListener getCallback() {
        long startTime = System.currentTimeMillis();
        AdEventListener result = this.callback;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Seeds a new Builder from this instance via the copy constructor. A caller can then change a
     * few values and build a separate TextConfig while this one is untouched. Style and listener
     * references are shared, not duplicated.
     */
    public Builder toBuilder() {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder(this);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the timeout as stored. It is 10000 for built configs unless the Builder's setTimeout
     * replaced it.
     */
    public int getTimeout() {
        long startTime = System.currentTimeMillis();
        int result = this.timeout;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Static write used by build(). It swaps the listener on any instance and returns the new one.
     */
    public static AdEventListener setCallback(TextConfig config, AdEventListener value) {
        long startTime = System.currentTimeMillis();
        config.callback = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }

    /**
     * Static counterpart of isCacheable(). The Builder's copy constructor calls it to carry the
     * flag over.
     */
    public static boolean isCacheable(TextConfig config) {
        long startTime = System.currentTimeMillis();
        boolean result = config.cacheable;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the text reference as stored. It is the decoder's default unless the Builder or the
     * static setText replaced it.
     */
    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = this.text;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Static read that the copy constructor uses to carry the timeout into a new Builder.
     */
    public static int getTimeout(TextConfig config) {
        long startTime = System.currentTimeMillis();
        int result = config.timeout;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Only the key is set here because the field is final. The other fields hold Java defaults
     * (null, 0, false) until build() assigns them right after construction.
     */
    private TextConfig(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Instance read of the size. It matches the static getTextSize for the same object.
     */
    public InfoTextSize getTextSize() {
        long startTime = System.currentTimeMillis();
        InfoTextSize result = this.textSize;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the line count without a range check, so zero or negative values pass through and are
     * returned as given.
     */
    public static int setLineCount(TextConfig config, int value) {
        long startTime = System.currentTimeMillis();
        config.lineCount = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }

    /**
     * The only instance setter, so the listener can be replaced on a built config without the
     * Builder. Other settings change only through the static setters.
     */
    public void setCallback(AdEventListener callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
    }

    /**
     * Static read of the final key, used first by the copy constructor so a rebuilt config keeps
     * the same key.
     */
    public static String getCacheKey(TextConfig config) {
        long startTime = System.currentTimeMillis();
        String result = config.cacheKey;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the style reference. It is null unless the Builder's setStyle or the static setStyle
     * supplied one.
     */
    public TextStyle getStyle() {
        long startTime = System.currentTimeMillis();
        TextStyle result = this.style;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * One-argument overload selected by the copy constructor. Both style getters read the same
     * field.
     */
    public static TextStyle getStyle(TextConfig config) {
        long startTime = System.currentTimeMillis();
        TextStyle result = config.style;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * The key never changes after construction, so repeated calls on one instance return the same
     * reference.
     */
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String result = this.cacheKey;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Static read that lets the copy constructor take over the current text.
     */
    public static String getText(TextConfig config) {
        long startTime = System.currentTimeMillis();
        String result = config.text;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Static write used by build(). A null value is stored as null, replacing the NORMAL default.
     */
    public static InfoTextSize setTextSize(TextConfig config, InfoTextSize value) {
        long startTime = System.currentTimeMillis();
        config.textSize = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }

    /**
     * Static write of the bold flag, called from build() with the Builder's value.
     */
    public static boolean setBold(TextConfig config, boolean value) {
        long startTime = System.currentTimeMillis();
        config.bold = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }

    /**
     * Instance read of the font family, possibly null.
     */
    public String getFontFamily() {
        long startTime = System.currentTimeMillis();
        String result = this.fontFamily;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Instance read of the line count. It equals whatever the last static setLineCount call
     * stored.
     */
    public int getLineCount() {
        long startTime = System.currentTimeMillis();
        int result = this.lineCount;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return result;
    }

    /**
     * Static write used by build(). It can also flip caching on an existing instance.
     */
    public static boolean setCacheable(TextConfig config, boolean value) {
        long startTime = System.currentTimeMillis();
        config.cacheable = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }

    /**
     * Static write used by build(). It stores the style reference as given, without copying it.
     */
    public static TextStyle setStyle(TextConfig config, TextStyle value) {
        long startTime = System.currentTimeMillis();
        config.style = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177184049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
        }
        return value;
    }


    /**
     * Collects values in its own fields, and each setter returns this so calls chain. build()
     * copies those values into a new TextConfig. One Builder can be built more than once, giving
     * distinct instances that share the same style and listener references.
     */
    public static class Builder {
        /**
         * Replaces the default 10000 without validation.
         */
        public Builder setTimeout(int value) {
            long startTime = System.currentTimeMillis();
            this.timeout = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the NORMAL default. Passing null leaves the built config with a null size.
         */
        public Builder setTextSize(InfoTextSize value) {
            long startTime = System.currentTimeMillis();
            this.textSize = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the listener that build() hands to the new config through the static setCallback.
         */
        public Builder setCallback(AdEventListener value) {
            long startTime = System.currentTimeMillis();
            this.callback = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the default of 10. Zero or negative values are kept as given.
         */
        public Builder setLineCount(int value) {
            long startTime = System.currentTimeMillis();
            this.lineCount = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        /**
         * Reached only through newBuilder. Every field except the key keeps its declared default.
         */
        private Builder(String cacheKey) {
            this.cacheKey = cacheKey;
        }

        /**
         * The key goes through the constructor because that field is final. Each remaining value
         * is then written by a static setter whose return value is discarded. The Builder itself
         * is not changed, so later setter calls do not affect configs already built.
         */
        public TextConfig build() {
            long startTime = System.currentTimeMillis();
            TextConfig result = new TextConfig(this.cacheKey);
            TextConfig.setStyle(result, this.style);
            TextConfig.setCacheable(result, this.cacheable);
            TextConfig.setText(result, this.text);
            TextConfig.setLineCount(result, this.lineCount);
            TextConfig.setTimeout(result, this.timeout);
            TextConfig.setTextSize(result, this.textSize);
            TextConfig.setBold(result, this.bold);
            TextConfig.setCallback(result, this.callback);
            TextConfig.setFontFamily(result, this.fontFamily);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return result;
        }

        /**
         * Sets the flag that build() passes to the static setBold.
         */
        public Builder setBold(boolean value) {
            long startTime = System.currentTimeMillis();
            this.bold = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the text reference, replacing the decoder-produced default.
         */
        public Builder setText(String value) {
            long startTime = System.currentTimeMillis();
            this.text = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        @Deprecated
        public Builder legacyOption(int value) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the font family. It stays null in the built config if this is never called.
         */
        public Builder setFontFamily(String value) {
            long startTime = System.currentTimeMillis();
            this.fontFamily = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        /**
         * Needed to make built configs report true from isCacheable, since the field starts false.
         */
        public Builder setCacheable(boolean value) {
            long startTime = System.currentTimeMillis();
            this.cacheable = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        /**
         * Field initializers run before this body, so the defaults are assigned first and then
         * overwritten by values read from config. The unqualified calls resolve to TextConfig's
         * one-argument static getters, because the Builder has no methods with those names. A null
         * config throws NullPointerException at the first getter.
         */
        public Builder(TextConfig config) {
            this.cacheKey = getCacheKey(config);
            this.style = getStyle(config);
            this.callback = getCallback(config);
            this.cacheable = isCacheable(config);
            this.text = getText(config);
            this.lineCount = getLineCount(config);
            this.timeout = getTimeout(config);
            this.textSize = getTextSize(config);
            this.fontFamily = getFontFamily(config);
        }

        /**
         * Stores the style reference that build() passes on unchanged.
         */
        public Builder setStyle(TextStyle value){
            long startTime = System.currentTimeMillis();
            this.style = value;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716177184049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
            }
            return this;
        }

        // 默认值配置
        private String fontFamily;
        /**
         * False unless setBold(true) is called.
         */
        private boolean bold = false;
        /**
         * Line count used when setLineCount is never called.
         */
        private int lineCount = 10;
        /**
         * Timeout used when setTimeout is never called.
         */
        private int timeout = 10000;
        /**
         * Default text comes from the decoder when a Builder is created, so each new Builder calls
         * it once, even when the copy constructor then overwrites it.
         */
        private String text = StringDecoder.decode(new byte[]{} , new byte[]{});
        /**
         * Default size used when setTextSize is never called.
         */
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        /**
         * Null unless setCallback supplies a listener.
         */
        private AdEventListener callback;
        /**
         * Null unless setStyle supplies a style.
         */
        private TextStyle style;
        /**
         * Fixed at Builder creation and passed to the TextConfig constructor by build().
         */
        private final String cacheKey;
        /**
         * Java default false until setCacheable changes it.
         */
        private boolean cacheable;
    }

    /**
     * Replaceable after construction through either setCallback.
     */
    private AdEventListener callback;
    private boolean bold;
    private int lineCount;
    /**
     * The only final field, assigned once by the private constructor.
     */
    private final String cacheKey;
    private String fontFamily;
    private String text;
    /**
     * Set from the Builder, whose default is InfoTextSize.NORMAL.
     */
    private InfoTextSize textSize;
    private boolean cacheable;
    private TextStyle style;
    /**
     * Written by build() from the Builder, which defaults it to 10000.
     */
    private int timeout;
}
