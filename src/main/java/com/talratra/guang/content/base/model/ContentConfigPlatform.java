/*
 * Content platforms; each constant's platform string equals its enum name, for example "KS_VIDEO",
 * for matching config text.
 */
package com.talratra.guang.content.base.model;

/**
 * 内容配置里的平台，platform 与 {@link ContentConfig#platform} 比较
 */
public enum ContentConfigPlatform {
    BAIDU,
    CSJ_INFO,
    CSJ_NOVEL,
    CSJ_VIDEO,
    KS_VIDEO,
    KS_SHOP,
    XIAOMAN;

    public final String platform = name();

    public String getPlatform() {
        return platform;
    }
}
