/*
 * Wraps one AdLoadController for a single ad slot and passes each ad event it reports on to
 * listeners. The constructor builds a forwarding listener and hands it to the controller. Events
 * therefore reach the optional primary listener first, then each listener added with addListener,
 * in the order they were added. load and reload start work through the shared AdPreloadCache and,
 * when it reports false, schedule applyFlagsHigh or restart on the main thread. Most other public
 * methods delegate straight to the controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告管理类，提供对广告加载器的封装操作
 */
public class AdController3 {

    /**
     * Created last in the constructor and never replaced, so every call after construction works
     * with the same controller; getLoader and the forwarding listener both read it through this
     * field.
     */
    private final AdLoadController loader;
    /**
     * Primary listener; it may be null, and then events go only to the list. The forwarding
     * listener reads this field on each event, so a change made with setAdListener applies from
     * the next event without rebuilding anything.
     */
    private AdListener5 adListener;

    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot: adding a listener during an event,
     * even from another thread, does not throw, and the new listener only sees later events.
     * Duplicates are kept, so a listener added twice is called twice per event.
     */
    private final List<AdListener5> listeners = new CopyOnWriteArrayList<>();
    /**
     * Only load sets this to true and only reload sets it back to false; isLoading returns it
     * unchanged.
     */
    private boolean loading = false;

    /**
     * 构造函数
     * @param context 上下文
     * @param tag 广告位标识（非空）
     */
    public AdController3(Context context, @NonNull  Tag tag) {
       // Delegates with a fresh AdSlotState and no primary listener; listeners can be attached
       // later with setAdListener or addListener.
       this(context,tag,new AdSlotState(),null);
    }


    /**
     * 构造函数（带广告配置）
     * @param context 上下文
     * @param tag 广告位标识（非空）
     * @param adSlotState 广告配置信息
     */
    public AdController3(Context context, @NonNull  Tag tag, AdSlotState adSlotState) {
        this(context,tag,adSlotState,null);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param tag 广告位标识（非空）
     * @param adSlotState 广告配置信息
     * @param adListener 广告回调监听器
     */
    public AdController3(Context context, @NonNull Tag tag, AdSlotState adSlotState, AdListener5 adListener) {
        this.adListener = adListener;
        // Each forwarded event checks the primary listener for null, calls it, then loops over the
        // list; entries in the list must not be null, because the loop calls them without a check.
        final AdListener5 wrapperListener = new AdListener5() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功
                  StringDecoder.decode(new byte[]{},
                          new byte[]{});
                  String logMsg = getLoader().getPositionKey() + StringDecoder.decode(new byte[]{},
                          new byte[]{});
                // 通知外部回调
                if (getAdListener() != null) {
                    getAdListener().onAdLoaded();
                }
                for (AdListener5 listener : getListeners()){
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                // 广告加载失败
                   StringDecoder.decode(new byte[]{},
                           new byte[]{});
                   String logMsg  = getLoader().getPositionKey() + StringDecoder.decode(new byte[]{},
                           new byte[]{});

               // 通知外部回调
                if (getAdListener() != null) {
                    getAdListener().onAdFailed(errorMessage);
                }
                for (AdListener5 listener : getListeners()){
                    listener.onAdFailed(errorMessage);
                }
            }

            @Override
            public void onAdShown() {
                if (getAdListener() != null) {
                    getAdListener().onAdShown();
                }
                for (AdListener5 listener : getListeners()){
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdStarted() {
                if (getAdListener() != null) {
                    getAdListener().onAdStarted();
                }
                for (AdListener5 listener : getListeners()){
                    listener.onAdStarted();
                }
            }

            @Override
            public void onAdCompleted() {
                if (getAdListener() != null) {
                    getAdListener().onAdCompleted();
                }

                for (AdListener5 listener : getListeners()){
                    listener.onAdCompleted();
                }
            }

            @Override
            public void onAdExposed() {
                if (getAdListener() != null) {
                    getAdListener().onAdExposed();
                }
                for (AdListener5 listener : getListeners()){
                    listener.onAdExposed();
                }
            }

            @Override
            public void onAdPrepared() {
            }

            @Override
            public void onAdDismissed(PlatformTag platformTag) {
            }

            @Override
            public void onReward(AdRewardInfo rewardInfo) {
            }

            // The same rewardInfo reference goes to the primary listener and then to every listed
            // one, so a change one listener makes to it is visible to those called after it.
            @Override
            public void onRewardVerify(AdRewardInfo rewardInfo) {
                if (getAdListener() != null) {
                    getAdListener().onRewardVerify(rewardInfo);
                }
                for (AdListener5 listener : getListeners()){
                    listener.onRewardVerify(rewardInfo);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (getAdListener() != null) {
                    getAdListener().onSkippedVideo();
                }
                for (AdListener5 listener : getListeners()){
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdError(PlatformTag platformTag) {
                if (getAdListener() != null) {
                    getAdListener().onAdError(platformTag);
                }
                for (AdListener5 listener : getListeners()){
                    listener.onAdError(platformTag);
                }
            }

            @Override
            public void onAdClosed() {
                if (getAdListener() != null) {
                    getAdListener().onAdClosed();
                }
                for (AdListener5 listener : getListeners()){
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (getAdListener() != null) {
                getAdListener().onAdClicked();
                }
                for (AdListener5 listener : getListeners()){
                    listener.onAdClicked();
                }
            }
        };

        // The controller receives the forwarding listener rather than the caller's. This lets
        // setAdListener and addListener change who hears events after construction.
        this.loader = new AdLoadController(context,tag, adSlotState, wrapperListener);


    }


    /**
     * 加载广告
     */
    public void load() {
        // 设置加载中标志
        loading = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMsg = getLoader().getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        // The cache receives this AdController3 itself. The callback unboxes result, so it must be
        // a non-null Boolean. On false, applyFlagsHigh is posted to the main thread; on true,
        // nothing more happens here.
        AdPreloadCache.getInstance().loadAsync(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    // 广告加载成功
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String logMsg = getLoader().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

                } else {
                    // 广告加载失败
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String logMsg = getLoader().getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    // 在主线程中处理
                    MainThreadRunner.runOnMainThread(getLoader()::applyFlagsHigh);
                }
            }
        });
    }


    /**
     * 更新
     */
    public void reload() {
        // 清除加载中标志
        loading = false;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMsg = getLoader().getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        // Same flow as load, except that the flag is cleared rather than set, and a false result
        // posts restart to the main thread instead of applyFlagsHigh.
        AdPreloadCache.getInstance().loadAsync(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    // 广告加载成功
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String logMsg = getLoader().getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                } else {
                    // 广告加载失败
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String logMsg = getLoader().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // 在主线程中重新启动
                    MainThreadRunner.runOnMainThread(getLoader()::restart);
                }
            }
        });
    }


