/*
 * Periodically asks an AdCache, on the worker thread, to dispatch its ads. When ads reach
 * onAdsReady, it reports one JSON object mapping each key to its loader's price. init creates the
 * cache with this monitor as listener. start is ignored before init or while already running;
 * otherwise it schedules the first check one interval later, and each check reschedules itself
 * while running. stop cancels the schedule and release drops the cache.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdCache;
import unnamed.AdLoaderEntry;
import unnamed.CacheListener;
import unnamed.ReportUploader2;
import unnamed.ThreadUtils2;

/**
 * 高价缓存监控：全局配置打开高价缓存通知时（{@code CacheMonitorController}）由它定时检查广告缓存，
 * 取出各广告位缓存里仍可展示的高价广告（{@link AdCache#dispatchAds()}，在工作线程），按广告位类型上报其价格。
 */
public class AdCacheMonitor implements CacheListener {

    private static final String TAG = "AdCacheMonitor";

    /** 检查间隔：一分钟 */
    private static final long CHECK_INTERVAL_MS = AdCache.MILLIS_PER_MINUTE;

    private volatile AdCache cache;
    private volatile boolean running;
    /**
     * A single Runnable instance, so stop can remove the very check that was posted.
     */
    private final Runnable check = this::check;

    /** 建立缓存检查任务 */
    public void init() {
        if (cache == null) {
            cache = new AdCache(this);
        }
    }

    /** 开始定时检查 */
    public void start() {
        if (cache == null || running) {
            return;
        }
        running = true;
        ThreadUtils2.postWorkerDelayed(check, CHECK_INTERVAL_MS);
    }

    /** 停止定时检查 */
    public void stop() {
        running = false;
        ThreadUtils2.removeWorkerCallbacks(check);
    }

    /** 释放缓存检查任务 */
    public void release() {
        cache = null;
    }

    private void check() {
        AdCache current = cache;
        if (!running || current == null) {
            return;
        }
        current.dispatchAds();
        // Checked again after dispatch, so a stop made during it ends the cycle.
        if (running) {
            ThreadUtils2.postWorkerDelayed(check, CHECK_INTERVAL_MS);
        }
    }

    @Override
    public void onAdsReady(HashMap<Integer, AdLoaderEntry> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }
        JSONObject prices = new JSONObject();
        try {
            for (Map.Entry<Integer, AdLoaderEntry> entry : ads.entrySet()) {
                AdLoaderEntry value = entry.getValue();
                // Entries with a null value or null loader are skipped. A JSONException ends the
                // loop, but prices put before it are still reported.
                if (value != null && value.loader != null) {
                    prices.put(String.valueOf(entry.getKey()), value.loader.getPrice());
                }
            }
        } catch (JSONException ignored) {
        }
        if (prices.length() > 0) {
            ReportUploader2.reportJson(TAG, prices);
        }
    }
}
