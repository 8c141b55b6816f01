package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory4;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.GdtAdapter;

/**
 * Registers the GDT (Tencent) ad source with the ad SDK at start (androidx.startup, from the manifest), as
 * {@link com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer} does for Kuaishou: its
 * start-up adapter ({@link GdtAdapter}) and its loader factory ({@link AdLoaderFactory4}), under the name the
 * adapter reports, so that AdSourceManager/AdLoaderFactory find both by the source's name.
 */
public class GdtSourceInitializer implements Initializer<Boolean> {

    private AdSourceInfo newAdSourceInfo() {
        AdSourceInfo sourceInfo = new AdSourceInfo();
        sourceInfo.name = new GdtAdapter().getSourceName();
        sourceInfo.adapterClass = GdtAdapter.class;
        sourceInfo.loaderFactoryClass = AdLoaderFactory4.class;
        sourceInfo.code = AdVersion.GDT.getTargetCode();
        sourceInfo.description = AdVersion.GDT.getTargetName();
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
