package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_NATIVE = 16;
    private static final int FLAG_CACHE_EXHAUSTED = 2048;
    private static final int FLAG_CANCELLED = 4;
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_CACHED = 2;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long TIMEOUT_MS = 5 * 1000;
    private long requestTime;
    private boolean autoRefresh;
    private boolean enabled;
    private BottomAdItemHolder adHost;
    private AdConfigCallback adCallback;
    private long lastRequestTime;
    private AdLoaderChain bidder;
    private LoadSession loadSession;
    private String requestId;
    private AdLoader adLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private CompositeAdListener adListener;
    private String requestId2;
    private long configTime;
    private int adPositionType;
    private List<AdListener5> pendingLoaders = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loading = new AtomicBoolean();

    /**
     * 调度策略标记位，使用整型按位编码多个布尔状态。
     */
    private int flags = 0;
    private Context context;
    private final String unitId;
    private final String positionKey;
    private SessionState bidResult;
    private PendingRequest pendingRequest;
    private String extraInfo;
    private final AtomicBoolean loading2;

    // 事件统计监听器
    private final AdLoaderState adEventReporter;

    private void prepareFullReport(PositionConfigBean entry, AdLoader loader, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewConfig viewState = new ViewConfig();
        viewState.setConfig(this);
        viewState.setPath(this.positionKey);
        viewState.setDetail(adListener);
        viewState.setContext(context);
        viewState.setParent(bidResult);
        viewState.setLabel(entry.getStgId());
        viewState.setLimit(entry.getAdPositionType());
        viewState.setDescription(key);
        viewState.setVersion(loader.getLoadType() == 0 ? 0 : 1);
        AdLoadController adLoadController = loader.getController();
        if(adLoadController != null){
            adLoadController.enabled = true;
            if (adLoadController.hasFlag4() || adLoadController.isFlagNative()) {
                if (adLoadController.isFlagNative()) {
                    loader.getStatConfig().setDescription(entry.getModuleId());
                    loader.getStatConfig().setLabel(entry.getModuleName());
                    loader.getStatConfig().setAdPosName(entry.getAdPosName());
                    loader.getStatConfig().setAdPositionType(entry.getAdPositionType());
                    loader.getStatConfig().setAdPositionTypeName(entry.getAdPositionTypeName());
                }

            } else {

                if (entry.isLocalCacheConfig()) {
                    loader.getStatConfig().setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {

                    loader.getStatConfig().setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        bidder = AdWaterfall.createWithLoader(viewState, loader);
        enabled = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo());
        adEventReporter.applyDefaultStrategy(entry);
        bidder.onComplete();
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存数据提交 Post 异步执行
     */
    private void postLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::deliverCachedResult);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void prepareCacheReport(PositionConfigBean entry, AdLoader cachedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewConfig viewState = new ViewConfig();
        viewState.setConfig(this);
        viewState.setPath(this.positionKey);
        viewState.setDetail(adListener);
        viewState.setContext(context);
        viewState.setParent(bidResult);
        viewState.setLabel(entry.getStgId());
        viewState.setLimit(entry.getAdPositionType());
        viewState.setVersion(cachedLoader.getLoadType() == 0 ? 0 : 1);
        viewState.setDescription(cachedLoader.getLoadKey());

        bidder = AdWaterfall.createWithLoader(viewState, cachedLoader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderInfo());
        adEventReporter.applyAutoStrategy(entry);
        bidder.onComplete();
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 快速缓存数据提交检测
     */
    private void postCacheCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::doLoad);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setRequestId(AdLoadController adLoadController, String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadController.requestId2 = requestId;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static AdConfigCallback getListener(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigCallback value = adLoadController.adCallback;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdLoaderState getPositionCache(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderState value = adLoadController.adEventReporter;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 根据广告链中各节点的加载器数量（单个/多个）以及链类型，回写加载记录的名称。
     *
     * @param result 加载记录的标识
     */
    private void reportChainState(String result) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean managerChain = bidder instanceof AdLoadManager;
        boolean singleLoader = false, multiLoader = false;
        AdLoaderChain link = bidder;
        while (link != null) {
            if (link.getLoaderCount() < 2) {
                singleLoader = true;
            } else {
                multiLoader = true;
            }
            if (singleLoader && multiLoader) {
                break;
            }
            link = link.getParent();
        }
        String name = multiLoader ?
                (managerChain ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                : (managerChain ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        getLoadRecord(result).setName(name);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把已取得的高 eCPM 广告项交给 {@link AdFailureListener}：
     * <ul>
     *   <li>先向加载记录登记 {@code requestTime}；</li>
     *   <li>成功时通过 {@code onPositionReady} 返回广告项；</li>
     *   <li>失败时通过 {@code reportResult} 上报错误信息；</li>
     *   <li>{@code highEcpmItem == null} 时通知 {@link CompositeAdListener#onAdFailed}。</li>
     * </ul>
     */
    private void deliverCachedResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String recordId = ReportUploader2.getIdentifier();
            getLoadRecord(recordId).setTotalBytes(requestTime);
            if (highEcpmItem.isSuccess()) {
                AdFailureListener listener = new AdFailureListener(this, recordId);
                listener.onConfigLoaded(highEcpmItem);
            } else {
                AdFailureListener listener = new AdFailureListener(this, recordId);
                listener.onConfigFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isAutoRefresh(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = adLoadController.autoRefresh;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178394L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPositionKey2(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = adLoadController.positionKey;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void prepareCacheLoad(AdLoadController adLoadController, PositionConfigBean cachedEntry, AdLoader cachedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadController.prepareCacheReport(cachedEntry, cachedLoader);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoadFinished(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadController.release2();
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 {@link #loading2} 由 {@code true} 翻转为 {@code false}；
     * 非自动刷新模式下再调用 {@link AdRequestQueue#cancelWaiters(AdLoadController)}。
     */
    private void registerReleaseListener() {
        long currentTimeMillis = System.currentTimeMillis();
        loading2.compareAndSet(true, false);

        if (!autoRefresh) {
            AdRequestQueue.getInstance().cancelWaiters(this);
        }

        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startAdPreparation(AdLoadController adLoadController, PositionConfigBean cachedEntry, AdLoader cachedLoader, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadController.prepareFullReport(cachedEntry, cachedLoader, key);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 组装一条广告位上报（事件 701）：字段取自 {@link #bidResult} 与广告位配置。
     *
     * @param entry 可为 null；为 null 时按 {@code positionKey} 从 {@link AdPositionCache} 取配置
     */
    private void reportAdInfo(PositionConfigBean entry, int key) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig builder = new AdPositionConfig();
        if (bidResult != null) {
            builder.setAdUnitId(bidResult.getAdUnitId());
            builder.setPositionKey(positionKey);
            builder.setSubtitle2(bidResult.getAdUnitId());
            builder.setConfig(bidResult.getExtraData());

        }
        if(entry == null){
            entry = AdPositionCache.getPositionConfig(positionKey);
        }
        if (entry != null) {
            builder.setCpAdPosId(entry.getCpAdPosId());
            builder.setVAdPosId(entry.getVAdPosId());
            builder.setVadPosName(entry.getVadPosName());
            builder.setAdPosName(entry.getAdPosName());
            builder.setAdPositionType(entry.getAdPositionType());
            builder.setAdPositionTypeName(entry.getAdPositionTypeName());
            builder.setUserAgent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setCategory2(String.valueOf(key));
            builder.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setStgId(entry.getStgId());
            builder.setMime(entry.getStgName());
            builder.setCrowdId(entry.getCrowdId());
            builder.setDescription(entry.getModuleId());
            builder.setLabel(entry.getModuleName());
            builder.setEcpmLimit(entry.getEcpmLimit());
            builder.setRequestId(requestId);
        }
        ReportUploader2.sendReport(builder, getConfig(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void submitToCache(PlatformTag result) {
        long currentTimeMillis = System.currentTimeMillis();

        adEventReporter.handleLoadResult(this, getCurrentLoader(), result);

        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flags = flag | this.flags;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportState(AdPositionConfig builder, ReportConfig state) {
        long currentTimeMillis = System.currentTimeMillis();
        builder.setPredictIdText(state.getUserAgent());
        if (hasFlag4()) {
            builder.setSourceType(3);
        } else if (isFlagNative()) {
            builder.setSourceType(4);
        } else {
            if (isReady() || isFailed()) {
                if (isFlag256Set()) builder.setSourceType(1);
                else if (hasFlag512()) builder.setSourceType(2);
                else if (hasFlag2048()) builder.setSourceType(2);
                else builder.setSourceType(0);
            } else builder.setSourceType(0);
        }
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleResponse(AdLoadController adLoadController, PlatformTag result) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadController.dispatchResult(result);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoaderChain getLoaderChain(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain value = adLoadController.bidder;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
