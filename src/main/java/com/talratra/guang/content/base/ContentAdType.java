/*
 * Kinds of ad in a content page; UNKNOWN is its only constant.
 */
package com.talratra.guang.content.base;

/**
 * 内容页里的广告类型
 */
public enum ContentAdType {
    UNKNOWN
}
