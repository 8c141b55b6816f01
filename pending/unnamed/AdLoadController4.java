package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController4 implements AdListener4 {

  private final AdLoadManager loadState;

  public AdLoadController4(AdLoadManager loadState) {
    this.loadState = loadState;
  }

  @Override
  public Runnable getLoadRunnable() {
    long uuidLong = System.currentTimeMillis();
    Runnable record = this::doLoad;
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
    return record;
  }

  private void doLoad() {
    long uuidLong = System.currentTimeMillis();
    loadState.autoLoad = true;
    LogUtil.iWithFile(loadState.logTag,
        this.loadState.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.loadState.logSuffix,
        this.loadState.saveLogToFile);
    if (loadState.isParallel) {
      AdLoader loader = loadState.getReadyLoader();
      loadState.hasLoader = loader != null;
      loadState.checkLoadState();
    } else {
      loadState.hasLoader = loadState.hasPendingLoader();
      loadState.runLoadTask();
    }
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
  }

  @Override
  public void cancel() {
    long uuidLong = System.currentTimeMillis();
    if (!loadState.isCancelled && !loadState.isChainReady2()) {
      loadState.isCancelled = true;
      LogUtil.dChunked(loadState.logTag,
          this.loadState.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      loadState.checkLoadState();
    }
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void loadNext() {
    long uuidLong = System.currentTimeMillis();
    loadState.hasLoader = false;
    if (loadState.isParallel) {
      loadState.checkLoadState();
    } else {
      loadState.runLoadTask();
    }
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean handleLoadComplete() {
    long uuidLong = System.currentTimeMillis();
    AdBaseLoader2 delegate = loadState.delegate;
    if (delegate != null) {
      delegate.onComplete();
    } else {
      loadState.adUnavailable = true;
      loadState.biddingEnabled2 = true;
    }

    if (loadState.needLoadNext()) {
      loadNext();
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178348L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      }
      return false;
    } else {
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178348L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
  }

  @Override
  public void onFinished() {
    long uuidLong = System.currentTimeMillis();
    loadState.setLoadEnded(true);
    loadNext();
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
  }

  @Override
  public void release() {
    long uuidLong = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
