package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager extends AdBaseLoader2 implements Observer {

  private static final int MAX_RETRIES = 25;


  private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

  private AdListener4 eventCallback;

  // ==================== 公共状态字段 ====================
  public boolean disabled;
  public boolean autoLoad;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * 对指定加载器执行分发，决定后续操作
   *
   * @param loader 待分发的广告加载器
   */
  public void dispatchLoader(AdLoader loader) {
    long TAG = System.currentTimeMillis();
    // 如果已经标记有效，直接返回
    if (isChainValid()) {
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 获取该加载器记录的状态
    Boolean notified = loaderStates.get(loader);
    // 如果加载器已加载成功
    if (loader.adLoaded) {
      boolean handled = false;
      // 竞价广告且记录状态为 TRUE → 移除记录并处理
      if (loader.isBidding() && Boolean.TRUE.equals(notified)) {
        loaderStates.remove(loader);
        handled = true;
      } else if (loader.isPrimary() || loader.isFallback()) {
        if (autoLoad) {
          handled = true;
        }
      }
      if (handled) {
        LogUtil.w(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader);
        storeLoader(cacheKey, loader);
        if (disabled && pool != null) {
          pool.storeAd(cacheKey);
        }
        long RES = (System.currentTimeMillis() - TAG);
        if (RES > 1716177178318L) {
          System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    }
    // 自动加载逻辑
    if (autoLoad) {
      if (!loader.isBidding() || !loader.isRequested()
          || loaderStates.containsKey(loader)) {
        LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      } else {
        long MSG = SystemClock.uptimeMillis();
        loader.getStatistics().setEndTime(MSG);
        if (loader.isBidding()) {
          loader.getStatistics().setBidEndTime(MSG);
        }
        LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        ReportUploader2.reportFailure(loader.getStatistics(), 500,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      cleanupChain();
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (pool.isPriceFilterEnabled()) {
      // 校验加载器的价格是否达到阈值
      if (loader.isPrimary()) {
        // 获取价格阈值
        Double scene0x02Threshold = pool.getPriceFloor();
        // 如果当前加载器的价格低于阈值，视为未就绪
        if (loader.getEcpm() < scene0x02Threshold) {
          loader.finished = true;
          loader.adLoaded = false;
          loader.rejected = true;
        }
      }
    }

    // 满足停止条件时清除回调并通知监听器
    if (shouldAbortLoading()) {
      mainHandler.removeCallbacksAndMessages(null);
      eventCallback.onStopped();
    }

    // 若为竞价广告且未开始且未启动下载 → 触发竞价下载
    if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader2
        && loader.isPrimary() && loader.isBidding() &&
        !loader.adLoaded && !loader.rejected) {
      loaderStates.put(loader, false);
      scheduleLoad(loader);
      LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
          + loader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // 开始竞价下载
      ((BiddingAdLoader2) loader).startLoad();
      loader.loadRecord.setStartTime(SystemClock.uptimeMillis());
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 对加载器进行准备与状态检查
    boolean readyResult;
    LogUtil.dChunked(logTag,
        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLevel()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
    resultHandler.removeMessages(1, loader);
    loaderStates.remove(loader);
    readyResult = isLoaderReady(loader);
    if (readyResult) {
      // 1. 主加载器就绪处理
      if (loader.adLoaded) {
        // 主加载器已加载完成，移除并缓存
        removeFromPool(loader);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader, false);
        storeLoader(cacheKey, loader);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        addLoader(loader);
      }
      // 2. 获取缓存加载器
      AdLoader cachedLoader = getCachedLoader();
      if (cachedLoader != null) {
        cachedLoader.registerObserver(this);
        LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
            + cachedLoader.getSourceName()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm(), locked);
        if (!disabled) {
          log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          detachLoader(cachedLoader, false);
          prependLoader(cachedLoader);
        }
      }
      // 3. 检查整个广告链是否就绪（可分发）
      if (isChainReady2()) {
        mainHandler.removeCallbacksAndMessages(null);
        if (cachedLoader != null) {
          loaded = true;
          LogUtil.iWithFile(logTag, logPrefix
              + cachedLoader.getSourceName()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + cachedLoader.getSourceInfo().getId()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + cachedLoader.getExtraInfo(), locked);
        }
        flushPending();
      } else {
        LogUtil.iWithFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      }
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 非就绪状态：若已有可用缓存加载器，则尝试直接分发
    if (isChainReady2() && getCachedLoader() != null) {
      mainHandler.removeCallbacksAndMessages(null);
      loaded = true;
      flushPending();
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // 既无就绪也无缓存可用：检查是否结束等待
    if (isChainReady()) {
      // 结束等待并通知失败
      mainHandler.removeCallbacksAndMessages(null);
      LogUtil.iWithFile(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      eventCallback.onFailed();
    }
    long RES = (System.currentTimeMillis() - TAG);
    if (RES > 1716177178318L) {
      System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void startLoading() {
    long TAG = System.currentTimeMillis();
    onChainEmpty();
    refreshChain(null);
    AdLoader loader = getTopLoader();
    if (loader != null) {
      busy = true;
      LogUtil.iWithFile(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      ThreadUtils2.runOnMainThread(() -> {
        notifyAdLoaded(loader);
      });
    } else {
        LogUtil.iWithFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, locked);
        LogUtil.iWithFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      ThreadUtils2.runOnMainThread(() -> {
        notifyAdFailed();
      });
    }
    disabled = true;
    if (pool != null) {
      pool.storeAd(cacheKey);
    }
    long RES = (System.currentTimeMillis() - TAG);
    if (RES > 1716177178318L) {
      System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public boolean hasPendingLoader() {
    long TAG = System.currentTimeMillis();
    AdLoader loader = findBestLoader();
    boolean result = loader != null;
    long RES = (System.currentTimeMillis() - TAG);
    if (RES > 1716177178318L) {
      System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * 检查加载器是否已经准备好
   */
  public boolean isLoaderReady(AdLoader loader) {
    long TAG = System.currentTimeMillis();
    if (loader.isPrimary()
        && loader.isBidding()
        && loader.isRequested() && !loader.rejected) {
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    if ((loader.finished && loader.adLoaded)) {
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    long RES = (System.currentTimeMillis() - TAG);
    if (RES > 1716177178318L) {
      System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return false;
  }
}
