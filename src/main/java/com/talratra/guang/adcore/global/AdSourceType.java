/*
 * Names the ad kinds, with OTHER and ERROR as two extra values.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告类型（信息流、插屏、激励视频、开屏、全屏视频、横幅、通知）
 */
public enum AdSourceType {
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    SPLASH,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION,
    OTHER,
    ERROR
}
