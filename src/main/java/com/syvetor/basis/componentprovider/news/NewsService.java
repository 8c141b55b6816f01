package com.syvetor.basis.componentprovider.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChannelRequest;
import unnamed.ContentLoader;
import unnamed.InfoContentProvider;
import unnamed.TextConfig;

/**
 * The {@link INewsService} the component manager hands out: the Baidu content (CPU) news of review mode.
 * A content position's channels and its item pages come from the content config the content server
 * gives for the position; each item page is the Baidu content loader's page of one channel.
 */
public class NewsService implements INewsService {

    @Override
    public void requestChannels(Context context, ChannelRequest request, Function1<? super List<String>, Unit> callback) {
        new ContentNetworkController(context).getContentConfig(request == null ? null : request.type)
                .setListener(config -> callback.invoke(channelsOf(config)))
                .setErrorListener(error -> callback.invoke(Collections.<String>emptyList()))
                .send();
    }

    @Override
    public void loadItems(Context context, String contentPosId, String channel, boolean refresh, int style,
                          Function2<? super Fragment, ? super Runnable, Unit> callback) {
        new ContentNetworkController(context).getContentConfig(contentPosId)
                .setListener(config -> {
                    TextConfig params = TextConfig.newBuilder(contentPosId).build();
                    Fragment page = new ContentLoader(context, params, config).createFragment(channel);
                    Runnable refreshPage = () -> ((InfoContentProvider) page).requestData();
                    callback.invoke(page, refreshPage);
                })
                .send();
    }

    /** The config's channels; without any, its default channel (as the Baidu module does). */
    private static List<String> channelsOf(ContentConfig config) {
        if (config == null) {
            return Collections.emptyList();
        }
        if (config.channelIds != null && !config.channelIds.isEmpty()) {
            return config.channelIds;
        }
        return Collections.singletonList(String.valueOf(config.getChannelId()));
    }
}
