package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅视频的展示方式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
