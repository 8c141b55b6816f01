// Stand-in for the CSJ/Pangle ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.bytedance.sdk.openadsdk;

/**
 * Options such as texture view, title bar theme, notifications, direct-download network types and
 * multi-process support are only stored. Nothing in this stub reads them, while the real SDK
 * applies them to its players, pages and downloads.
 */
public class TTAdConfig {

    private String appId;
    private String appName;
    private boolean useTextureView;
    private int titleBarTheme;
    private boolean allowShowNotify;
    private boolean debug;
    private int[] directDownloadNetworkType;
    private boolean supportMultiProcess;
    private String data;
    private TTCustomController customController;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getData() {
        return data;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    void merge(TTAdConfig other) {
        if (other.appId != null) appId = other.appId;
        if (other.appName != null) appName = other.appName;
        if (other.data != null) data = other.data;
        if (other.customController != null) customController = other.customController;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder useTextureView(boolean use) {
            config.useTextureView = use;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
