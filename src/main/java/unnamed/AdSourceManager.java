/*
 * Keeps one shared registry of ad loaders keyed by source name and drives their loading. The first
 * getInstance call builds the manager, which registers a fixed list of sources from the config
 * through initSource and createSource, then starts them all with startAll when canLoadSources
 * allows. Later, updateSourcesFromConfig adds sources named by the source config map, either by
 * reflection from the class map or through the factory. adSources holds the loaders,
 * loadedSourceKeys records the upper-cased names of accepted sources, and callers load, refresh or
 * flag sources by name.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器类
 * 负责管理多个广告平台的加载、初始化和回调处理
 */
public class AdSourceManager {
    
    // 广告源类名常量数组
    private final String[] sourceNames = {
    };

    // 广告源映射表 - 存放不同平台的广告加载器类
    private static final Map<String, Class<? extends AdLoaderBase>> sourceClasses = new HashMap<>();
    
    // 单例相关
    private static AdSourceManager instance;
    /**
     * Set by startAll after its first full pass, so later startAll calls do nothing; sources added
     * afterwards must be started with refreshSource or loadSource.
     */
    private boolean initialized = false;
    
    // 广告源和配置管理
    private Map<String, AdLoaderBase> adSources;
    /**
     * Read only during construction, by registerDefaultSources, to supply the parameters for each
     * default source.
     */
    private AdConfig4 config;
    /**
     * Holds source names in upper case, as added by initSource, instantiateSource and
     * loadSourceClass; a name can be here while its loader is stored in adSources under a
     * different spelling or name.
     */
    private Set<String> loadedSourceKeys;
    
    // 广告源信息存储
    private static final Map<String, AdSourceInfo> sourceInfos = new HashMap<>();
    
    /**
     * 构造函数
     * @param config 广告配置
     */
    private AdSourceManager(AdConfig4 config) {
        // loadedSourceKeys must exist before registerDefaultSources runs, because initSource adds
        // to it; registerDefaultSources creates adSources itself.
        this.config = config;
        loadedSourceKeys = new HashSet<>();
        registerDefaultSources();
    }
    
