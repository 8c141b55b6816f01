package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.Collections;
import java.util.List;

import unnamed.NativeAdLoaderFactory;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.PangleInitializer;

/**
 * Registers the CSJ (Pangle) ad source with the ad SDK at start (androidx.startup, from the manifest), as
 * {@link com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer} does for Kuaishou: its
 * start-up adapter ({@link PangleInitializer}) and its loader factory ({@link NativeAdLoaderFactory}), under the name the
 * adapter reports, so that AdSourceManager/AdLoaderFactory find both by the source's name.
 */
public class CsjSourceInitializer implements Initializer<Boolean> {

    private AdSourceInfo newAdSourceInfo() {
        AdSourceInfo sourceInfo = new AdSourceInfo();
        sourceInfo.name = new PangleInitializer().getSourceName();
        sourceInfo.adapterClass = PangleInitializer.class;
        sourceInfo.loaderFactoryClass = NativeAdLoaderFactory.class;
        sourceInfo.code = AdVersion.CSJ.getTargetCode();
        sourceInfo.description = AdVersion.CSJ.getTargetName();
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
