package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory8;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.AdSdkInitializer;

/**
 * Registers the Baidu ad source with the ad SDK at start (androidx.startup, from the manifest), as
 * {@link com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer} does for Kuaishou: its
 * start-up adapter ({@link AdSdkInitializer}) and its loader factory ({@link AdLoaderFactory8}), under the name the
 * adapter reports, so that AdSourceManager/AdLoaderFactory find both by the source's name.
 */
public class BaiduSourceInitializer implements Initializer<Boolean> {

    private AdSourceInfo newAdSourceInfo() {
        AdSourceInfo sourceInfo = new AdSourceInfo();
        sourceInfo.name = new AdSdkInitializer().getSourceName();
        sourceInfo.adapterClass = AdSdkInitializer.class;
        sourceInfo.loaderFactoryClass = AdLoaderFactory8.class;
        sourceInfo.code = AdVersion.BAIDU.getTargetCode();
        sourceInfo.description = AdVersion.BAIDU.getTargetName();
        return sourceInfo;
    }

    @Override
    @NonNull
    public Boolean create(@NonNull Context context) {
        return registerSource(context);
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        return true;
    }
}
