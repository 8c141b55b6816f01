package com.syvetor.basis.componentprovider.module;

import android.app.Application;

import unnamed.RouteConfig;

/**
 * A module the start-up runs in steps: attach (before and after the privacy consent), init, launch.
 */
public interface IModuleService {

    /** First step; {@code beforeConsent} is true while the user has not agreed to the privacy terms yet. */
    void attach(Application application, boolean beforeConsent);

    void init(Application application, RouteConfig routeConfig);

    void launch(Application application, RouteConfig routeConfig);

    /** Runs after every module launched. */
    default void afterLaunch(Application application) {
    }

    /** Points the module's requests at another API host (debug builds). */
    default void setApiDomain(String domain) {
    }
}
