package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅图片的样式（圆角、圆形等），取值见 BannerImageRender 的 STYLE_* 常量
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
