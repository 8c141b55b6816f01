/*
 * Loads the strategy config for an ad position, either from an enabled preset strategy or from the
 * server through AdConfigFetcher, and hands it to the callback carried in the Config request.
 * loadPositionConfig is the entry point. A success goes through requestConfig, which may swap in a
 * cached local strategy, and then through deliverConfig, which rejects empty configs, fills in the
 * IP and copies parent fields onto every item before calling back. A failed request goes through
 * handleLoadError, which tries the cache and then the preset strategy, and maps the Volley error
 * to a code and message. Three more fetch methods parse their JSON responses with fastjson. A
 * single lazily built instance is shared.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告位配置管理：加载广告位策略配置，并在请求失败时回退到本地配置
 */
public class PositionConfigManager {
    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep a shorter-lived context alive.
     */
    private final Context appContext;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PositionConfigManager instance;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Network client behind every request in this class: position config, base config, high-ECPM
     * config and default preload config.
     */
    private final AdConfigFetcher configClient;
    private final BottomAdPoolLoader configStore;

    private PositionConfigManager(Context ctx) {
        this.appContext = ctx.getApplicationContext();
        this.configClient = new AdConfigFetcher(appContext);
        this.configStore = new BottomAdPoolLoader();
    }

    /**
     * Only the context passed on the first call is used; later contexts are ignored once the
     * instance exists.
     */
    public static PositionConfigManager getInstance(Context ctx) {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PositionConfigManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if (instance == null) {
                    instance = new PositionConfigManager(ctx);
                }
            }
        }
        // This elapsed-time check recurs throughout the class: it prints only when the measured
        // milliseconds exceed the fixed threshold, and it never changes the result.
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 处理服务器返回的广告位配置
     *
     * @param config    加载参数
     * @param reqConfig 服务器返回的配置
     */
    private void requestConfig(Config config, PositionConfigBean reqConfig) {
        long t0 = System.currentTimeMillis();
        // Registers the request URL with AdPositionCache whether or not the server returned a
        // config.
        AdPositionCache.addPositionId(config.getUrl());
        PositionConfigBean localStrategy = null;
        if (reqConfig != null) {
            // Marks the config as coming from the server; handleLoadError sets this flag to true
            // on its fallback configs.
            reqConfig.setLocalCacheConfig(false);
            // When the server asks for the previous strategy, the config cached for this URL
            // replaces the server's config. On a cache miss, reqConfig itself is still delivered.
            if (reqConfig.isUsePreStg()) {
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getUrl());
                localStrategy = AdPositionCache.getPositionConfigFromCache(config.getUrl());
                if (localStrategy != null) {
                    if (AppBootstrap2.isDebugMode()) {
                        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localStrategy));
                    }
                    // The reason is set on the parent config so that fillItemFields later copies
                    // it onto every item.
                    localStrategy.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The third argument picks the cached strategy when one was found, otherwise the server
        // config. If that is null, deliverConfig reports onConfigFailed(-1).
        deliverConfig(config,
                new AdConfigCallback() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean loadedConfig) {
                        long t0 = System.currentTimeMillis();
                        if (loadedConfig != null) {
                            // A config that needs no remote fetch is stored with
                            // savePositionConfig. A preset-strategy config, a preset-cache config
                            // or a bid strategy without scores is stored with cachePositionConfig
                            // instead.
                            if (shouldFetchRemote(PositionConfigManager.this, config, loadedConfig)) {
                                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getUrl()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AdPositionCache.savePositionConfig(config.getUrl(), loadedConfig);
                            } else {
                                AdPositionCache.cachePositionConfig(config.getUrl(), loadedConfig);
                            }
                        }
                        // The caller's callback is notified only after the config has been stored
                        // in the cache.
                        if (config.getSource() != null) {
                            config.getSource().onConfigLoaded(loadedConfig);
                        }
                        long t = System.currentTimeMillis() - t0;
                        if (t > 1716177178188L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onConfigFailed(int code, String msg) {
                        long t0 = System.currentTimeMillis();
                        if (config.getSource() != null) config.getSource().onConfigFailed(code, msg);
                        long t = System.currentTimeMillis() - t0;
                        if (t > 1716177178188L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                localStrategy != null ? localStrategy : reqConfig);
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充补充信息
     */
    private void fillPositionIds(List<? extends PositionConfigBean> poses) {
        // Used for high-ECPM pool lists, where the pool id stands in for both the CP and V
        // position ids and the pool name for the position name. These must be set before
        // fillItemFields runs, because it copies them from the parent onto each item. A null list
        // is skipped.
        long t0 = System.currentTimeMillis();
        if (poses != null) {
            for (PositionConfigBean item : poses) {
                item.setCpAdPosId(item.getAdPoolId());
                item.setVAdPosId(item.getAdPoolId());
                item.setAdPosName(item.getAdPoolName());
                // No product id exists for pools, so null is passed, and the pool id becomes each
                // item's position id.
                fillItemFields(null, item.getAdPoolId(), item, item.getAdConfig());
                fillItemFields(null, item.getAdPoolId(), item, item.getBidConfigs());
            }
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析高ECPM配置bean
     */
    private void parseHighEcpmConfig(ResultCallback4<HighEcpmPositionConfigBean> cb, JSONObject jsonObject) {
        long t0 = System.currentTimeMillis();
        // The org.json object is turned back into a string so that fastjson can bind it to the
        // bean class.
        String resultStr = jsonObject.toString();
        HighEcpmPositionConfigBean result = JSON.parseObject(resultStr, HighEcpmPositionConfigBean.class);
        // All four pool lists are filled in. The callback at the next step receives the parse
        // result even when it is null.
        if (result != null) {
            fillPositionIds(result.poolConfigs);
            fillPositionIds(result.errorPoolConfigs);
            fillPositionIds(result.bottomAdPoolConfigs);
            fillPositionIds(result.errorBottomAdPoolConfigs);
        }
        cb.onSuccess(result);
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分行传递配置
     *
     * @param req 请求配置参数
     * @param cb  结果回调
     * @param s   待分发的配置
     */
    private void deliverConfig(Config req, AdConfigCallback cb, PositionConfigBean s) {
        long t0 = System.currentTimeMillis();
        // The algorithm-strategy flag upload happens before the callback and emptiness checks, so
        // it runs even when nothing is delivered.
        if (s != null && s.isAlgStrategy()) {
            NetworkCounterStore.getInstance().uploadFlag();
        }
        // With no callback, the config is neither filled in nor delivered.
        if (cb == null) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1716177178188L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty config becomes a failure with code -1 instead of a load.
        if ((s == null) || s.isEmpty()) {
            cb.onConfigFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t = System.currentTimeMillis() - t0;
            if (t > 1716177178188L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the config has no IP, the client IP is used and written back to the config, so
        // fillItemFields copies it into every item.
        String ip = s.getIp();
        if (TextUtils.isEmpty(ip)) {
            ip = AdConfigManager2.getInstance().getClientIp();
            s.setIp(ip);
        }
        // Both the ad list and the bid list get the request label as product id and the URL as
        // position id, before the callback sees the config.
        fillItemFields(req.getLabel(), req.getUrl(), s, s.getAdConfig());
        fillItemFields(req.getLabel(), req.getUrl(), s, s.getBidConfigs());
        cb.onConfigLoaded(s);
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 配置既未使用本地策略、预置缓存，也不是缺少分数的竞价策略时返回 true
     *
     * @param req 配置参数
     */
    private boolean needsRemoteFetch(Config req, PositionConfigBean localCfg) {
        long t0 = System.currentTimeMillis();
        // True only for a bid strategy whose request scores are null or empty. For example, a bid
        // strategy with no scores sets flag true, so the method returns false.
        boolean flag = localCfg.isBidStrategy() && (req.getScores() == null || req.getScores().size() == 0);
        boolean usePreStg = localCfg.isUsePreStg();
        boolean usePreCache = localCfg.isUsePresetCache();
        // Returns true only when none of the three cases holds. For example, a non-bid, non-preset
        // config without the preset-cache flag returns true.
        boolean preLoad = (!usePreStg) && (!flag) && (!usePreCache);
        // Only the preset-strategy and missing-scores cases are logged; the preset-cache case
        // returns false silently.
        if (LogUtil.isEnabled() && (!preLoad)) {
            if (usePreStg) {
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + req.getUrl()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (flag) {
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + req.getUrl()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preLoad;
    }


    /**
     * 用广告位配置填充各配置项的字段
     */
    private void fillItemFields(String adProductID, String adPositionID, PositionConfigBean posConfig, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long t0 = System.currentTimeMillis();
        // A null list is a no-op, which lets callers pass getAdConfig() or getBidConfigs() without
        // checking them.
        if (items == null) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1716177178188L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every item's fields are overwritten from the parent config, so the parent must already
        // hold its final values, such as IP and reason, before this runs.
        for (PositionConfigBean.PositionConfigItem item : items) {
            // vad广告位id
            item.setVAdPosId(posConfig.getVAdPosId());
            item.setVadPosName(posConfig.getVadPosName());

            // 广告位产品id
            item.setAdProductID(adProductID);
            // 广告单元id
            item.setAdPositionID(adPositionID);

            // 获取策略id
            item.setStgId(posConfig.getStgId());
            item.setStgName(posConfig.getStgName());
            // 获取人群包
            item.setCrowdId(posConfig.getCrowdId());
            // 填充策略模板
            item.setModuleId(posConfig.getModuleId());
            item.setModuleName(posConfig.getModuleName());

            // cp广告位id
            item.setCpAdPosId(posConfig.getCpAdPosId());
            // cp 广告位名字
            item.setAdPosName(posConfig.getAdPosName());
            // 广告位类型
            item.setAdPositionType(posConfig.getAdPositionType());
            // 广告类型名字
            item.setAdPositionTypeName(posConfig.getAdPositionTypeName());

            // 该单元的最大展示次数限制
            item.setMaxShowCount(posConfig.getShowLimit());
            // ecpm限制
            item.setEcpmLimit(posConfig.getEcpmLimit());
            // 静音
            item.setMuted(posConfig.getMuted());

            //服务器的ip
            item.setIp(posConfig.getIp());
            //是否自动策略
            item.setAutoStrategyId(posConfig.getAutoStrategyId());
            item.setAutoStrategyType(posConfig.getAutoStrategyType());
            item.setBidStrategyType(posConfig.getBidStrategyType());
            //是否走广告池预缓存
            item.setUsePresetCache(posConfig.isUsePresetCache());
            // Carries the local-strategy reason, or null when none was set, down to each item.
            item.setUseLocalStgReason(posConfig.getUseLocalStgReason());

        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 处理加载异常
     *
     * @param req  配置参数
     * @param verr volley 请求异常
     */
    private void handleLoadError(Config req, VolleyError verr) {
        long t0 = System.currentTimeMillis();
        PositionConfigBean localStgConfig = null;
        // A NoConnectionError skips every local fallback and goes straight to the failure
        // callback.
        if (!(verr instanceof NoConnectionError)) {
            // A request that carries scores also skips the fallback; only a warning is logged.
            if (!req.hasScores()) {
                // 1.采用缓存策略
                localStgConfig = AdPositionCache.getPositionConfigFromCache(req.getUrl());
                if (localStgConfig == null) {
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + verr.getClass().getSimpleName());
                    // a.采用预置策略
                    localStgConfig = AdConfigManager.getInstance().fetchAdStrategy(req.getUrl(), 0).getPositionConfig();
                    if (localStgConfig == null) {
                        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + req.getUrl()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + verr);
            }
        }

        // The error code and message are computed on both paths: as the fallback reason, or as the
        // failure arguments.
        Pair<Integer, String> errCodeMsg = describeError(verr);
        if (localStgConfig != null) {
            // The fallback is flagged as local, and its reason combines the mapped code and
            // message.
            localStgConfig.setLocalCacheConfig(true);
            localStgConfig.setUseLocalStgReason(errCodeMsg.first
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + errCodeMsg.second);
            // The caller's callback is passed straight to deliverConfig, bypassing the caching
            // wrapper in requestConfig. That is why the cache is updated explicitly here, even if
            // deliverConfig reports the config as empty.
            deliverConfig(req, req.getSource(), localStgConfig);
            // 更新缓存数据
            AdPositionCache.cachePositionConfig(req.getUrl(), localStgConfig);
        } else {
            // With no fallback, the caller gets the code and message from describeError.
            if (req.getSource() != null) req.getSource().onConfigFailed(errCodeMsg.first, errCodeMsg.second);
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 请求广告位信息
     * 开启预置策略时使用预置配置，否则从服务器请求，失败时读取本地
     *
     * @param req 请求参数
     */
    public void loadPositionConfig(Config req) {
        long t0 = System.currentTimeMillis();
        // Both listeners are bound to the same request, so success and failure reach that
        // request's callback.
        Callbacks.SuccessListener<PositionConfigBean> lisn = s -> requestConfig(req, s);
        Callbacks.ErrorListener err = e -> handleLoadError(req, e);

        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The preset strategy for the URL is looked up first; the request's enabled flag is passed
        // along to that lookup.
        PositionConfigHolder offlineCands = AdConfigManager.getInstance()
                .getAdStrategy(req.getUrl(), req.isEnabled());

        // An enabled preset with a config is delivered synchronously through requestConfig before
        // this method returns. Setting usePresetCache makes needsRemoteFetch return false, so that
        // config is stored with cachePositionConfig.
        if (offlineCands.enabled) {
            PositionConfigBean offLineCandConfig = offlineCands.getPositionConfig();
            if (offLineCandConfig != null) {
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + req.getUrl()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                offLineCandConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                offLineCandConfig.setUsePresetCache(true);
                lisn.onSuccess(offLineCandConfig);
            } else {
                // Enabled but with no preset config, the request falls back to the server, the
                // same as when the preset is disabled.
                configClient.requestPositionConfig(req, lisn, err);
            }
        } else {
            configClient.requestPositionConfig(req, lisn, err);
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 描述异常信息
     */
    private Pair<Integer, String> describeError(VolleyError verr) {
        long t0 = System.currentTimeMillis();
        int errCode;
        String errMsg;
        // The default message is the error's simple class name, a separator and its message. Some
        // branches below replace it.
        errMsg = verr.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + verr.getMessage();
        // Code mapping: YGServerError keeps the server's code, ParseError gives -500, TimeoutError
        // gives 500, NoConnectionError gives -500, and any other error gives -1. For example, a
        // TimeoutError yields 500 with a fixed text that drops the class name.
        if (verr instanceof YGServerError) {
            errMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
            errCode = ((YGServerError) verr).getErrorCode();
        } else if (verr instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every stack frame is appended after a separator, so parse failures carry their full
            // trace in the message.
            for (StackTraceElement el : verr.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(el.toString());
            }
            errMsg = errMsg + sb.toString();
            errCode = -500;
        } else if (verr instanceof TimeoutError) {
            errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            errCode = 500;
        } else if (verr instanceof NoConnectionError) {
            errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            errCode = -500;
        } else {
            errCode = -1;
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new Pair<>(errCode, errMsg);
    }

    /**
     * {@link #needsRemoteFetch} 的静态入口
     */
    public static boolean shouldFetchRemote(PositionConfigManager cm,
                                            Config req,
                                            PositionConfigBean config) {
        // Takes the manager explicitly, so it can be called from the anonymous callback; it only
        // delegates to needsRemoteFetch and returns its answer unchanged.
        long t0 = System.currentTimeMillis();
        boolean shouldFetchRemote = cm.needsRemoteFetch(req, config);
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldFetchRemote;
    }

    /**
     * 从服务器请求广告位ID与广告单元ID的映射
     *
     * @param cb 结果回调
     */
    public void fetchAdProdIdMapping(ResultCallback4<List<AdProdID2PosAdIDBean>> cb) {
        long t0 = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> lisn = jsonObject -> {
            long t1 = System.currentTimeMillis();
            // A missing array key becomes onFailure(null); otherwise the array is rebound by
            // fastjson into a list of mapping beans.
            JSONArray arr = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (arr == null) {
                cb.onFailure(null);
            } else {
                cb.onSuccess(JSON.parseArray(arr.toString(), AdProdID2PosAdIDBean.class));
            }
            long t = System.currentTimeMillis() - t1;
            if (t > 1716177178188L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        Callbacks.ErrorListener err = e -> {
            long t1 = System.currentTimeMillis();
            // Network errors are reported as onFailure(null), discarding the Volley error details.
            cb.onFailure(null);
            long t = System.currentTimeMillis() - t1;
            if (t > 1716177178188L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        configClient.requestBaseConfig(lisn, err);
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求高ECPM广告池配置
     *
     * @param cb 结果回调
     */
    public void fetchHighEcpmConfig(ResultCallback4<HighEcpmPositionConfigBean> cb) {
        long t0 = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> lisn = jsonObject -> parseHighEcpmConfig(cb, jsonObject);
        Callbacks.ErrorListener err = volleyError -> {
            long t1 = System.currentTimeMillis();
            // The failure callback gets the Volley error message, which can be null.
            cb.onFailure(volleyError.getMessage());
            long t = System.currentTimeMillis() - t1;
            if (t > 1716177178188L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        configClient.requestWithOperationCount(lisn, err);
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求预加载策略
     */
    public void fetchPreLoadConfig(ResultCallback4<PreLoadBean> cb) {
        long t0 = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> lisn = jsonObject -> {
            long t1 = System.currentTimeMillis();
            // A null parse result is reported as a failure with a fixed message rather than passed
            // to onSuccess.
            PreLoadBean result = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
            if (result != null) {
                cb.onSuccess(result);
                long t = System.currentTimeMillis() - t1;
                if (t > 1716177178188L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                cb.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t = System.currentTimeMillis() - t1;
                if (t > 1716177178188L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Callbacks.ErrorListener err = volleyError -> {
            long t1 = System.currentTimeMillis();
            // Network errors pass only the Volley message, not the error object.
            cb.onFailure(volleyError.getMessage());
            long t = System.currentTimeMillis() - t1;
            if (t > 1716177178188L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Preload strategy data comes from the default-config request of AdConfigFetcher.
        configClient.requestDefaultConfig(lisn, err);
        long t = System.currentTimeMillis() - t0;
        if (t > 1716177178188L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
