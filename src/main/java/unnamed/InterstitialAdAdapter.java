/*
 * Wraps the SDK's unified interstitial ad as a bidding ad in the loader chain. onLoadStarted needs
 * a host Activity. It builds a listener, creates the ad (passing requestId when one is set),
 * applies the sound option and asks for a full-screen load. Listener callbacks feed results back:
 * on receipt it records price and extras, sets loadSucceeded and notifies; on no ad it hands off
 * to the next loader through loadNext. showAd, startLoading, requestAd and destroy act on the ad
 * object created there and skip their work while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通插屏广告适配器
 */


public class InterstitialAdAdapter extends BiddingRewardAd {

  /**
   * Assigned only in onLoadStarted and null before that.
   */
  private UnifiedInterstitialAD interstitialAD;

  public InterstitialAdAdapter(Context context,
                        AdLoaderBase baseAdLoader,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener5 adListener,
                        AdSlotState adSlotState,
                        String extra) {
    super(context, baseAdLoader, positionConfigItem, adListener, adSlotState, extra);
  }

  @Override
  public void destroy() {
    // Base teardown runs first; the SDK ad is then released only if a load ever created one.
    super.destroy();
    if (interstitialAD != null) {
      interstitialAD.destroy();
    }
  }

  @Override
  public void startLoading() {
    // Reports a won auction to the SDK with computedPrice, the price kept by the base class;
    // nothing is sent before an ad object exists.
    if (interstitialAD != null) {
      interstitialAD.sendWinNotification(computedPrice);
    }
  }

  @Override
  public void onLoadStarted() {
    // No ad can be built without an Activity. The slot logs, moves on with loadNext and stores the
    // message as its error, and shows a toast only when DebugConfig reports a debug build.
    Activity activity = getActivity();
    if (activity == null) {
      final String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      LogUtil.i(logTag, msg);
      loadNext();
      setErrorMessage(msg);
      if (DebugConfig.isDebug()) {
        Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + msg, Toast.LENGTH_SHORT).show();
      }
      return;
    }

    UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {

      @Override
      public void onADReceive() {
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Price (eCPM value plus its level) and extras are recorded before loadSucceeded is set
        // and success is reported, so both are in place when the listener reacts.
        applyPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());

        handleExtras(interstitialAD.getExtraInfo());

        loadSucceeded = true;

        if (adListener != null) {
          notifyLoadSuccess();
        }

        // The media listener is attached only once an ad has been received; of its callbacks only
        // onVideoComplete reaches adListener, and the rest only log.
        interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {

          @Override
          public void onVideoInit() {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoLoading() {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoReady(long duration) {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
          }

          @Override
          public void onVideoStart() {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoPause() {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoComplete() {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
              adListener.onVideoFinish();
            }
          }

          @Override
          public void onVideoError(AdError error) {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{})
              + (error != null
              ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg()
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()
              : ""));
          }

          @Override
          public void onVideoPageOpen() {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onVideoPageClose() {
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        });
      }

      @Override
      public void onADExposure() {
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (adListener != null) {
          adListener.onAdShowed();
        }
      }

      @Override
      public void onADClicked() {
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adListener != null) {
          adListener.onAdClicked();
        }
      }

      @Override
      public void onADClosed() {
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adListener != null) {
          // A close is passed on as two calls in fixed order, onAdClosing then onAdClosed.
          adListener.onAdClosing();
          adListener.onAdClosed();
        }
      }

      @Override
      public void onADOpened() {
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onADLeftApplication() {
      }

      @Override
      public void onNoAD(AdError error) {
        // A no-ad result is reported through reportUrl first, then the chain advances with
        // loadNext, and the SDK's error code and message are stored together as the error text.
        reportUrl("", 0, 3);
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
        loadNext();
        setErrorMessage(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
      }

      @Override
      public void onRenderSuccess() {
      }

      @Override
      public void onRenderFail() {
      }

      @Override
      public void onVideoCached() {
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    };

    // A null or empty requestId uses the three-argument constructor; otherwise requestId is passed
    // with null as the fourth argument.
    if (TextUtils.isEmpty(requestId)) {
      interstitialAD = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener);
    }
    else {
      interstitialAD = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener, null, requestId);
    }

    // 设置视频播放策略，自动播放和详情页播放
    applyVideoOption();

    // The load is started last, so the listener and the video option are both in place before the
    // SDK can call back.
    interstitialAD.loadFullScreenAD();
  }

  /**
   * Has an effect only once the ad object exists; with soundMode 2, muted is false, so both
   * auto-play and the detail page play with sound.
   */
  private void applyVideoOption() {
    if (interstitialAD != null) {
      int soundMode = this.soundMode;
      // 0 keeps the SDK default; 1 mutes both, any other value plays with sound
      if (soundMode != 0) {
        boolean muted = soundMode == 1;
        VideoOption videoOption = new VideoOption.Builder()
          .setAutoPlayMuted(muted)
          .setDetailPageMuted(muted)
          .build();
        interstitialAD.setVideoOption(videoOption);
      }
    }
  }

  @Override
  public Object fetchAdObject() throws Throwable {
    // Returns the JSON read by reflection; any failure in that chain propagates to the caller as a
    // Throwable.
    return getReflectedJson();
  }

  @Override
  public void showAd(Activity activity) {
    // Shows in the Activity passed here, which need not be the one used to load; does nothing if
    // no ad object was created.
    if (interstitialAD != null) {
      interstitialAD.showFullScreenAD(activity);
    }
  }

  @Override
  public boolean isRewardVideo() {
    return true;
  }

  @Override
  public AdSourceType getSourceType() {
    return AdSourceType.REWARD_VIDEO;
  }

  @Override
  public void requestAd(String adLossReason, int auctionPrice) {
    // Reports a lost auction: logs the source name, position, reason and price, then forwards
    // auctionPrice, the constant 1 and the reason to sendLossNotification.
    if (interstitialAD != null) {
      LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLossReason
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + auctionPrice);
      interstitialAD.sendLossNotification(auctionPrice, 1, adLossReason);
    }
  }

  @Override
  public boolean isLoadable() {
    return true;
  }

  /**
   * Reads the ad's response data through a chain of private SDK fields.
   *
   * @return JSONObject
   */
  @SuppressWarnings("ConstantConditions")
  public JSONObject getReflectedJson() throws Throwable {
    // The walk starts at the grandparent class of the ad's runtime class and reads one field
    // there. The next three fields are each looked up on the runtime class of the value just read,
    // and the last on that class's superclass. A null anywhere along the chain ends in an
    // exception.
    Class<?> parentClass = interstitialAD.getClass().getSuperclass().getSuperclass();

    Object o = ReflectUtil.getFieldValue(interstitialAD, parentClass, StringDecoder.decode(new byte[]{}, new byte[]{}));

    o = ReflectUtil.getFieldValue(o, o.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    o = ReflectUtil.getFieldValue(o, o.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    o = ReflectUtil.getFieldValue(o, o.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // This last field is declared on the superclass of the fourth object's class, so the lookup
    // uses getSuperclass, and its value is cast to JSONObject.
    return (JSONObject) ReflectUtil.getFieldValue(o, o.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

}
