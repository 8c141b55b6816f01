/*
 * Loads Baidu CPU content for one channel and hands it to a LoadCallback as ContentCard items. The
 * constructor reads channel, app ID, page size and timeout from the ContentRequestBuilder and
 * builds a NativeCPUManager with an anonymous listener. startLoad must be called afterwards to
 * request a page. Each startLoad raises pageIndex and posts a retry on the main-thread handler.
 * Either listener result clears that pending retry. A failure steps the page index back, and the
 * first non-empty success sends one event.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * CPU 广告加载器
 * 负责加载和处理百度CPU类型的广告内容
 * 支持广告加载、错误处理和超时重试机制
 */
public final class CpuAdLoader {
    
    /**
     * 当前请求的页码
     * 每次发起请求前递增，加载失败时回退
     */
    private int pageIndex = 0;
    
    /**
     * 主线程Handler
     * 用于调度超时重试任务
     */
    private Handler handler;
    
    /**
     * 频道ID
     * 请求广告时传给百度广告管理器
     */
    private int channelId;
    
    /**
     * 首次加载标志
     * 为 true 时，加载成功后上报一次事件
     */
    private boolean initialLoad;
    
    /**
     * Baidu CPU广告管理器
     * 负责实际的广告加载操作
     */
    private NativeCPUManager cpuManager;
    
    /**
     * 广告加载超时时间（毫秒）
     * 超时后会自动执行重试逻辑
     */
    private int timeoutMillis;

    /**
     * 构造函数
     * 初始化广告加载器和百度广告管理器
     *
     * @param context 上下文对象
     * @param requestBuilder 内容请求构建器，包含广告位配置信息
     * @param callback 加载回调接口，用于接收加载结果
     */
    public CpuAdLoader(Context context, ContentRequestBuilder requestBuilder, LoadCallback callback) {
        // 检查参数有效性
        if (requestBuilder == null) {
            // Returning here leaves handler and cpuManager null and channelId still 0, so the log
            // shows 0. A later startLoad stops at its cpuManager null check.
            LogUtils2.logDebugMessage(StringDecoder.decode(new byte[0], new byte[0]) + channelId);
            return;
        }
        
        // 初始化主线程Handler
        handler = new Handler(Looper.getMainLooper());
        
        // 获取频道ID
        channelId = requestBuilder.getParsedChannelId();
        
        // 获取百度应用ID
        String baiduAppId = requestBuilder.getBaiduAppId();
        
        // 获取超时时间
        this.timeoutMillis = requestBuilder.getChannelType();

        // 检查百度应用ID是否有效
        if (TextUtils.isEmpty(baiduAppId)) {
            // ID为空，调用错误回调
            if (callback != null) {
                // Without an app ID no manager is built, so this error is the only result the
                // caller gets.
                callback.onLoadedContentError(StringDecoder.decode(new byte[0], new byte[0]));
            }
            LogUtils2.logErrorWithTag(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }

        // 标记为首次加载
        initialLoad = true;

        // 创建广告加载监听器
        BaseCpuAdListener listener = new BaseCpuAdListener() {
            
            /**
             * 广告加载错误回调
             * 当广告加载失败时被调用
             * 
             * @param errorMsg 错误消息
             * @param errorCode 错误码
             */
            @Override
            public void onAdError(String errorMsg, int errorCode) {
                // 移除待处理的回调
                getHandler(CpuAdLoader.this).removeCallbacksAndMessages(null);

                // Passing null removes every task posted through this loader's own Handler, which
                // cancels the pending retry from startLoad.
                LogUtils2.logDebugMessage(StringDecoder.decode(new byte[0], new byte[0]) + channelId);
                LogUtils2.logErrorWithTag(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg);
                
                // Error text containing the decoded marker is replaced by a fixed message. Null,
                // empty or other text is forwarded as is.
                if (callback != null) {
                    // 根据错误信息类型调用不同的错误回调
                    if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[0], new byte[0]));
                    } else {
                        // The page index is rolled back after the callback even when callback is
                        // null. If page 3 fails, pageIndex returns to 2 and the next startLoad
                        // asks for page 3 again.
                        callback.onLoadedContentError(errorMsg);
                    }
                }
                
                // 回退页码
                decrementPageIndex(CpuAdLoader.this);
            }

            /**
             * 广告加载成功回调
             * 当广告成功加载并返回数据时被调用
             * 
             * @param list 广告数据列表
             */
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // 移除超时重试任务
                getHandler(CpuAdLoader.this).removeCallbacksAndMessages(null);
                
                LogUtils2.logDebugMessage(StringDecoder.decode(new byte[0], new byte[0]) + channelId);
                