    /**
     * 获取广告加载器实例
     */
    public AdLoader getAdLoader() {
        // Asked of the controller on every call rather than stored here.
        return loader.getCurrentLoader();
    }


    /**
     * 在指定活动内展示广告
     * @param activity 活动实例
     * @param adSlotState 广告配置信息
     */
    public void show(Activity activity, AdSlotState adSlotState) {
        loader.loadAdWithListener(activity, adSlotState);
    }


    /**
     * 获取广告位标识
     */
    public String getTag() {
        return loader.getPositionKey();
    }

    /**
     * 获取广告加载状态
     */
    public boolean isLoading() {
        // No load result changes the flag: after load it stays true whether the cache reports
        // success or failure, until reload runs.
        return loading;
    }


    /**
     * 释放广告资源
     */
    public void release() {
        loader.notifyDebugToast();
    }




    /**
     * 通知广告已关闭，当前加载器可释放时将其回收
     */
    public void notifyClosed() {
        loader.notifyAdClosed();
    }

    /**
     * 重新启动当前加载器
     */
    public void resume() {
        // Calls the same restart that a failed reload posts to the main thread, but runs it on the
        // caller's thread.
        loader.restart();
    }

    /**
     * 销毁当前加载器
     */
    public void destroy() {
        loader.releaseOnMain();
    }

    /**
     * 设置广告事件监听器
     * @param adListener 广告事件监听器（可为 null）
     */
    public void setAdListener(AdListener5 adListener) {
        // Setting null stops delivery to the primary listener only; listeners added with
        // addListener keep receiving events.
        this.adListener = adListener;
    }


    public void close() {
        loader.releaseCurrentLoader();
    }


    public void showDefault(Activity activity) {
        loader.loadAd(activity, -1);
    }


    /**
     * 获取广告事件监听器（供内部类访问）
     * @return 广告事件监听器
     */
    private AdListener5 getAdListener() {
        return adListener;
    }


    /**
     * 获取监听器列表（供内部类访问）
     * @return 监听器列表
     */
    private List<AdListener5> getListeners() {

        return listeners;
    }


    public AdSlotState getConfig() {
        return loader.getAdConfig();
    }

    public void addListener(AdListener5 listener) {

        // Appends with no null or duplicate check; see the dispatch rules on the list field.
        listeners.add(listener);
    }



    public AdSourceConfig getAdData() {
        return loader.getCurrentState();
    }


    /**
     * 获取广告加载控制器（供内部类访问）
     * @return 广告加载控制器
     */
    private AdLoadController getLoader() {
        return loader;
    }


    public void attach(Activity act) {
        loader.loadAdForActivity(act);
    }

}
