/*
 * A plain data holder; @Keep stops code shrinking from removing or renaming it.
 */
package com.syvetor.drama.web;

import androidx.annotation.Keep;

/** 网页声明的一块区域（dp）：x、y 为左上角，w、h 为宽高。 */
@Keep
public class DisableTouchAreaBean {
    public float x;
    public float y;
    public float w;
    public float h;
}
