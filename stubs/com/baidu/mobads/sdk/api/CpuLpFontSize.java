// Stand-in for the Baidu content ("CPU") feed of the Baidu ad SDK (not served); no network. It serves the items of the
// catalogue file named by the system property "baidu.cpu.catalog" (see CPUCatalog).
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE
}
