/*
 * Counts each kind of report in its own AtomicInteger, in memory only, so the counts start at zero
 * with each instance. Every report also stamps one shared time of the last report.
 */
package com.syvetor.basis.componentprovider.stats;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The {@link IStatsService} the component manager hands out: counts the reports of this process
 * and keeps the time of the last one.
 */
public class StatsService implements IStatsService {

    private final AtomicInteger opens = new AtomicInteger();
    private final AtomicInteger launches = new AtomicInteger();
    private final AtomicInteger actives = new AtomicInteger();
    /**
     * All three report methods write this field, so it holds the time of whichever ran last, or 0
     * before any report.
     */
    private volatile long lastReportMillis;

    @Override
    public void openApp() {
        opens.incrementAndGet();
        lastReportMillis = System.currentTimeMillis();
    }

    @Override
    public void reportLaunch() {
        launches.incrementAndGet();
        lastReportMillis = System.currentTimeMillis();
    }

    @Override
    public void reportActive() {
        actives.incrementAndGet();
        lastReportMillis = System.currentTimeMillis();
    }

    public int getOpenCount() {
        return opens.get();
    }

    public int getLaunchCount() {
        return launches.get();
    }

    public int getActiveCount() {
        return actives.get();
    }

    public long getLastReportMillis() {
        return lastReportMillis;
    }
}