                // A null or empty list reports an error but keeps pageIndex and initialLoad
                // unchanged, so the one-time event waits for the first non-empty page.
                if (list != null && !list.isEmpty()) {
                    // 转换为ContentCard列表
                    List<ContentCard> cards = new ArrayList<>();
                    for (IBasicCPUData data : list) {
                        BaiduContentItem baiduContentItem = new BaiduContentItem(data);
                        // Every item in the batch receives the same config object from the request
                        // builder.
                        baiduContentItem.setConfig(requestBuilder.getConfig());
                        cards.add(baiduContentItem);
                    }
                    
                    // 首次加载成功时上报一次
                    if (isInitialLoad(CpuAdLoader.this)) {
                        EventReporter3.newEvent(StringDecoder.decode(new byte[0], new byte[0]))
                                .setContentConfig(requestBuilder.getConfig())
                                .send();
                        // Clearing the flag after sending limits the event to one per loader.
                        setInitialLoad(CpuAdLoader.this, false);
                    }
                    
                    // 调用加载成功回调
                    if (callback != null) {
                        // The channel ID is passed as a string key together with the converted
                        // cards.
                        callback.onLoadedContent(String.valueOf(channelId), cards);
                    }
                } else {
                    // 广告列表为空，调用错误回调
                    if (callback != null) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            }

            /**
             * 落地页退出回调
             * 当用户从广告落地页返回时被调用
             */
            @Override
            public void onExitLp() {
                // 无需处理
            }

            /**
             * 落地页自定义事件回调
             * 
             * @param params 事件参数
             * @param postBackListener 数据回传监听器
             */
            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> params, NativeCPUManager.DataPostBackListener postBackListener) {
                // 无需处理
            }
        };

        // 创建CPU广告管理器实例
        cpuManager = new NativeCPUManager(context, baiduAppId, listener);
        
        // 设置广告相关参数
        cpuManager.setPageSize(requestBuilder.getListSceneId());
        // The same builder value is also stored in timeoutMillis, so the fallback retry fires 1000
        // ms after the SDK's own timeout. For example, 5000 here gives a retry at 6000 ms.
        cpuManager.setRequestTimeoutMillis(requestBuilder.getChannelType());
        cpuManager.setRequestParameter(requestBuilder.buildCpuAdRequest());
        
        // 仍为首次加载：首次加载成功后上报一次事件
        initialLoad = true;
    }

    /**
     * 回退页码
     * 
     * @param loader 加载器实例
     * @return int 回退前的页码
     */
    public static int decrementPageIndex(CpuAdLoader loader) {
        // Post-decrement returns the old value. For example, if pageIndex is 3, the call returns 3
        // and leaves 2.
        return loader.pageIndex--;
    }

    /**
     * 获取频道ID
     * 
     * @param loader 加载器实例
     * @return int 频道ID
     */
    public static int getChannelId(CpuAdLoader loader) {
        return loader.channelId;
    }

    /**
     * 重试广告加载
     * 超时后调用，以当前页码重新请求
     */
    private void retryLoad() {
        LogUtils2.logDebugMessage(StringDecoder.decode(new byte[0], new byte[0]) + channelId);
        // The decrement and the +1 cancel out, so the retry reloads the current page. With
        // pageIndex 4, index becomes 3, page 4 is loaded, and pageIndex stays 4. No new delayed
        // task is posted, so each startLoad gets at most one retry.
        int index = --pageIndex;
        cpuManager.loadAd(pageIndex = index + 1, channelId, true);
    }

    /**
     * 设置首次加载标志
     * 
     * @param loader 加载器实例
     * @param isInitialLoad 是否为首次加载
     * @return boolean 设置后的标志值
     */
    public static boolean setInitialLoad(CpuAdLoader loader, boolean isInitialLoad) {
        // The assignment expression returns the value just stored.
        return loader.initialLoad = isInitialLoad;
    }

    /**
     * 获取首次加载标志
     * 
     * @param loader 加载器实例
     * @return boolean 是否为首次加载
     */
    public static boolean isInitialLoad(CpuAdLoader loader) {
        return loader.initialLoad;
    }

    /**
     * 获取Handler实例
     * 
     * @param loader 加载器实例
     * @return Handler 主线程Handler
     */
    public static Handler getHandler(CpuAdLoader loader) {
        // These static accessors are how the anonymous listener reads and changes the loader's
        // private state.
        return loader.handler;
    }

    /**
     * 开始加载广告
     * 发起广告请求，并设置超时重试机制
     */
    public void startLoad() {
        // 检查cpuManager是否已正确初始化
        if (cpuManager == null) {
            // cpuManager is null only when the constructor returned early, so nothing is requested
            // and no retry is scheduled.
            LogUtils2.logDebugMessage(StringDecoder.decode(new byte[0], new byte[0]) + channelId);
            return;
        }
        
        // 调用百度广告管理器的loadAd方法，发起广告请求
        // 传入递增后的页码和频道ID
        cpuManager.loadAd(++pageIndex, channelId, true);
        // 启动超时重试机制
        // 如果在timeoutMillis + 1000毫秒内未收到回调，则执行重试
        handler.postDelayed(() -> {
            // 超时后执行重试逻辑
            retryLoad();
        }, timeoutMillis + 1000);
    }
}
