/*
 * Loads a GDT reward video ad through a bidding flow. The flow is server-side bidding or a local
 * load, chosen by a bid type read once per instance. beginBidRequest starts it: in server-side
 * mode it gets a buyer id and asks BidAdapter for a bid, then on the main thread either stores the
 * first bid's price and URLs through setupParams or reports a no-bid code and resets loading. The
 * upper and lower bid callbacks either start the subclass's own load (startLoading, requestAd) or
 * send result URLs built by filling placeholders in extraInfo and sourceTag. Other helpers fill
 * adInfoPresenter from the loaded ad object and render native ads into the slot container.
 */
package unnamed;

import android.view.ViewGroup;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingRewardAd extends BiddingAdLoader2 {
  /**
   * Placeholder tokens searched for in the extraInfo and sourceTag URL templates by reportUrl and
   * onUpperBidReady; String.replace does nothing when a token is absent.
   */
  private static final String pageIndexToken = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String adUrlToken = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String timesToken = StringDecoder.decode(new byte[]{}, new byte[]{});

  public interface StatusCode {
    int NO_VALUE = -1;
    int READY_STATE = 1;
    int ERROR_STATE = 2;
    int PENDING_STATE = 3;
    int LOADED_STATE = 4;
    int BIDDING_STATE = 5;
  }

  /**
   * Cached by getActivity; a weak reference so this loader does not keep a finished Activity
   * alive.
   */
  public WeakReference<Activity> activityRef;
  /**
   * Read once at construction, so a later change in AdConfigManager2 does not affect this
   * instance; every branch below compares it with 1.
   */
  public final int bidMode = AdConfigManager2.getInstance().getBidType(); // 1服务端竞价

  public BiddingRewardAd(Context context, AdLoaderBase base, PositionConfigBean.PositionConfigItem item,
      AdListener5 listener, AdSlotState slotState, String sceneAlias) {
    super(context, base, item, listener, slotState, sceneAlias);
    // Resolves and caches the Activity early, while the context passed in is still at hand.
    getActivity();
  }

  @Override
  public void onUpperBidLoaded(AdLoader loader) {
    super.onUpperBidLoaded(loader);
    // Only the non-server-side bidding path loads here; in mode 1 the bid request drives loading
    // instead.
    if (isBiddingEnabled()) {
      if (!isSupportBidding()) {
        startLoading();
      }
    }
  }

  public RewardVideoAD createRewardVideoAd(Context context, String placementId,
      RewardVideoADListener listener, String extraTag) {
    RewardVideoAD rewardVideoAD;
    Boolean mute = null;
    // soundMode 0 leaves mute null so the SDK default applies, 1 gives mute false, and any other
    // value gives mute true.
    if (soundMode != 0) {
      mute = soundMode != 1;
    }
    // The SDK constructor that takes extraTag also needs a mute flag, so when extraTag is set and
    // soundMode is 0, mute is passed as true.
    if (TextUtils.isEmpty(extraTag)) {
      if (mute == null) {
        rewardVideoAD = new RewardVideoAD(context, placementId, listener);
      } else {
        rewardVideoAD = new RewardVideoAD(context, placementId, listener, mute);
      }
    } else {
      if (mute != null) {
        rewardVideoAD = new RewardVideoAD(context, placementId, listener, mute, extraTag);
      } else {
        rewardVideoAD = new RewardVideoAD(context, placementId, listener, true, extraTag);
      }
    }
    // Attaches the app user id and the slot's extra data for server-side reward verification; both
    // may be null.
    rewardVideoAD.setServerSideVerificationOptions(
        new ServerSideVerificationOptions.Builder()
            .setUserId(getUserId())
            .setCustomData(getCustomData())
            .build());
    return rewardVideoAD;
  }

  /**
   * The ad source must be a GdtAdapter, otherwise the cast throws ClassCastException; the app id
   * it returns is also sent with bid requests and hashed in onLowerBidReady.
   */
  public String getReportToken() {
    return ((GdtAdapter) getSource()).getAppId();
  }

  @Override
  public boolean hasActivity() {
    return getActivity() != null;
  }

  /**
   * Returns the cached Activity while it is still alive. Otherwise it resolves one from the
   * context, falling back to the current top Activity, and caches it. A null result is cached too,
   * and since get() then yields null, the next call tries to resolve again.
   */
  public Activity getActivity() {
    if (activityRef != null && activityRef.get() != null) {
      return activityRef.get();
    }
    Activity activity = ActivityUtils.getActivityByContext(context);
    if (activity == null) {
      activity = ActivityUtils.getTopActivity();
    }
    activityRef = new WeakReference<>(activity);
    return activityRef.get();
  }

  /**
   * Looks up one fixed key in extras; only a String value is passed on to adInfoPresenter, and any
   * other type is ignored.
   */
  public void handleExtras(Map<String, Object> extras) {
    if (extras != null) {
      String key = StringDecoder.decode(new byte[]{}, new byte[]{});
      Object value = extras.get(key);
      if (value instanceof String) {
        adInfoPresenter.setExtraData((String) value);
      }
    }
  }

  @Override
  public AdSourceType getAdSourceType() {
    return AdSourceResolver.resolve(this);
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  /**
   * The PlatformTag overload carries the numeric code and message together; with no listener the
   * error is dropped.
   */
  public void notifyError(int code, String msg) {
    AdListener5 listener = adListener;
    if (listener != null) {
      if (listener instanceof AdListener5) {
        ((AdListener5) listener).onAdFailed(new PlatformTag(code, msg));
      } else {
        listener.onAdFailed();
      }
    }
  }

  @Override
  public void onLowerBidLoaded(AdLoader loader) {
    super.onLowerBidLoaded(loader);
    if (isBiddingEnabled()) {
      if (!isSupportBidding()) {
        // The scene string passed to requestAd depends on whether the loader that bid lower has
        // one particular source id.
        String scene =
            loader.getSource().getId().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        requestAd(scene, ecpmResult);
      }
    }
  }


  /**
   * Each call builds a new wrapper around the given result; showNativeAd relies on this to swap in
   * the wrapper's container.
   */
  public AdLoadResult wrapListener(AdLoadResult listener) {
    return new AdViewWrapper(listener);
  }

  public BannerCallback wrapInteractionListener(BannerCallback listener) {
    return new TimedTextViewWrapper(listener);
  }

  @Override
  public boolean isSupportBidding() {
    return bidMode == 1;
  }

  /**
   * In server-side mode the price comes from the bid response already held in ecpm, and
   * priceInCents is ignored. In other bidding modes cents become a yuan-style value, e.g. 1250
   * becomes 12.5, and -1 means no price. With bidding off, errorCode is parsed as the price, and a
   * string that is not a number leaves ecpm unchanged.
   */
  public void applyPrice(int priceInCents, String errorCode) {
    if (isBiddingEnabled()) {
      if (bidMode == 1) {
        if (ecpm != null) {
          setEcpm(ecpm);
        }
      } else {
        if (priceInCents != -1) {
          setEcpm(priceInCents / 100.0);
        }
      }
    } else {
      try {
        setEcpm(Double.valueOf(errorCode));
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void beginBidRequest() {
    if (isBiddingEnabled()) {
      // 竞价模式
      if (bidMode == 1) {
        // An empty buyer id means no server-side bid can be made, so the error is reported and
        // loading is reset without a bid.
        String token = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(token)) {
          String m = StringDecoder.decode(new byte[]{}, new byte[]{});
          reportError(m);
          prepareLoad();
        } else {
          // The request carries the app id, this ad's adId and the buyer id; the callback may come
          // off the main thread, so each result is posted to the main thread before touching
          // loader state.
          BidAdapter.getInstance().requestBid(getReportToken(), adId, token, null,
              new ResultCallback4() {
                @Override
                public void onSuccess(Object response) {
                  dispatchResponse((GDTS2SBiddingBean.Resp) response);
                }

                private void postResult(String nbr, String errorMsg) {
                  ThreadUtils2.runOnMainThread(() -> applyResult(nbr, errorMsg));
                }

                // Resets loading, reports the no-bid code joined with its message, and sends the
                // result URL with an empty place index, scene 0 (which leaves its placeholder
                // empty) and status 4.
                private void applyResult(String nbr, String errorMsg) {
                  finishLoad(BiddingRewardAd.this);
                  postBidPayload(BiddingRewardAd.this,
                      nbr + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                  reportUrl("", 0, 4);
                }

                public void dispatchResponse(GDTS2SBiddingBean.Resp resp) {
                  ThreadUtils2.runOnMainThread(() -> handleBidResponse(resp));
                }

                // Starts with code 512 as the default for a response that holds no usable bid.
                // Only the first bid of the first seat is read. Its price is divided by 100, e.g.
                // 850 becomes 8.5, and then stored with the request token and the notice URLs.
                // That ends the handling, so no failure is posted.
                private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                  String nbr = String.valueOf(512);
                  String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                  String requestId = resp.getToken();
                  List<GDTS2SBiddingBean.SeatBid> bids = resp.getSeatbidList();
                  if (!bids.isEmpty()) {
                    List<GDTS2SBiddingBean.Bid> bidList = bids.get(0).getBidList();
                    if (!bidList.isEmpty()) {
                      GDTS2SBiddingBean.Bid bid = bidList.get(0);
                      if (String.valueOf(bid.getPrice()) != null) {
                        try {
                          Double ecpm = bid.getPrice() / 100.0;
                          BiddingRewardAd.reportBid(BiddingRewardAd.this, requestId, ecpm,
                              bid.getNurl(), bid.getLurl());
                          return;
                        } catch (Exception e) {
                          // ignore
                        }
                      }
                    }
                  }
                  // A no-bid code sent by the server replaces 512. Only known codes add text to
                  // errorMsg; an unknown code is passed on with the base message alone.
                  if (!TextUtils.isEmpty(resp.getNbr())) {
                    nbr = resp.getNbr();
                    // 从错误码中得到错误信息
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                      errorMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                  }
                  postResult(nbr, errorMsg);
                }

                @Override
                public void onFailure(String msg) {
                  // Transport failure uses code 510 with the failure message, so it can be told
                  // apart from the 512 no-bid default.
                  postResult(String.valueOf(510), msg);
                }
              });
        }
      } else {
        // Without server-side bidding any earlier bid state is cleared so a stale price or token
        // is not carried into this load.
        requestId = null;
        ecpm = null;
        onLoadStarted();
      }
    } else {
      requestId = null;
      ecpm = null;
      onLoadStarted();
    }
  }

  public abstract void startLoading();

  public abstract void requestAd(String scene, int ecpmResult);

  // 替换上报地址中的占位符并发送请求
  public void reportUrl(String placeIndex, int adScene, int isSuccess) {
    String s = extraInfo;
    if (s != null && isBiddingEnabled() && bidMode == 1) {
      extraInfo = s.replace(pageIndexToken, adScene == 0 ? "" : String.valueOf(adScene)).replace(adUrlToken, placeIndex).replace(timesToken, String.valueOf(isSuccess));
      String url = extraInfo;
      LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
      HttpRequest.builder(AppBootstrap2.getApplication())
              .url(url)
              .successListener(r -> logResponse(r))
              .errorListener(e -> reportError(e))
              .build()
              .send();
    }
  }

  private void logResponse(JSONObject responseStr) {
    LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  private void reportError(VolleyError err) {
    LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Static forwarders used by the anonymous bid callback; reportBid hands the token, price and the
   * two notice URLs to setupParams.
   */
  public static void finishLoad(BiddingRewardAd a) {
    a.prepareLoad();
  }

  public static void postBidPayload(BiddingRewardAd a, String s) {
    a.reportError(s);
  }

  public static void reportBid(BiddingRewardAd a, String token,
      Double price, String n, String l) {
    a.setupParams(token, price, n, l);
  }

  @Override
  public void onUpperBidReady() {
    // Same placeholder scheme as reportUrl but on sourceTag, filling only pageIndexToken with
    // computedPrice (empty when 0); the result is stored back into sourceTag before sending.
    String url = sourceTag;
    if (url != null && isBiddingEnabled() && bidMode == 1) {
      sourceTag = url.replace(pageIndexToken, computedPrice == 0 ? "" : String.valueOf(computedPrice));
      HttpRequest.builder(AppBootstrap2.getApplication())
              .url(sourceTag).successListener(r -> logSuccess(r)).errorListener(e -> logFailure(e)).build()
              .send();
    }
  }

  private void logSuccess(JSONObject response) {
    LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  private void logFailure(VolleyError err) {
    LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


  @Override
  public void onLowerBidReady() {
    // Sends the extraInfo URL with the MD5 of the app id as place index, ecpmResult as scene and
    // status 1.
    reportUrl(Md5Util.stringMd5(getReportToken()), ecpmResult, 1);
  }

  @Override
  public void reportAdInfo() {
    // Copies three fields from the loaded ad's JSON and two from a JSON string nested inside it,
    // using a fallback default when that string is missing. Any failure, including the cast or a
    // malformed nested string, is only logged. The finally block still pushes whatever bidResponse
    // holds into adInfoPresenter, so fields not reached arrive there as null.
    JSONObject bidResponse = null;
    try {
      JSONObject extra = (JSONObject) fetchAdObject();
      if (extra != null) {
        bidResponse = new JSONObject();
        bidResponse.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        bidResponse.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        bidResponse.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        JSONObject t = new JSONObject(
            extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        bidResponse.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            t.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        bidResponse
            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), t.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
      }
      if (AppBootstrap2.isDebugMode()) {
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidResponse != null ? bidResponse.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
    } catch (Throwable e) {
      e.printStackTrace();
      LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } finally {
      if (bidResponse != null) {
        adInfoPresenter.setSourceId(bidResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        adInfoPresenter.setSourceName(bidResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        adInfoPresenter.setSourceExtra(bidResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        adInfoPresenter.setCreativeId(bidResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        adInfoPresenter.setMode(bidResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
      }
    }
  }



    /** The loaded native ad, rendered by {@link #showNativeAd()}. */
    public NativeAdController<?> nativeAdController;


    /** Renders the loaded native ad in the position's style into the slot's container and binds the ad to it. */
    public void showNativeAd() {
        ViewGroup container = adSlotState != null ? adSlotState.getContainer() : null;
        // Nothing is shown before a native ad has loaded or when the slot has no container.
        if (nativeAdController == null || container == null) {
            return;
        }
        AdLoadResult result = ViewStyleFactory.createNativeStyle(positionConfigItem.getAdStyle(), container.getContext(), container,
                nativeAdController);
        if (result != null) {
            container.addView(result.getAdContainer()); // the style goes into the slot's container (AdViewWrapper then wraps it in place)
            AdLoadResult shown = wrapListener(result);
            if (shown.getAdContainer().getParent() == null) { // a style of the source's own (SplashAdLoader's) takes the style's place
                container.removeView(result.getAdContainer());
                container.addView(shown.getAdContainer());
            }
            shown.setNativeDate(nativeAdController);
        }
    }

    /**
     * The Activity argument is not used; rendering goes into the slot's container only.
     */
    public void showNativeAd(Activity activity) {
        showNativeAd();
    }

  /** The app user an ad (a reward) is verified for. */
  public String getUserId() {
    return AppBootstrap2.getStore().getUserId();
  }

  /** The extra data the slot carries, handed to GDT as server-side verification custom data. */
  public String getCustomData() {
    // Null when there is no slot state or it holds no extra data; otherwise the data's toString
    // form is used.
    return adSlotState != null && adSlotState.getExtraData() != null ? adSlotState.getExtraData().toString() : null;
  }
}