    /**
     * 初始化广告源
     */
    private boolean initSource(String sourceName, String... params) {
        // Each method repeats this timing pattern: the elapsed milliseconds are printed only above
        // the fixed threshold, and the try block's return value or exception passes through
        // unchanged.
        long startTime = System.currentTimeMillis();
        try {
            // Any null or empty parameter rejects the source before anything is stored; calling
            // with no parameters at all passes this check, for example initSource("x") goes on
            // while initSource("x", "a", "") returns false.
            if (hasEmptyParam(params)) {
                // 检查参数是否为空
                return false;
            }
            
            // storeSource always puts the loader into adSources, but returns false for the
            // KeyedAdStrategy placeholder, so a placeholder is reachable through getSource without
            // its name being marked as loaded.
            if (storeSource(sourceName)) {
                // 存储广告源
                if (checkVersion(sourceName)) {
                    // 检查版本
                    loadedSourceKeys.add(sourceName.toUpperCase());
                    // 添加广告源键到已加载键集合
                }
                // checkVersion either returns true or throws, so in practice the key is always
                // added once storeSource succeeds.
                return true;
            }
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 存储广告源
     */
    private boolean storeSource(String sourceName) {
        long startTime = System.currentTimeMillis();
        try {
            // createSource never returns null, so the map never receives a null value from here;
            // an existing entry under the same name is replaced.
            AdLoaderBase source = createSource(sourceName);
            // 创建广告源实例
            adSources.put(sourceName, source);
            // 将广告源存入映射表
            return !(source instanceof KeyedAdStrategy);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取广告源信息
     */
    @Nullable
    public static AdSourceInfo getSourceInfo(String sourceName) {
        long startTime = System.currentTimeMillis();
        try {
            // Exact-name lookup in the static map filled by registerSourceInfo; null when nothing
            // was registered under that name.
            return sourceInfos.get(sourceName);
            // 返回源信息
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取AdSourceManager实例
     */
    public static AdSourceManager getInstance(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked creation under the class lock; the config argument is used only by
            // the call that creates the instance and is ignored by every later call.
            if (instance == null) {
                // 第一次检查实例
                synchronized (AdSourceManager.class) {
                    // 同步块
                    if (instance == null) {
                        // 第二次检查实例
                        instance = new AdSourceManager(config);
                        // 创建新实例
                    }
                }
            }
            return instance;
            // 返回单例实例
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取AdSourceManager实例（无参数版本）
     */
    public static AdSourceManager requireInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Throws until getInstance has run once, so this is only for code that runs after the
            // manager was built.
            if (instance == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 实例化广告源
     */
    private void instantiateSource(String sourceName, String... params) {
        long startTime = System.currentTimeMillis();
        try {
            // Only classes already in the static sourceClasses map can be created here; an unknown
            // name throws instead of falling back to the factory.
            Class<? extends AdLoaderBase> clazz = sourceClasses.get(sourceName);
            // 获取源类
            if (clazz == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 未找到广告源类
            }
            // Unlike initSource, empty parameters here only log a warning and return, so the
            // caller sees no failure.
            if (hasEmptyParam(params)) {
                // 检查参数是否为空
                LogUtil.w(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 参数中存在空值
                return;
            }
            AdLoaderBase source = null;
            // 初始化广告源变量
            try {
                // Reflective creation needs an accessible no-argument constructor; any failure is
                // printed and logged, leaving source null so nothing is stored.
                source = clazz.newInstance();
                // 创建实例
            } catch (Exception e) {
                e.printStackTrace();
                // 创建实例异常
                LogUtil.w(null,
                        clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 记录创建失败
            }
            // The loader is stored under its own getSourceName() while the loaded key uses the
            // upper-cased argument, so the two names may differ.
            if (source != null) {
                // 检查广告源是否非空
                adSources.put(source.getSourceName(), source);
                // 将广告源放入映射表
                loadedSourceKeys.add(sourceName.toUpperCase());
                // 添加到已加载广告源名称集合
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getClass().getSimpleName());
                // 记录添加的源
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 注册广告源信息
     *
     * @param info 广告源信息对象
     */
    public static void registerSourceInfo(AdSourceInfo info) {
        long startTime = System.currentTimeMillis();
        try {
            // Null info or an empty name is ignored silently; a second info with the same name
            // replaces the first.
            if (info != null && !TextUtils.isEmpty(info.name)) {
                // 检查信息是否非空且键非空
                sourceInfos.put(info.name, info);
                // 将信息放入映射表
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /** 检查广告源版本 */
    private boolean checkVersion(String sourceName) {
        long startTime = System.currentTimeMillis();
        try {
            // Outside debug mode no comparison is made and every source passes.
            if (!AppBootstrap2.isDebugMode()) {
                return true;
            }
            // 非调试模式直接返回
            AdSourceRegistry.SourceInfo localInfo = AdSourceRegistry.resolveSource(sourceName);
            AdSourceRegistry.SourceInfo remoteInfo = AdSourceRegistry.fromVersion(sourceName);
            
            // In debug mode a source whose local target code is lower than the required one stops
            // startup with a RuntimeException naming the source and required version; a missing
            // local entry skips the check.
            if (localInfo != null && localInfo.getTargetCode() < remoteInfo.getTargetCode()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteInfo.getTargetName());
                // 广告源版本要求
            }
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 执行回调
     */
    private void notifyCallback(AdLoaderBase.Callback callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        try {
            // A null callback makes every notification a no-op, so callers may pass null to
            // loadSource.
            if (callback == null) return;
            // 回调为空直接返回
            callback.onResult(success, message);
            // 执行回调
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 检查参数是否有空值
     */
    private boolean hasEmptyParam(String... params) {
        long startTime = System.currentTimeMillis();
        try {
            // Null or zero-length input counts as having no empty value, which lets sources that
            // take no parameters through initSource.
            if (params == null || params.length == 0) {
                return false;
            }
            for (String param : params) {
                if (TextUtils.isEmpty(param)) {
                    return true;
                }
            }
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /** 静态回调中转方法 */
    public static void dispatchCallback(AdSourceManager manager, AdLoaderBase.Callback callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        try {
            // Static bridge that the anonymous callback in loadSource uses to reach notifyCallback
            // on the manager that started the load.
            manager.notifyCallback(callback, success, message);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 注册默认广告源
     */
    private void registerDefaultSources() {
        long startTime = System.currentTimeMillis();
        try {
            // Clearing rather than replacing keeps the same map object; on the first call it is
            // created here, which the later put calls rely on.
            if (adSources == null) {
                adSources = new HashMap<>();
            } else {
                adSources.clear();
            }
            
            // Each default source is named by a fixed string and gets its parameters from the
            // config; a blank config value makes initSource skip just that source, and the rest
            // still register.
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveAdPosition());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveAdType());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveAppId());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveFileName(), config.resolveBannerUrl());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveSecretKey());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveTargetUrl(), config.resolveReportUrl());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveChannel());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getGlobalKey());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveAppKey());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveClickAction(), config.resolveTrackingId());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveGroup());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveDeeplink());
            // This source receives a fixed string as its parameter instead of a config value.
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveExtra());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveLabel());
            initSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveShareUrl(), config.resolveAttachmentName());
            
            // Loading starts automatically only when canLoadSources agrees; otherwise the sources
            // stay registered but idle until startAll, loadSource or refreshSource is called.
            if (canLoadSources()) {
                startAll();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /** 检查是否可以加载广告源 */
    private boolean canLoadSources() {
        long startTime = System.currentTimeMillis();
        try {
            // With no global config yet, loaders could not receive it in doLoad, so automatic
            // start is refused.
            if (AppBootstrap2.getConfig() == null) return false;
            PermissionStateStore permissionStore = PermissionStateStore.getInstance();
            // Automatic start happens only while the permission store reports remote mode as off.
            return !permissionStore.isRemoteEnabled();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 加载广告源类
     * @param sourceName 广告源名称
     * @param clazz 广告源类
     */
    private void loadSourceClass(String sourceName, Class<? extends AdLoaderBase> clazz) {
        long startTime = System.currentTimeMillis();
        try {
            // Same reflective creation and storage as instantiateSource, but without the class
            // lookup or parameter check; a failed creation is printed and skipped.
            AdLoaderBase source = null;
            try {
                source = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (source != null) {
                adSources.put(source.getSourceName(), source);
                loadedSourceKeys.add(sourceName.toUpperCase());
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取已加载的广告源名称集合
     */
    public Set<String> getLoadedKeys() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns a read-only view, so callers see names added later but cannot change the
            // set; all entries are upper case.
            return Collections.unmodifiableSet(loadedSourceKeys);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 创建广告源 - 使用工厂模式创建对应类型的广告加载器
     */
    public AdLoaderBase createSource(String sourceName) {
        long startTime = System.currentTimeMillis();
        try {
            // When the factory knows no loader for the name, an error is logged and a
            // KeyedAdStrategy placeholder for that name is returned instead, so the result is
            // never null.
            AdLoaderBase source = AdLoaderFactory.getAdInfo(sourceName);
            if (source != null) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
            } else {
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                source = new KeyedAdStrategy(sourceName);
            }
            return source;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 启动所有广告源加载
     */
    public void startAll() {
        long startTime = System.currentTimeMillis();
        try {
            // Runs its pass only once per manager; initialized is set even when some sources were
            // skipped.
            if (initialized) return;
            
            // Iterates over a copy of the key set so a loader that changes adSources during doLoad
            // does not break the iteration.
            for (String sourceName : new ArrayList<>(adSources.keySet())) {
                AdLoaderBase source = getSource(sourceName);
                // Missing or already active sources are skipped before taking any lock.
                if (source == null || source.isActive()) {
                    // 检查广告源是否为空或早已完成加载
                    continue;
                }
                
                // The lock is the key string object itself, so it only excludes other threads that
                // lock the same String instance; the state is then checked again, and sources that
                // are ready are skipped as well as active ones.
                synchronized (sourceName) {
                    // 使用广告源类名作为同步锁对象
                    if (!source.isActive() && !source.isReady()) {
                        // 双重检查锁定确保此广告源未被其他线程启动
                        source.doLoad(AppBootstrap2.getApplication(), AppBootstrap2.getConfig());
                        // 启动广告源加载过程
                    }
                }
            }
            initialized = true;
            // 标记为已初始化状态
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /** 指定广告源加载 */
    public void loadSource(String sourceName, AdLoaderBase.Callback callback) {
        long startTime = System.currentTimeMillis();
        try {
            // Missing sources report failure through the callback and active sources report
            // success with an empty message, so the callback hears back on every path.
            AdLoaderBase source = getSource(sourceName);
            if (source == null) {
                notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (source.isActive()) {
                notifyCallback(callback, true, "");
                return;
            }
            
            // Same key-string lock and recheck as startAll, but only isActive is tested; a source
            // that turned active meanwhile reports success at once.
            synchronized (sourceName) {
                if (!source.isActive()) {
                    // The loader reports back through this wrapper, which forwards the outcome
                    // unchanged to the caller's callback via dispatchCallback; when that happens
                    // depends on the loader.
                    source.loadAd(AppBootstrap2.getApplication(), AppBootstrap2.getConfig(), new AdLoaderBase.Callback() {
                        @Override
                        public void onResult(boolean success, String msg) {
                            long callbackStartTime = System.currentTimeMillis();
                            try {
                                AdSourceManager.dispatchCallback(AdSourceManager.this, callback, success, msg);
                            } finally {
                                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                                if (callbackElapsed > 1716177178388L) {
                                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
                } else {
                    notifyCallback(callback, true, "");
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 根据广告源名称获取对应的广告源实例
     */
    public AdLoaderBase getSource(String sourceName) {
        long startTime = System.currentTimeMillis();
        try {
            // Exact, case-sensitive lookup; keys are the names passed to initSource or each
            // loader's getSourceName(), not the upper-cased loaded keys.
            return adSources.get(sourceName);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 根据广告源配置更新广告源列表
     */
    public void updateSourcesFromConfig() {
        long startTime = System.currentTimeMillis();
        try {
            // 1. 获取配置映射
            Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getConfigMap();
            
            // 2. 检查并过滤广告源
            for (String sourceName : configMap.keySet()) {
                AdSourceIDConfig config = configMap.get(sourceName);
                // A config key is skipped when already in loadedSourceKeys; since those keys are
                // stored upper-cased, only an upper-case config key can match one.
                if (loadedSourceKeys.contains(sourceName) || config == null) {
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                
                // 3. 准备初始化参数
                List<String> paramList = new ArrayList<>();
                // Only non-empty credentials are kept, in the order appId, appKey, appSecret, so
                // hasEmptyParam never rejects these; for example appId "123", empty appKey and
                // appSecret "s" give ["123", "s"], and all three empty give an empty array.
                if (!TextUtils.isEmpty(config.appId)) paramList.add(config.appId);
                if (!TextUtils.isEmpty(config.appKey)) paramList.add(config.appKey);
                if (!TextUtils.isEmpty(config.appSecret)) paramList.add(config.appSecret);
                
                String[] params = paramList.toArray(new String[0]);
                // Logging only happens in debug mode.
                if (AppBootstrap2.isDebugMode()) {
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + config.toString());
                    // 参数中含有密钥，只记录数量
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + params.length);
                }
                
                // 4. 初始化新的广告源
                if (sourceClasses.containsKey(sourceName)) {
                    // The class map is checked with the config key but the source is created from
                    // config.platform, so instantiateSource throws when the platform name is not
                    // itself in the class map.
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    instantiateSource(config.platform, params);
                } else {
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Sources without a registered class go through the factory path of
                    // initSource, which may store a KeyedAdStrategy placeholder.
                    initSource(config.platform, params);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取所有广告源
     */
    public List<AdLoaderBase> getSources() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns a snapshot copy, so callers can iterate or change it without affecting
            // adSources.
            return new ArrayList<>(adSources.values());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 更新所有广告源的状态
     */
    public void setSourcesFlag(boolean isShow) {
        long startTime = System.currentTimeMillis();
        try {
            // Guards the case where no sources were registered yet; with an empty map the loop
            // simply does nothing.
            if (adSources == null) {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The same flag goes to every stored loader, placeholders included.
            for (AdLoaderBase source : adSources.values()) {
                // 更新广告源的状态
                source.reportStatus(isShow);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 刷新指定广告源
     */
    public void refreshSource(String sourceName) {
        long startTime = System.currentTimeMillis();
        try {
            // Unlike startAll, this ignores the initialized flag, so it can start sources added
            // after the first pass; missing or active sources are left alone.
            AdLoaderBase source = getSource(sourceName);
            if (source == null || source.isActive()) {
                // 检查广告源是否为空或早已完成加载
                return;
            }
            
            // Same key-string lock as startAll, but a source that is ready and not active is
            // loaded again here.
            synchronized (sourceName) {
                // 使用广告源类名作为同步锁对象
                if (!source.isActive()) {
                    // 双重检查锁定确保此广告源未被其他线程刷新
                    source.doLoad(AppBootstrap2.getApplication(), AppBootstrap2.getConfig());
                    // 重新加载广告源
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
