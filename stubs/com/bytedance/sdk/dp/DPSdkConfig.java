// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): start-up settings.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public final boolean debug;

    private DPSdkConfig(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(debug);
        }
    }
}
