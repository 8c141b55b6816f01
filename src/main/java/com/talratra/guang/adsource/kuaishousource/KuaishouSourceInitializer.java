/*
 * Registers one ad source with AdSourceManager as an androidx.startup Initializer. The startup
 * library calls create, which passes the work to registerSource; registerSource builds an
 * AdSourceInfo through newAdSourceInfo, hands it to the manager and reports true. dependencies
 * returns an empty list, so no other Initializer has to run before this one.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory5;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.KsAdapter;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer<Boolean> {

    /**
     * Builds a new AdSourceInfo on each call. It fills in the name, the adapter class KsAdapter,
     * the loader factory class AdLoaderFactory5, the numeric code 30002 and a description, and
     * keeps no reference to the object once returned.
     */
    private AdSourceInfo newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        AdSourceInfo sourceInfo = new AdSourceInfo();
        sourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        sourceInfo.adapterClass = KsAdapter.class;
        sourceInfo.loaderFactoryClass = AdLoaderFactory5.class;
        sourceInfo.code = 30002;
        sourceInfo.description = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178113L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return sourceInfo;
    }

    @Override
    @NonNull
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        // The Boolean handed back to the startup library is whatever registerSource returns.
        Boolean registered = this.registerSource(context);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178113L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return registered;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        // An empty list declares no dependencies, so the startup library places no ordering
        // constraint on this initializer.
        List dependencyList = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178113L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return (List)dependencyList;
    }

    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        // Each call registers a freshly built AdSourceInfo, so calling registerSource twice gives
        // the manager two separate objects. How duplicates are treated is up to AdSourceManager.
        AdSourceManager.registerSourceInfo(this.newAdSourceInfo());
        // The result is fixed to true. A failure inside registerSourceInfo can only surface as an
        // exception, never as a false return.
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178113L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return result;
    }
}
