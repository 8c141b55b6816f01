package com.talratra.guang.adsource.gdtsource.apk;

/**
 * What the GDT app dialog did with an app an ad had downloaded: nothing to show, asked to install it, asked to open it.
 */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        NO_APP,
        INSTALL,
        OPEN
    }
}
