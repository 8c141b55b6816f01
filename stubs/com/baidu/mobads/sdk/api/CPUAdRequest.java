// Stand-in for the Baidu content ("CPU") feed of the Baidu ad SDK (not served); no network. It serves the items of the
// catalogue file named by the system property "baidu.cpu.catalog" (see CPUCatalog).
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    private final Builder b;

    private CPUAdRequest(Builder b) {
        this.b = b;
    }

    public String getCustomUserId() {
        return b.customUserId;
    }

    public String getSubChannelId() {
        return b.subChannelId;
    }

    public static class Builder {
        private String customUserId;
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private String city;
        private int listScene;
        private String subChannelId;

        public Builder setCustomUserId(String v) {
            customUserId = v;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize v) {
            lpFontSize = v;
            return this;
        }

        public Builder setLpDarkMode(boolean v) {
            lpDarkMode = v;
            return this;
        }

        public Builder setCityIfLocalChannel(String v) {
            city = v;
            return this;
        }

        public Builder setListScene(int v) {
            listScene = v;
            return this;
        }

        public Builder setSubChannelId(String v) {
            subChannelId = v;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
