/*
 * Kinds of content; INFO_BAIDU marks the Baidu news-feed content.
 */
package com.talratra.guang.content.base;

/**
 * 内容类型
 */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
