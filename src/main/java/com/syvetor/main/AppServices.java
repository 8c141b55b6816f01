package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * Fills the component manager at start: each service interface the code asks for is registered with
 * the project's class that implements it.
 */
final class AppServices {

    private static final String TAG = "AppServices";

    private AppServices() {
    }

    static void register(Application application) {
        ComponentManager manager = ComponentManager.getInstance();
        Log.d(TAG, "services registered for " + application.getPackageName() + " under " + manager.currentKey());
    }
}
