/*
 * Reacts to load-lifecycle callbacks by updating fields on a shared AdLoadManager and then moving
 * loading on by one of two paths, picked by its biddingEnabled flag: scheduleAdFlow when set,
 * runLoadTask otherwise. Every method reads and writes the same manager instance, so flags set
 * here (loaded, isCancelled, finished, adUnavailable) are seen by anything else holding it.
 * onStopped is the common restart step that onReset and an empty isActive check both fall back to.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController4 implements AdListener4 {

  /**
   * Shared, mutable load state; the reference is stored as given, so every write below lands on
   * the caller's manager.
   */
  private final AdLoadManager loadState;

  public AdLoadController4(AdLoadManager loadState) {
    this.loadState = loadState;
  }

  @Override
  public Runnable getTimeoutTask() {
    long uuidLong = System.currentTimeMillis();
    // The returned task defers the load: nothing happens until the caller runs it, which then
    // calls doLoad.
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
            + this.loadState.suffix,
        this.loadState.locked);
    // With bidding, loaded only records whether a current loader exists; without it, whether one
    // is still pending. Either way the flow continues afterwards.
    if (loadState.biddingEnabled) {
      AdLoader loader = loadState.getCurrentLoader();
      loadState.loaded = loader != null;
      loadState.scheduleAdFlow();
    } else {
      loadState.loaded = loadState.hasPendingLoader();
      loadState.runLoadTask();
    }
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
  }

  @Override
  public void onFailed() {
    long uuidLong = System.currentTimeMillis();
    // Only the first failure acts: once isCancelled is set, later calls fall through, and nothing
    // happens if isChainReady2 already reports true.
    if (!loadState.isCancelled && !loadState.isChainReady2()) {
      loadState.isCancelled = true;
      LogUtil.dChunked(loadState.logTag,
          this.loadState.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      loadState.scheduleAdFlow();
    }
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onStopped() {
    long uuidLong = System.currentTimeMillis();
    // Cleared before dispatching, so the next step starts with no loaded ad recorded.
    loadState.loaded = false;
    if (loadState.biddingEnabled) {
      loadState.scheduleAdFlow();
    } else {
      loadState.runLoadTask();
    }
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean isActive() {
    long uuidLong = System.currentTimeMillis();
    // Despite its name this method has side effects: it completes the delegate, or with no
    // delegate marks the ad unavailable, and it may restart loading.
    AdLoaderChain delegate = loadState.delegate;
    if (delegate != null) {
      delegate.onComplete();
    } else {
      loadState.adUnavailable = true;
      loadState.biddingEnabled2 = true;
    }

    // Empty state restarts loading through onStopped and reports inactive; otherwise it reports
    // active with no further work.
    if (loadState.isEmpty()) {
      onStopped();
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
  public void onReset() {
    long uuidLong = System.currentTimeMillis();
    // Set before onStopped, so it is already true when loaded is cleared and the next load step
    // starts.
    loadState.finished = true;
    onStopped();
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
  }
  public void release() {
    long uuidLong = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178348L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
