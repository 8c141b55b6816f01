package com.syvetor.basis.componentprovider.stats;

/**
 * Counts the app's opens, launches and active days as the start-up reports them.
 */
public interface IStatsService {

    void openApp();

    void reportLaunch();

    void reportActive();
}
