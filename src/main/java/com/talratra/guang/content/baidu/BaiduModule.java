/*
 * Plugs a content source into the content framework: it gives a name and the code 3001,
 * initializes the underlying component and creates ContentLoader objects around a context, a
 * TextConfig and a ContentConfig. nativeInit registers an ActivityLifecycleTracker only on its
 * first call per instance, then loads a component wrapper and reports whether that component is
 * ready. loadInfo depends on initialization, checked through checkInit, and passes a new loader
 * and a list of channel ids to the TextStyle found in the params.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleTracker;
import unnamed.AbstractInitializer;
import unnamed.ComponentLoader2;
import unnamed.ContentLoader;
import unnamed.ContentLoaderFactory;
import unnamed.FragmentProvider;
import unnamed.SdkConfig5;
import unnamed.StringDecoder;
import unnamed.TextConfig;
import unnamed.TextStyle;
import unnamed.WrapperFactory;

public final class BaiduModule extends AbstractInitializer implements ContentLoaderFactory {
    public static final String SOURCE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cleared by the first nativeInit, so repeated initialization of the same instance does not
     * register a second lifecycle tracker.
     */
    private boolean needCallbackRegister = true;

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184080L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return name;
    }

    /**
     * Builds a new ContentLoader on each call. Unlike loadInfo, it does not check initialization.
     */
    @Override
    public FragmentProvider createLoader(Context context, TextConfig params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        ContentLoader loader = new ContentLoader(context, params, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184080L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return loader;
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184080L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        // Fixed numeric code for this source.
        return 3001;
    }

    /**
     * Returns without notifying the caller in two cases: checkInit reports false, or params
     * carries no TextStyle. Only when both checks pass does the style receive a loader.
     */
    @Override
    public void loadInfo(Context context, TextConfig params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        if (!this.checkInit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184080L) {
                logBuilder.append(elapsed);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(logBuilder.toString());
                logBuilder.setLength(0);
            }

        } else {
            TextStyle style = params.getStyle();
            if (style == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177184080L) {
                    logBuilder.append(elapsed);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(logBuilder.toString());
                    logBuilder.setLength(0);
                }

            } else {
                // A null channel list is replaced by a one-element list holding "1090". A non-null
                // but empty list is passed on unchanged.
                List channelIds = config.channelIds;
                if (channelIds == null) {
                    // Fall back to the default channel
                    channelIds = new ArrayList();
                    ((List) channelIds).add(String.valueOf(1090));
                }

                // A separate loader from any made by createLoader. The style receives it together
                // with the channel ids in a single call.
                FragmentProvider loader = new ContentLoader(context, params, config);
                style.onLoaded(loader, (List) channelIds);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177184080L) {
                    logBuilder.append(elapsed);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(logBuilder.toString());
                    logBuilder.setLength(0);
                }

            }
        }
    }

    @Override
    public boolean nativeInit(Application application, SdkConfig5 sdkConfig) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        if (this.needCallbackRegister) {
            this.needCallbackRegister = false;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }

        // The wrapper gets a minimum version of 30000 and a channel before load runs. The result
        // depends only on isReady after load, so a component that loads but is not ready makes
        // nativeInit return false.
        ComponentLoader2 componentLoader = WrapperFactory.createWrapper(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(30000)
                .setChannel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        componentLoader.load(application);
        boolean ready = componentLoader.isReady();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184080L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return ready;
    }
}
