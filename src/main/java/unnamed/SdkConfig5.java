/*
 * Holds an enabled flag and an ApiRequest5 callback, created through Builder. Builder collects the
 * two values; build makes a fresh SdkConfig5 and writes them in through the static setters. Those
 * setters assign to the given instance's private fields and return the value they stored. Because
 * the static setters are public, any caller can still change a built config's fields. Reads go
 * through isEnabled and getCallback.
 */
package unnamed;

public final class SdkConfig5 {
    /**
     * False unless setEnabled(true) was called on the builder before build.
     */
    private boolean enabled;
    /**
     * Null unless a callback was given to the builder.
     */
    private ApiRequest5 callback;

    /**
     * Private, so instances come only from Builder.build.
     */
    private SdkConfig5() {}

    public static Builder builder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184046L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * Returns the stored value rather than the config, so calls cannot be chained; a null config
     * throws NullPointerException.
     */
    public static boolean setEnabled(SdkConfig5 config, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        config.enabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184046L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return enabled;
    }

    /**
     * Returns the callback just stored, which may be null; a null config throws
     * NullPointerException.
     */
    public static ApiRequest5 setCallback(SdkConfig5 config, ApiRequest5 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        config.callback = callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184046L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean temp = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184046L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return temp;
    }

    public ApiRequest5 getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiRequest5 obj = this.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177184046L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return obj;
    }

    /**
     * Mutable. Each build call makes a new SdkConfig5 from the current values, so one builder can
     * produce several configs, and later setter calls leave configs already built unchanged.
     */
    public static class Builder {
        private boolean enabled;
        private ApiRequest5 callback;

        private Builder() {}

        /**
         * Returns this for chaining, as in builder().setEnabled(true).setCallback(r).build().
         */
        public Builder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177184046L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Accepts null, which leaves the built config without a callback.
         */
        public Builder setCallback(ApiRequest5 apiRequest5) {
            long currentTimeMillis = System.currentTimeMillis();
            this.callback = apiRequest5;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177184046L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public SdkConfig5 build() {
            long currentTimeMillis = System.currentTimeMillis();
            SdkConfig5 sdk = new SdkConfig5();
            // The two writes touch independent fields, so their order does not matter.
            SdkConfig5.setCallback(sdk, callback);
            SdkConfig5.setEnabled(sdk, enabled);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177184046L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return sdk;
        }
    }
}
