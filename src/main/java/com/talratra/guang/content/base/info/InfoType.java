/*
 * Kinds of news-feed entry: text, image, video or ad, else UNKNOWN.
 */
package com.talratra.guang.content.base.info;

/**
 * 信息流条目的类型
 */
public enum InfoType {
    UNKNOWN,
    INFO,
    IMAGE,
    VIDEO,
    Ad
}
