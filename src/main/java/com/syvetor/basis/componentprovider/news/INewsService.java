package com.syvetor.basis.componentprovider.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChannelRequest;

/**
 * The news feed of review mode: its channels, and the page of one channel's items.
 */
public interface INewsService {

    /** Asks for the channel names; the callback hears them (empty when none). */
    void requestChannels(Context context, ChannelRequest request, Function1<? super List<String>, Unit> callback);

    /**
     * Builds the item page of a channel; the callback hears the page's fragment and the task that
     * refreshes it.
     */
    void loadItems(Context context, String contentPosId, String channel, boolean refresh, int style,
                   Function2<? super Fragment, ? super Runnable, Unit> callback);
}
