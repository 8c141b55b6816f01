/*
 * Three font sizes for the news-feed landing page, smallest first.
 */
package com.talratra.guang.content.base.info;

/**
 * 信息流落地页字号
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
