/*
 * Adds three public, mutable string fields to RemoteViews with no checks. The constructor hands
 * the package name and layout id straight to RemoteViews, and subclasses supply loadDrama.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback;

/**
 * 常驻通知栏的视图：展示一部剧（标题、副标题、剧 id），由 loadDrama 取数并填充。
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String title;
    public String subTitle;
    public String dramaId;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** 取一部剧填进通知，callback 收到是否成功。 */
    public abstract void loadDrama(ResultCallback<Boolean> callback);
}
