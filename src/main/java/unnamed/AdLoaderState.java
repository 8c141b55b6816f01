/*
 * Tracks one ad slot's load cycle in a single RequestState and uploads it through ReportUploader2
 * at three points. onLoadSuccess records the start time and a new tracking ID, then calls
 * reportRecord; load adds timing, host config and chain depth, then calls reportEvent; finishLoad
 * or handleLoadResult add the outcome and pass through handleResponse, which may call
 * reportResult. The two AtomicBoolean flags record whether a tracking ID was made and whether load
 * reached its upload step. ensureLoaded reads them to re-run load, and handleResponse clears both
 * after a result upload. Most public entry points do nothing until updateTracker has set
 * AppBootstrap2's config to local.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载状态管理器
 * 负责收集广告加载过程中的状态并上报
 */
public class AdLoaderState {

    /**
     * Log tag passed to every LogUtil call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ==================== 状态常量 ====================

    /** updateTracker 的状态参数 */
    public static final int STATUS_NONE = 0;

    /** updateTracker 的状态参数，为该值时会补做 onLoadSuccess */
    public static final int STATUS_OK = 1;

    // ==================== 核心字段 ====================

    /** 广告位标识 */
    private final String adKey;

    /** 上报请求状态对象 */
    private final RequestState state;

    /** 加载标记：是否已执行 markLoaded */
    private final AtomicBoolean loadMarked;

    /** 就绪标记：load 是否已执行到上报阶段 */
    private final AtomicBoolean readyFlag;

    /**
     * Uptime of the first recordTiming call since construction or reset. It stays null until then,
     * and getStartUptime falls back to the current uptime while it is null.
     */
    private Long startUptime;

    // ==================== 构造方法 ====================

    public AdLoaderState(String adKey) {
        // query is also rewritten by bindConfig. Both flags start false, so the first recordTiming
        // makes ensureLoaded create a tracking ID and run load.
        this.adKey = adKey;
        this.state = new RequestState();
        this.state.setQuery(adKey);
        this.loadMarked = new AtomicBoolean(false);
        this.readyFlag = new AtomicBoolean(false);
    }

    // ==================== 加载状态管理 ====================

    /**
     * 标记进入加载状态
     * 生成唯一追踪ID
     */
    private void markLoaded() {
        // Each call makes a fresh ID and replaces any earlier one in the state's user agent.
        // handleLoadResult, finishLoad and load treat a non-null user agent as proof that a load
        // has started.
        long startTime1 = System.currentTimeMillis();
        String uniqueId = IdGenerator.createUniqueId();
        state.setUserAgent(uniqueId);
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getUserAgent());
        // Setting the flag lets ensureLoaded skip this step until handleResponse clears the flag
        // again.
        loadMarked.set(true);

