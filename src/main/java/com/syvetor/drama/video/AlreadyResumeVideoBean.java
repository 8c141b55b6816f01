/*
 * A plain holder that pairs an exam key with a long order. @Keep stops code shrinking from
 * removing or renaming it, and the no-argument constructor leaves the key null and the order 0.
 */
package com.syvetor.drama.video;

import androidx.annotation.Keep;

/** 已恢复过进度的视频：题目 key 与它在服务端的顺序号。 */
@Keep
public class AlreadyResumeVideoBean {
    private String examKey;
    private long order;

    public AlreadyResumeVideoBean() {
    }

    public AlreadyResumeVideoBean(String examKey, long order) {
        this.examKey = examKey;
        this.order = order;
    }

    public String getExamKey() {
        return examKey;
    }

    public void setExamKey(String examKey) {
        this.examKey = examKey;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }
}
