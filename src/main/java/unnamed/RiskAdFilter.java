/*
 * Re-requests ad loads for cached ad loaders that a server-side list marks as risky. refreshAds
 * checks a shared loading flag and an amount threshold, then fetchAbnormalParams requests the risk
 * list and hands it to a callback. That callback indexes the entries by lowercased platform, runs
 * filterLoaders over four LoaderCache2 sources to collect matching loaders into one map, and
 * passes that map to startLoaders. startLoaders keeps only the loaders isLoaderEligible accepts
 * and starts a fresh AdLoadController for each one. The static loading flag is shared by all
 * callers and stays set until the amount check fails or the fetch callback finishes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异常广告筛选器
 */
public class RiskAdFilter {

    /**
     * Process-wide guard that keeps a second refreshAds call from starting while one is in
     * progress; it is read and then set in two separate steps, and cleared only on the exit paths
     * of refreshAds and its fetch callback.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Walks the loaders collected by filterLoaders and starts a new load for each one that passes
     * isLoaderEligible; a null or empty map does nothing, and null values are skipped.
     */
    private static void startLoaders(Context context, ArrayMap<String, AdLoader> map) {
        long _st = System.currentTimeMillis();
        if (map != null && !map.isEmpty()) {
            for (String key : map.keySet()) {
                AdLoader loader = map.get(key);
                if (loader != null && isLoaderEligible(loader)) {
                    startLoader(context, loader);
                }
            }
            long _et = System.currentTimeMillis();
            // Elapsed milliseconds are compared with this fixed limit and printed only when they
            // exceed it; the same check repeats before every return in this class.
            if ((_et - _st) > 1716177178357L) {
                System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long _et = System.currentTimeMillis();
            if ((_et - _st) > 1716177178357L) {
                System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true only when the loader has a controller and none of the blocking checks below
     * match; they run in order and the first match logs and returns false, so later lookups are
     * never made for an already-rejected loader.
     */
    private static boolean isLoaderEligible(AdLoader loader) {
        long _st = System.currentTimeMillis();
        if (loader != null && loader.getLoadController() != null) {
            AdLoadController c = loader.getLoadController();
            // Loaders whose controller reports the native flag, the 1024 flag or the 256 flag are
            // rejected before any cache lookup.
            if (c.isFlagNative()) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long _et = System.currentTimeMillis();
                if ((_et - _st) > 1716177178357L) {
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (c.isFlag1024Set()) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis();
                if ((_et - _st) > 1716177178357L) {
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (c.isFlag256Set()) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis();
                if ((_et - _st) > 1716177178357L) {
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // An ad already held by the default config for this ad position id means a new load is
            // not needed.
            if (LoaderCache2.getDefaultConfig().getAd(c.getAdPosId()) != null) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis();
                if ((_et - _st) > 1716177178357L) {
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // The default factory lookup counts only when the controller's config is absent or not
            // paused; a paused config skips this check, so a paused loader can still pass even if
            // the factory holds a loader for its status.
            if (!(c.getAdConfig() != null && c.getAdConfig().getIsPaused()) && LoaderCache2.getDefaultFactory().obtainLoader(c.getStatus(), true) != null) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis();
                if ((_et - _st) > 1716177178357L) {
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // The selector factory is keyed by cache key, position key and platform name together;
            // any hit there blocks the restart.
            if (LoaderCache2.getSelectorFactory().get(c.getCacheKey(), c.getPositionKey(), c.getPlatformName(), true) != null) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long _et = System.currentTimeMillis();
                if ((_et - _st) > 1716177178357L) {
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // Last check: a loader already stored under the same ad position type string also
            // blocks the restart.
            if (LoaderCache2.getStoreFactory().getCachedLoader(c.getAdPositionTypeString()) != null) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis();
                if ((_et - _st) > 1716177178357L) {
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long _et = System.currentTimeMillis();
            if ((_et - _st) > 1716177178357L) {
                System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // A null loader or a loader without a controller is never eligible.
        long _et2 = System.currentTimeMillis();
        if ((_et2 - _st) > 1716177178357L) {
            System.out.println(_et2 - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Entry point: triggers a risk refresh only when adAmount reaches the strategy threshold,
     * which defaults to 500 when no strategy is configured. For example, with no strategy an
     * amount of 300 returns early, while with a strategy threshold of 200 the same amount
     * continues to the fetch.
     */
    public static void refreshAds(Context ctx, double adAmount) {
        long _st = System.currentTimeMillis();
        // A refresh already in flight makes this call a no-op; the flag is not reset here because
        // the running refresh still owns it.
        if (loading.get()) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et2 = System.currentTimeMillis();
            if ((_et2 - _st) > 1716177178357L) {
                System.out.println(_et2 - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the threshold check so that both the early return below and the fetch
        // callback are responsible for clearing it.
        loading.set(true);
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        double min = 500;
        AdConfigHolder.AdStrategy s = AdConfigManager2.getInstance().getStrategy();
        if (s != null) {
            min = s.threshold;
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + min);
        }
        // Below the threshold nothing is fetched, so the flag has to be cleared here or every
        // later call would be ignored.
        if (adAmount < min) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + min);
            loading.set(false);
            long _et2 = System.currentTimeMillis();
            if ((_et2 - _st) > 1716177178357L) {
                System.out.println(_et2 - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The flag is cleared inside this callback rather than after fetchAbnormalParams returns,
        // so it stays set until a result or an error has been delivered.
        fetchAbnormalParams(result -> {
            long _st2 = System.currentTimeMillis();
            // A null list, which covers request errors and unparsable responses, or an empty list
            // skips filtering and only clears the flag.
            if (result != null && result.size() >= 1) {
                ArrayMap<String, AbnormalParamResp.AbnormalParam> m = indexByPlatform(result);
                if (AppBootstrap2.isDebugMode()) {
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(m));
                }
                // One map is shared across all four filter passes and keyed by cache key or unit
                // id, so a loader found in a later cache replaces an earlier one with the same
                // key.
                ArrayMap<String, AdLoader> drop = new ArrayMap<>();
                // The order default config, default factory, selector factory, store factory
                // decides which loader wins when keys collide.
                filterLoaders(LoaderCache2.getDefaultConfig().getAllSets(), m, drop, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(LoaderCache2.getDefaultFactory().getAllSets(), m, drop, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(LoaderCache2.getSelectorFactory().getAllSets(), m, drop, StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(LoaderCache2.getStoreFactory().getAllSets(), m, drop, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Loaders are already marked used by filterLoaders before eligibility is checked
                // here, so a loader rejected by isLoaderEligible stays marked.
                startLoaders(ctx, drop);
                loading.set(false);
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et3 = System.currentTimeMillis();
                if ((_et3 - _st2) > 1716177178357L) {
                    System.out.println(_et3 - _st2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.set(false);
            long _et2 = System.currentTimeMillis();
            if ((_et2 - _st2) > 1716177178357L) {
                System.out.println(_et2 - _st2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long _et = System.currentTimeMillis();
        if ((_et - _st) > 1716177178357L) {
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a lookup keyed by the lowercased platform name so that filterLoaders can match tags
     * case-insensitively; when two entries share a platform ignoring case, the later one in the
     * list overwrites the earlier.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> result) {
        long _st = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam p : result) {
            map.put(p.getPlatform().toLowerCase(), p);
        }

        long _et = System.currentTimeMillis();
        if ((_et - _st) > 1716177178357L) {
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Starts a new load for the loader's ad unit by wrapping the unit id in a Tag, building a
     * controller from the context and calling applyFlagsFull; a null context or loader does
     * nothing.
     */
    private static void startLoader(Context ctx, AdLoader loader) {
        long _st = System.currentTimeMillis();
        if (ctx != null && loader != null) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the ad unit id is carried over; the new controller is built from scratch and
            // not taken from the old loader.
            Tag tag = new Tag(loader.getAdUnitId());
            AdLoadController c = new AdLoadController(ctx, tag);
            c.applyFlagsFull();
            long _et = System.currentTimeMillis();
            if ((_et - _st) > 1716177178357L) {
                System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long _et2 = System.currentTimeMillis();
            if ((_et2 - _st) > 1716177178357L) {
                System.out.println(_et2 - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requests the risk platform list and always reports back through the callback: with the
     * parsed list on success, or with null when the response body is null, the parse yields null,
     * or the request fails.
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long _st = System.currentTimeMillis();
        String u = StringDecoder.decode(new byte[]{}, new byte[]{});
        int env = ModuleManager.getModule(SdkConfig2.class).getEnvironmentMode();
        // Environment mode 0 switches to the alternate base URL; every other mode keeps the
        // default one.
        if (env == 0) {
            u = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // A timestamp is appended to the base URL together with the two decoded parts before the
        // request is built.
        String url = DeviceInfoUtils.concatWithTimestamp(u, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Volley's DefaultRetryPolicy here means a 15000 ms timeout, up to 3 retries and a backoff
        // multiplier of 1, so the timeout does not grow between attempts.
        JsonApiRequest.newBuilder(AppBootstrap2.getApplication())
                .setUrl(url)
                .setSuccessListener(object -> {
                    long _st2 = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> list = null;
                    if (object != null) {
                        if (AppBootstrap2.isDebugMode()) {
                            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                        }
                        // The raw response is parsed with fastjson via its string form, and only
                        // the risk platforms field is kept.
                        AbnormalParamResp resp = JSON.parseObject(object.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            list = resp.getRiskPlatforms();
                        }
                    }

                    // A null callback is allowed; the response is then parsed but nothing is
                    // delivered.
                    if (callback != null) {
                        callback.onChanged(list);
                    }

                    long _et2 = System.currentTimeMillis();
                    if ((_et2 - _st2) > 1716177178357L) {
                        System.out.println(_et2 - _st2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long _st2 = System.currentTimeMillis();
                    // Errors are reported as null so that refreshAds can clear its loading flag on
                    // the same path as an empty result.
                    if (callback != null) {
                        callback.onChanged(null);
                    }

                    long _et2 = System.currentTimeMillis();
                    if ((_et2 - _st2) > 1716177178357L) {
                        System.out.println(_et2 - _st2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .setCallback(new com.android.volley.DefaultRetryPolicy(15_000, 3, 1f))
                .build3().execute();

        long _et = System.currentTimeMillis();
        if ((_et - _st) > 1716177178357L) {
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects loaders from the given sets that match a risk entry and adds them to result. A
     * loader is kept only if its platform tag is listed, its ad id and position type match the
     * entry or its wildcards, its max eCPM is above the entry's eCPM, and it is not a bid loader
     * unless the entry includes bidding; cacheType is used only in log lines.
     */
    private static void filterLoaders(
            Collection<? extends SortedSet<AdLoaderEntry>> sets,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> map,
            ArrayMap<String, AdLoader> result,
            String cacheType) {

        long _st = System.currentTimeMillis();
        if (sets != null && !sets.isEmpty()) {
            for (SortedSet<AdLoaderEntry> set : sets) {
                if (set == null) {
                    continue;
                }
                for (AdLoaderEntry e : set) {
                    if (e == null || e.loader == null) {
                        continue;
                    }
                    AdLoader loader = e.loader;
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
                    // Loaders without a tag fall back to a fixed decoded value, so they are
                    // matched under that name instead of causing a null lookup.
                    String p = loader.getTag() != null ? loader.getTag().getValue() : StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The lowercase conversion here mirrors indexByPlatform, so platform names
                    // match regardless of case.
                    if (!map.containsKey(p.toLowerCase())) {
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + p + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.keySet().toString());
                        continue;
                    }
                    AbnormalParamResp.AbnormalParam r = map.get(p.toLowerCase());
                    if (r == null) {
                        continue;
                    }
                    // The entry's ad id list matches when it contains either the fixed decoded
                    // marker or this loader's exact ad id.
                    if (!r.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !r.getAdIds().contains(loader.getAdId())) {
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                        continue;
                    }
                    // A position type of -99 in the entry matches every loader; otherwise the
                    // loader's own position type has to be listed.
                    if (!r.getAdPosTypes().contains(-99) && !r.getAdPosTypes().contains(loader.getAdPosType())) {
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                        continue;
                    }

                    // Only loaders whose max eCPM is strictly above the risk eCPM continue. For
                    // example, with a risk eCPM of 50, a loader at 80 is kept, while at 50 or 30
                    // it is skipped.
                    if (r.getEcpm() >= loader.getMaxEcpm()) {
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getMaxEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getEcpm());
                        continue;
                    }
                    // When the entry excludes bidding, a loader flagged as either a bid ad or a
                    // bid source is skipped.
                    if (!r.isIncludeBid() && (loader.isBidAd() || loader.isBidSource())) {
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // An empty or null cache key falls back to the ad unit id, so loaders without
                    // a cache key can still collide by unit id in result.
                    String k = TextUtils.isEmpty(loader.getCacheKey()) ? loader.getAdUnitId() : loader.getCacheKey();

                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + k);
                    // The loader is marked used as soon as it matches, before startLoaders checks
                    // eligibility, and the mark is applied to the cached instance itself.
                    loader.setUsed(true);
                    result.put(k, loader);
                }
            }

            long _et2 = System.currentTimeMillis();
            if ((_et2 - _st) > 1716177178357L) {
                System.out.println(_et2 - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A null or empty collection only logs the cache type and adds nothing to result.
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et2 = System.currentTimeMillis();
            if ((_et2 - _st) > 1716177178357L) {
                System.out.println(_et2 - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