        long endTime1 = System.currentTimeMillis();
        if (endTime1 - startTime1 > 1716177178387L) {
            long timeDiff = endTime1 - startTime1;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载结束后的上报
     * 状态码为 500 时，对应配置首次出现只做标记，不上报
     *
     * @param controller 广告加载控制器
     */
    private void handleResponse(AdLoadController controller) {
        long startTime3 = System.currentTimeMillis();
        // The suppression applies only to code 500 and only when onLoadSuccess has stored a
        // non-empty path. For example, the first 500 for path "p" marks the controller's slot for
        // "p" and skips the upload. A second 500 for "p" finds the slot already marked and
        // uploads.
        int resultCode = state.getPort();
        boolean shouldReport = true;
        if (resultCode == 500) {
            String configKey = state.getPath();
            if (!TextUtils.isEmpty(configKey)) {
                // getOrCreateSlot keys the slot by path, so the mark is shared by every
                // AdLoaderState that uses the same controller and path.
                SessionState entry = controller.getOrCreateSlot(configKey);
                if (!entry.isMarked()) {
                    entry.setMarked(true);
                    shouldReport = false;
                }
            }
        }
        // The limit is written before the upload decision, so it is filled even when the upload is
        // skipped.
        state.setLimit(getFallbackCode(controller.getAdStats()));
        if (shouldReport) {
            // Clearing both flags after an upload means the next recordTiming makes ensureLoaded
            // create a new tracking ID and re-run load, which starts a new report cycle. A skipped
            // upload leaves the flags as they were.
            readyFlag.set(false);
            loadMarked.set(false);
            reportErrorCode(controller.getAdStats());
        } else {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime3 > 1716177178387L) {
            long timeDiff = endTime3 - startTime3;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 写入加载链的错误码并上报
     *
     * @param chain 加载结果链
     */
    private void reportErrorCode(AdLoaderChain chain) {
        long startTime5 = System.currentTimeMillis();
        // priority is derived from the chain just before the upload, so it reflects the chain as
        // it stands at this moment.
        state.setPriority(getErrorCode(chain));
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReportUploader2.reportResult(state);

        long endTime5 = System.currentTimeMillis();
        if (endTime5 - startTime5 > 1716177178387L) {
            long timeDiff = endTime5 - startTime5;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求状态变更
     * @param statusCode 状态码
     * @param message 状态消息
     */
    private void updateTracker(int statusCode, String message) {
        long startTime2 = System.currentTimeMillis();
        // The local flag is set only when a config exists and the bootstrap is initialized.
        // handleLoadResult, finishLoad, recordTiming and onLoadSuccess all read this flag before
        // they act.
        AdConfig4 config = AppBootstrap2.getConfig();
        if (config != null && AppBootstrap2.isInitialized()) {
            config.setLocal(true);

            // Only STATUS_OK (from load) can start a cycle here. STATUS_NONE (from notifyTracker)
            // only sets the flag. onLoadSuccess receives the message as its path, and it passes
            // its own isLocal check because the flag was set just above.
            if (statusCode == STATUS_OK) {
                // 还没有追踪ID时补做一次加载开始的上报
                if (TextUtils.isEmpty(state.getUserAgent())) {
                    onLoadSuccess(message);
                }
            }
        }

        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime2 > 1716177178387L) {
            long timeDiff = endTime2 - startTime2;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a level-0 AdLoadManager is replaced by its delegate; any other node is returned as
     * given. The delegate may be null, and both callers map that null to -2.
     */
    private AdLoaderChain unwrapNode(AdLoaderChain node) {
        long startTime4 = System.currentTimeMillis();
        if (node.getLevel() == 0 && node instanceof AdLoadManager) {
            AdLoadManager managerNode = (AdLoadManager) node;
            node = managerNode.getDelegate();
        }

        long endTime4 = System.currentTimeMillis();
        if (endTime4 - startTime4 > 1716177178387L) {
            long timeDiff = endTime4 - startTime4;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return node;
    }

    public void setLatency(long latencyMs) {
        long startTime8 = System.currentTimeMillis();
        // reset writes 0 back to this deadline.
        state.setDeadline(latencyMs);

        long endTime8 = System.currentTimeMillis();
        if (endTime8 - startTime8 > 1716177178387L) {
            long timeDiff = endTime8 - startTime8;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载结果
     * 记录最终的加载状态、错误信息和广告配置
     *
     * @param controller 当前加载控制器
     * @param loader 已加载的广告
     * @param errorCode 错误信息
     */
    public void handleLoadResult(AdLoadController controller, AdLoader loader, PlatformTag errorCode) {
        long startTime9 = System.currentTimeMillis();
        // An error with priority 701 is ignored entirely: no field changes and no upload.
        if (errorCode != null && errorCode.getPriority() == 701) {
            long endTime9 = System.currentTimeMillis();
            if (endTime9 - startTime9 > 1716177178387L) {
                long timeDiff = endTime9 - startTime9;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Nothing is recorded unless a tracking ID exists and the config is local, which means
        // onLoadSuccess has run for this cycle.
        if (state.getUserAgent() != null && AppBootstrap2.getConfig().isLocal()) {
            if (loader != null) {
                // Weight and score come from the loader's config. A later load with a non-empty
                // host endpoint overwrites them, and reset zeroes them.
                state.setWeight(loader.getConfig().getScore());
                state.setScore(loader.getConfig().getRatio2());
            }
            // verbose false marks this as the failure path; finishLoad sets it to true.
            state.setVerbose(false);
            // With a null error the previous status fields and region are kept unchanged.
            if (errorCode != null) {
                state.handleStatusCode(errorCode.getPriority());
                state.setRegion(errorCode.getName());
            }

            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // handleResponse decides whether this outcome is uploaded; see the 500 rule there.
            handleResponse(controller);
        } else {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime9 = System.currentTimeMillis();
        if (endTime9 - startTime9 > 1716177178387L) {
            long timeDiff = endTime9 - startTime9;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前追踪ID
     * @return 用户代理标识
     */
    public String getToken() {
        long startTime10 = System.currentTimeMillis();
        // Returns null until markLoaded or onLoadSuccess has produced a tracking ID.
        String userAgent = state.getUserAgent();

        long endTime10 = System.currentTimeMillis();
        if (endTime10 - startTime10 > 1716177178387L) {
            long timeDiff = endTime10 - startTime10;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userAgent;
    }

    /**
     * 完成加载流程
     * 记录成功结果并执行上报
     *
     * @param controller 当前加载控制器
     * @param loader 已加载的广告
     */
    public void finishLoad(AdLoadController controller, AdLoader loader) {
        long startTime11 = System.currentTimeMillis();
        // This uses the same gate as handleLoadResult: a tracking ID must exist and the config
        // must be local.
        if (state.getUserAgent() != null && AppBootstrap2.getConfig().isLocal()) {
            if (loader != null) {
                state.setWeight(loader.getConfig().getScore());
                state.setScore(loader.getConfig().getRatio2());
            }

            // The success outcome is code 0, port 200 and an empty region. Because the port is 200
            // rather than 500, handleResponse always uploads on this path.
            state.setVerbose(true);
            state.setCode(0);
            state.setPort(200);
            state.setRegion("");

            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            handleResponse(controller);
        } else {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime11 = System.currentTimeMillis();
        if (endTime11 - startTime11 > 1716177178387L) {
            long timeDiff = endTime11 - startTime11;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置加载状态
     * 清除所有临时状态，准备下一次加载
     */
    public void reset() {
        long startTime12 = System.currentTimeMillis();
        // This clears only the per-load measurements. The tracking ID, path, method, query and
        // both AtomicBoolean flags survive a reset.
        state.setDeadline(0L);
        startUptime = null;
        // attempt 2 differs from the 0 and 1 written by applyAutoStrategy and
        // applyDefaultStrategy.
        state.setAttempt(2);
        // keepAlive and contentLength are set back to null because load fills each of them only
        // while it is null. The next load after a reset therefore records them anew.
        state.setKeepAlive(null);
        state.setContentLength(null);
        // limit -1 and timeout -1.0 stand until handleResponse or load writes them again.
        state.setLimit(-1);
        state.setWeight(0.0);
        state.setScore(0.0);
        state.setTimeout(-1.0);
        state.setBody("");
        state.setScheme("");
        // retryCount 0 means neither setPhaseOne nor setPhaseTwo has run since the reset.
        state.setRetryCount(0);

        long endTime12 = System.currentTimeMillis();
        if (endTime12 - startTime12 > 1716177178387L) {
            long timeDiff = endTime12 - startTime12;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================== 上报数据收集 ====================

    /**
     * 绑定配置参数
     * 将广告配置信息填充到上报状态中
     *
     * @param bean 广告配置
     * @param adPositionId 广告位置ID
     */
    public void bindConfig(PositionConfigBean bean, String adPositionId) {
        long startTime13 = System.currentTimeMillis();
        // query is set from adKey again, so a prior change made through getState is undone.
        state.setQuery(adKey);
        state.setErrorMessage(bean.getAdPosName());
        state.setOffset(bean.getAdPositionType());
        state.setCookie(bean.getAdPositionTypeName());
        state.setRequestId(bean.getVAdPosId());
        state.setReferer(bean.getVadPosName());
        state.setToken(bean.getStgId());
        state.setHost(bean.getStgName());
        state.setOrigin(bean.getCrowdId());
        state.setContentType(adPositionId);

        // Only the last entry of the bean's ad config list is used. For example, entries with
        // priorityS 5, 3 and 9 give a status code of 9. A null or empty list gives 0.
        PositionConfigBean.PositionConfigItem config = null;
        if (bean.getAdConfig() != null && bean.getAdConfig().size() > 0) {
            config = bean.getAdConfig().get(bean.getAdConfig().size() - 1);
        }
        int lastPriority = 0;
        if (config != null) {
            lastPriority = config.getPriorityS();
        }
        state.setStatusCode(lastPriority);

        long endTime13 = System.currentTimeMillis();
        if (endTime13 - startTime13 > 1716177178387L) {
            long timeDiff = endTime13 - startTime13;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取错误码
     * 沿加载链向上查找第一个启用或已加载的节点，返回其层级
     *
     * @param chain 加载结果链
     * @return 节点层级；链为空时返回 -2，其余找不到的情况返回 -1
     */
    public int getErrorCode(AdLoaderChain chain) {
        // Returns -1 for a null chain. It returns -2 when a level-0 manager's delegate is null,
        // and -1 for an AdWaterfall node. Otherwise it walks up the parents and returns the level
        // of the first enabled or loaded node.
        long startTime14 = System.currentTimeMillis();
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (chain == null) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime14 = System.currentTimeMillis();
            if (endTime14 - startTime14 > 1716177178387L) {
                long timeDiff = endTime14 - startTime14;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }

        AdLoaderChain unwrappedNode = unwrapNode(chain);

        if (unwrappedNode == null) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime14 = System.currentTimeMillis();
            if (endTime14 - startTime14 > 1716177178387L) {
                long timeDiff = endTime14 - startTime14;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -2;
        }

        if (unwrappedNode instanceof AdWaterfall) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime14 = System.currentTimeMillis();
            if (endTime14 - startTime14 > 1716177178387L) {
                long timeDiff = endTime14 - startTime14;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }

        // -1 remains the result when the walk passes the root without finding an enabled or loaded
        // node.
        int errorCode = -1;
        AdLoaderChain current = unwrappedNode;

        while (true) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLevel());

            // enabled is tested before the root busy check, so an enabled root returns its level
            // even while busy.
            if (current.enabled) {
                errorCode = current.getLevel();
                LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                break;
            }

            boolean busy = current.busy;
            // A busy root that is not enabled returns -1 before its loaded flag is read.
            if (current.getParent() == null) {
                if (busy) {
                    LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime14 = System.currentTimeMillis();
                    if (endTime14 - startTime14 > 1716177178387L) {
                        long timeDiff = endTime14 - startTime14;
                        System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return -1;
                }
            }

            // For example, a level-2 node that is neither enabled nor loaded, under a loaded
            // level-1 parent, gives 1.
            if (current.loaded) {
                errorCode = current.getLevel();
                LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                break;
            }

            current = current.getParent();
            if (current == null) {
                break;
            }
        }

        long endTime14 = System.currentTimeMillis();
        if (endTime14 - startTime14 > 1716177178387L) {
            long timeDiff = endTime14 - startTime14;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return errorCode;
    }

    /**
     * 获取加载链的兜底码
     * 沿加载链向上查找，跳过被跳过的节点，返回第一个可确定结果的节点对应的码
     *
     * @param chain 加载结果链
     * @return 链为空时返回 -1，其余无法确定时返回 -2
     */
    private int getFallbackCode(AdLoaderChain chain) {
        // Returns -1 for a null chain and -2 for a null delegate. Otherwise it walks up from the
        // unwrapped node, passing over released nodes, and stops at the first node that settles a
        // code. handleResponse stores the result as limit, and load stores it as depth.
        long startTime17 = System.currentTimeMillis();
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The walk can reach a null node only by passing a released root, and that step first sets
        // this to -2. The -2 therefore becomes the result.
        int missingParentCode = -1;
        if (chain == null) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime17 = System.currentTimeMillis();
            if (endTime17 - startTime17 > 1716177178387L) {
                long timeDiff = endTime17 - startTime17;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }

        AdLoaderChain node = unwrapNode(chain);
        // -2 is kept when the walk stops at a loaded node, at a fully loaded root, or when
        // getBestLoader returns null.
        int errorCode = -2;

        if (node == null) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime17 = System.currentTimeMillis();
            if (endTime17 - startTime17 > 1716177178387L) {
                long timeDiff = endTime17 - startTime17;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -2;
        }

        while (true) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getLevel());
            boolean loaded = node.loaded;
            boolean skipped = node.released;
            // A loaded node stops the walk without changing the code, so the result is -2.
            if (loaded) {
                LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getLevel());
                break;
            }
            if (skipped) {
                if (node.getParent() == null) {
                    LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    missingParentCode = -2;
                }
                node = node.getParent();
            } else {
                boolean notDone = !node.isAllLoaded();
                // This tests the loaders of the chain passed in, not of the current node. For any
                // non-released node with a non-empty chain, that test or the node being an
                // AbstractAdChainLoader gives 0.
                if (!node.isChainEmpty() && (!chain.loaders.isEmpty() || node instanceof AbstractAdChainLoader)) {
                    errorCode = 0;
                    LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // A node that is not fully loaded decides the code. An empty loader list gives the
                // node's own level; otherwise the code is the level of its best loader.
                if (notDone) {
                    if (node.loaders.isEmpty()) {
                        errorCode = node.getLevel();
                        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                        break;
                    }
                    AdLoader validNode = node.getBestLoader();
                    if (validNode != null) {
                        errorCode = validNode.getLevel();
                    }
                    LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                    break;
                }
                // A fully loaded root ends the walk with -2; a fully loaded inner node passes the
                // search to its parent.
                if (node.getParent() == null) {
                    LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                node = node.getParent();
            }
            if (node == null) {
                errorCode = missingParentCode;
                break;
            }
        }

        long endTime17 = System.currentTimeMillis();
        if (endTime17 - startTime17 > 1716177178387L) {
            long timeDiff = endTime17 - startTime17;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return errorCode;
    }

    /**
     * 提取广告单元ID
     *
     * @param bean 广告配置对象，可能为 null
     * @return 广告单元 ID，bean 为 null 时返回 null
     */
    private String extractToken(AdSlotState bean) {
        long startTime18 = System.currentTimeMillis();
        // A null slot gives a null token. updateTracker then passes null to onLoadSuccess, which
        // keeps the previous path.
        String token = null;
        if (bean != null) {
            token = bean.getAdUnitId();
        }

        long endTime18 = System.currentTimeMillis();
        if (endTime18 - startTime18 > 1716177178387L) {
            long timeDiff = endTime18 - startTime18;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return token;
    }

    /**
     * 未标记加载或未就绪时，补做标记并重新执行 load
     *
     * @param controller 广告加载控制器
     */
    private void ensureLoaded(AdLoadController controller) {
        long startTime21 = System.currentTimeMillis();
        // There are three cases. If not marked, a new tracking ID is made and load runs. If marked
        // but not ready, only load runs. If both flags are set, nothing happens. readyFlag is set
        // only when load gets past its early returns.
        boolean isLoaded = loadMarked.get();
        boolean isReady = readyFlag.get();

        if (!isLoaded || !isReady) {
            if (!isLoaded) {
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoaded();
            } else {
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            requestFresh(controller);
        }

        long endTime21 = System.currentTimeMillis();
        if (endTime21 - startTime21 > 1716177178387L) {
            long timeDiff = endTime21 - startTime21;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新执行 load
     *
     * @param controller 广告加载控制器
     */
    private void requestFresh(AdLoadController controller) {
        long startTime22 = System.currentTimeMillis();
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Runs the full load, including its own updateTracker call and a possible reportEvent.
        load(controller);

        long endTime22 = System.currentTimeMillis();
        if (endTime22 - startTime22 > 1716177178387L) {
            long timeDiff = endTime22 - startTime22;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以状态 STATUS_NONE 更新追踪状态
     *
     * @param message 状态消息
     */
    public void notifyTracker(String message) {
        long startTime23 = System.currentTimeMillis();
        // STATUS_NONE only sets the local flag and never starts a cycle through onLoadSuccess.
        updateTracker(STATUS_NONE, message);
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime23 = System.currentTimeMillis();
        if (endTime23 - startTime23 > 1716177178387L) {
            long timeDiff = endTime23 - startTime23;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略ID不为空且与当前记录不同时，更新上报状态中的策略ID
     *
     * @param result 策略结果，可能为 null
     */
    public void applyStrategyResult(AutoStrategy.Result result) {
        long startTime24 = System.currentTimeMillis();
        String strategyId;
        if (result != null) {
            strategyId = result.strategyId;
        } else {
            strategyId = null;
        }

        // A null result or an empty strategy ID leaves the current method unchanged.
        if (TextUtils.isEmpty(strategyId)) {
            long endTime24 = System.currentTimeMillis();
            if (endTime24 - startTime24 > 1716177178387L) {
                long timeDiff = endTime24 - startTime24;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        String current = state.getMethod();
        // After this check the method always equals the new non-empty ID. The test only avoids
        // rewriting an identical value.
        if (TextUtils.isEmpty(current) || !strategyId.equals(current)) {
            state.setMethod(strategyId);
        }

        long endTime24 = System.currentTimeMillis();
        if (endTime24 - startTime24 > 1716177178387L) {
            long timeDiff = endTime24 - startTime24;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取耗时计算的起始时间戳
     * 未记录时返回当前开机时长
     *
     * @param caller 调用方标识，仅用于日志
     * @return 起始时间戳（毫秒）
     */
    public long getStartUptime(String caller) {
        long startTime25 = System.currentTimeMillis();
        // The fallback uptime is not stored, so each call made before recordTiming returns a newer
        // value.
        Long startUptime = this.startUptime;
        long uptime;
        if (startUptime != null) {
            uptime = startUptime;
        } else {
            uptime = SystemClock.uptimeMillis();
        }

        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + caller + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptime);

        long endTime25 = System.currentTimeMillis();
        if (endTime25 - startTime25 > 1716177178387L) {
            long timeDiff = endTime25 - startTime25;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return uptime;
    }

    /**
     * 获取上报状态对象
     * @return 上报状态对象
     */
    public RequestState getState() {
        long startTime7 = System.currentTimeMillis();
        // This returns the live state object, so changes made by the caller appear in later
        // uploads.
        RequestState state = this.state;

        long endTime7 = System.currentTimeMillis();
        if (endTime7 - startTime7 > 1716177178387L) {
            long timeDiff = endTime7 - startTime7;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }

    /**
     * 收集加载数据并上报
     *
     * @param controller 广告加载控制器
     */
    public void load(AdLoadController controller) {
        long startTime26 = System.currentTimeMillis();
        // The current loader is read first; the ready branch below uses it to choose retryCount 4
        // or 3.
        AdLoader cachedLoader = controller.getCurrentLoader();

        AdSlotState config = controller.getAdConfig();
        String adUnitId = "";

        if (controller.getAdStats() != null) {
            adUnitId = controller.getAdStats().getPlacementId();
        }

        String token = extractToken(config);
        // With STATUS_OK this can run onLoadSuccess, which creates the tracking ID checked on the
        // next line.
        updateTracker(STATUS_OK, token);

        // Without a tracking ID (not local, not initialized, or no ID made) load returns before
        // uploading, and readyFlag stays false.
        if (state.getUserAgent() == null) {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime26 = System.currentTimeMillis();
            if (endTime26 - startTime26 > 1716177178387L) {
                long timeDiff = endTime26 - startTime26;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // An empty placement ID also stops load before readyFlag is set.
        if (TextUtils.isEmpty(adUnitId)) {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime26 = System.currentTimeMillis();
            if (endTime26 - startTime26 > 1716177178387L) {
                long timeDiff = endTime26 - startTime26;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // readyFlag becomes true only here, after both early returns, so ensureLoaded treats this
        // load as done.
        readyFlag.set(true);

        long now = SystemClock.uptimeMillis();
        state.setEndTime(now);

        // contentLength records the first ready time after a reset; later loads keep it.
        if (state.getContentLength() == null) {
            state.setContentLength(now);
        }

        // 计算耗时
        long timeCost = state.getEndTime() - state.getStartTime();
        long timeToFirstReady = state.getResponseSize();
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeToFirstReady);

        // The slot is keyed by placement ID, unlike handleResponse, which keys it by path.
        AdPositionConfig hostConfig = controller.getOrCreateSlot(adUnitId).getAdPositionConfig();

        // Host values are copied only when the slot's config has a non-empty endpoint. Without
        // one, retryCount 1 (from setPhaseOne) clears timeout, scheme and body; any other
        // retryCount sets timeout 0.0 and keeps scheme and body.
        if (hostConfig != null && !TextUtils.isEmpty(hostConfig.getEndpoint())) {
            state.setWeight(hostConfig.getScore());
            state.setScore(hostConfig.getRatio2());
            state.setTimeout(hostConfig.getWeight());
            state.setScheme(hostConfig.getEndpoint());
            state.setBody(hostConfig.getSummary2());
        } else {
            if (state.getRetryCount() == 1) {
                state.setTimeout(-1.0);
                state.setScheme("");
                state.setBody("");
            } else {
                state.setTimeout(0.0);
            }
        }

        // 设置初始状态
        state.setCancelled(false);

        AdLoadController.AdEventBridge eventBridge = new AdLoadController.AdEventBridge(controller);
        // When the bridge reports ready, depth is -2 and retryCount is overwritten with 4 (a
        // current loader existed, also marked cancelled) or 3. Otherwise depth comes from
        // getFallbackCode on the controller's stats.
        if (eventBridge.checkReady()) {
            if (cachedLoader != null) {
                state.setCancelled(true);
                state.setRetryCount(4);
            } else {
                state.setRetryCount(3);
            }

            state.setDepth(-2);
        } else {
            long startTime = System.currentTimeMillis();
            int errorCode = getFallbackCode(controller.getAdStats());
            state.setDepth(errorCode);
            long loadCost = System.currentTimeMillis() - startTime;
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // keepAlive captures the cancelled value of the first load after a reset and is not
        // updated by later loads.
        if (state.getKeepAlive() == null) {
            state.setKeepAlive(state.isCancelled());
        }

        // 尚未标记加载时补做标记
        if (loadMarked.compareAndSet(false, true)) {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoaded();
        }

        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReportUploader2.reportEvent(state);

        long endTime26 = System.currentTimeMillis();
        if (endTime26 - startTime26 > 1716177178387L) {
            long timeDiff = endTime26 - startTime26;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置策略信息，attempt 为 0
     */
    public void applyAutoStrategy(PositionConfigBean bean) {
        long startTime27 = System.currentTimeMillis();
        // attempt 0 marks the auto strategy and applyDefaultStrategy writes 1. Phase one
        // (retryCount 1) is chosen when the bean has at least one ad config entry; otherwise phase
        // two (retryCount 2) is used.
        state.setAttempt(0);
        state.setMethod(bean.getAutoStrategyId());
        state.setMaxRetries(bean.getAutoStrategyType());

        boolean hasConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
        if (hasConfig) {
            setPhaseOne();
        } else {
            setPhaseTwo();
        }

        long endTime27 = System.currentTimeMillis();
        if (endTime27 - startTime27 > 1716177178387L) {
            long timeDiff = endTime27 - startTime27;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置策略信息，attempt 为 1
     */
    public void applyDefaultStrategy(PositionConfigBean bean) {
        long startTime28 = System.currentTimeMillis();
        // This matches applyAutoStrategy except that attempt is 1.
        state.setAttempt(1);
        state.setMethod(bean.getAutoStrategyId());
        state.setMaxRetries(bean.getAutoStrategyType());

        boolean hasConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
        if (hasConfig) {
            setPhaseOne();
        } else {
            setPhaseTwo();
        }

        long endTime28 = System.currentTimeMillis();
        if (endTime28 - startTime28 > 1716177178387L) {
            long timeDiff = endTime28 - startTime28;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 确保已加载，并记录首次调用时的开机时长
     */
    public void recordTiming(AdLoadController controller, String caller, String methodName) {
        long startTime29 = System.currentTimeMillis();
        AdConfig4 config = AppBootstrap2.getConfig();
        // This does nothing unless the config is local, so neither load nor a timing record
        // happens before updateTracker has run.
        if (!config.isLocal()) {
            long endTime29 = System.currentTimeMillis();
            if (endTime29 - startTime29 > 1716177178387L) {
                long timeDiff = endTime29 - startTime29;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // ensureLoaded runs before the uptime is recorded, so a load triggered here completes
        // first.
        ensureLoaded(controller);

        // Only the first call after construction or reset stores the uptime; later calls just log
        // it beside the current uptime.
        if (startUptime == null) {
            Long uptime = SystemClock.uptimeMillis();

            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + caller + StringDecoder.decode(new byte[]{}, new byte[]{}) + methodName + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptime);

            startUptime = uptime;
        } else {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + caller + StringDecoder.decode(new byte[]{}, new byte[]{}) + methodName + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime);
        }

        long endTime29 = System.currentTimeMillis();
        if (endTime29 - startTime29 > 1716177178387L) {
            long timeDiff = endTime29 - startTime29;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhaseOne() {
        long startTime31 = System.currentTimeMillis();
        // load reads retryCount 1 to clear the host fields when no endpoint is found. load's ready
        // branch later overwrites it with 3 or 4.
        state.setRetryCount(1);

        long endTime31 = System.currentTimeMillis();
        if (endTime31 - startTime31 > 1716177178387L) {
            long timeDiff = endTime31 - startTime31;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报加载链的错误码
     *
     * @param chain 加载结果链
     */
    public void reportChain(AdLoaderChain chain) {
        long startTime6 = System.currentTimeMillis();
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike handleResponse, this uploads without clearing loadMarked or readyFlag, so it does
        // not start a new cycle.
        reportErrorCode(chain);

        long endTime6 = System.currentTimeMillis();
        if (endTime6 - startTime6 > 1716177178387L) {
            long timeDiff = endTime6 - startTime6;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhaseTwo() {
        long startTime32 = System.currentTimeMillis();
        // retryCount 2 keeps the existing scheme and body in load when no host endpoint is found.
        state.setRetryCount(2);

        long endTime32 = System.currentTimeMillis();
        if (endTime32 - startTime32 > 1716177178387L) {
            long timeDiff = endTime32 - startTime32;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录加载开始：写入开始时间、生成追踪ID并上报
     *
     * @param userAgent 不为空时写入上报状态
     */
    public void onLoadSuccess(String userAgent) {
        long startTime30 = System.currentTimeMillis();
        // The path is stored even when the config is not local. handleResponse later uses it as
        // the slot key for the 500 rule.
        if (!TextUtils.isEmpty(userAgent)) {
            state.setPath(userAgent);
        }

        AdConfig4 config = AppBootstrap2.getConfig();
        // When not local, no start time, tracking ID or record is produced.
        if (!config.isLocal()) {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime30 = System.currentTimeMillis();
            if (endTime30 - startTime30 > 1716177178387L) {
                long timeDiff = endTime30 - startTime30;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // This start time is subtracted from the end time in load to give timeCost.
        state.setStartTime(SystemClock.uptimeMillis());

        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // markLoaded runs before reportRecord so the record carries the new tracking ID. Each call
        // replaces any earlier ID.
        markLoaded();
        ReportUploader2.reportRecord(state);

        long endTime30 = System.currentTimeMillis();
        if (endTime30 - startTime30 > 1716177178387L) {
            long timeDiff = endTime30 - startTime30;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
