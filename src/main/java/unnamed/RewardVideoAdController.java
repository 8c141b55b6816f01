/*
 * Wraps a reward-video ad from KsAdSDK for one ad slot: onLoadStarted hands loadAd to
 * runWhenSdkReady, and the load callback keeps the first returned ad. On success it applies the
 * ad's media extra info and notifies the listener; on failure it calls loadNext and records an
 * error message. showAd installs an interaction listener that forwards playback, reward, click and
 * close events to adListener and to ActivityAdWrapper bookkeeping keyed by positionKey, then shows
 * the ad. rewardVideoAd is shared state written by the load callback and read by showAd and
 * fetchAdObject, so a load must succeed before either does anything useful.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdController extends BaseAdLoader2 {
/**
 * First ad of the latest successful load, or null until then; showAd checks for null but
 * fetchAdObject does not.
 */
private KsRewardVideoAd rewardVideoAd;

/**
 * One-element list built in the constructor and passed to ActivityAdWrapper.putKeywords on every
 * show.
 */
private ArrayList<String> extraTags;

/**
 * Built from a decoded prefix, the slot's position type and this object's hashCode(). The same key
 * is used by putKeywords in showAd and by removeMarked in the play callbacks, so those calls pair
 * up per instance.
 */
private String positionKey;

public RewardVideoAdController(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState adSlot, String adId) {
super(context, adLoader, configItem, listener, adSlot, adId);
this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) +
configItem.getAdPositionType() +
hashCode();
this.extraTags = new ArrayList<String>();
this.extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
}

@Override
public void onLoadStarted() {
long startTime = System.currentTimeMillis();
// The request is not made directly here; runWhenSdkReady decides when loadAd runs.
runWhenSdkReady(
() -> loadAd()
);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178075L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void loadAd() {
long startTime = System.currentTimeMillis();
// The request comes from createSceneBuilder(), and results arrive asynchronously on the listener
// below rather than as a return value.
KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
@Override
public void onError(int errorCode, String message) {
long startTime = System.currentTimeMillis();
LogUtil.dChunked(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
// A failed load passes the slot on to the next loader and then records "code + separator +
// message" as the error text.
loadNext();
setErrorMessage(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
long startTime = System.currentTimeMillis();
LogUtil.dChunked(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
// Only the first ad is used. A null list, an empty list or a null first entry is treated as a
// failure, the same way onError is.
if (adList != null && adList.size() > 0 && adList.get(0) != null) {
rewardVideoAd = adList.get(0);
// Extra info is applied before the success notification, so listeners already see it when
// notified.
applyExtraInfo(rewardVideoAd.getMediaExtraInfo());
// The ad is kept even when no listener is set; only the notification is skipped.
if (adListener != null) {
notifyLoadSuccess();
}
} else {
loadNext();
setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
});
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178075L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public boolean isAvailable() {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178075L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return true;
}

@Override
public Object fetchAdObject() throws Throwable {
long startTime = System.currentTimeMillis();
Class<?> ksSdkClass = rewardVideoAd.getClass();
Field adInfo = ksSdkClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
adInfo.setAccessible(true);
AdInfo info = (AdInfo) adInfo.get(rewardVideoAd);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178075L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return info;
}

@Override
public boolean isSupportBidding() {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178075L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return true;
}

@Override
public void showAd(Activity activity) {
long startTime = System.currentTimeMillis();
// With no ad, a disabled ad or a null activity, nothing is shown and no failure callback fires.
if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
@Override
public void onPageDismiss() {
long startTime = System.currentTimeMillis();
LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
if (adListener != null) {
// The click state from ActivityAdWrapper is stored before the close events are forwarded, so it is
// set when listeners react to the close.
adInfoPresenter.setActive(ActivityAdWrapper.getInstance().isClicked());
adListener.onPageClosed();
adListener.onAdClosed();
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onVideoPlayStart() {
long startTime = System.currentTimeMillis();
LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
// removeMarked tells whether the key put in by showAd was still marked, and that flag becomes the
// preset-cache setting. The result of addClickRecord becomes the marker.
boolean geted = ActivityAdWrapper.getInstance().removeMarked(positionKey);
adInfoPresenter.setUsePresetCache(geted);
boolean marked = ActivityAdWrapper.getInstance().addClickRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfoPresenter.getStgName());
adInfoPresenter.setMarker(marked);
if (adListener != null) {
adListener.onPlayStart();
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onVideoPlayEnd() {
long startTime = System.currentTimeMillis();
LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
if (adListener != null) {
adListener.onPlayEnd();
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onVideoPlayError(int code, int extra) {
long startTime = System.currentTimeMillis();
// A play error also clears the key, then reports the failure twice: through onShowFailed with
// "code + separator + extra", and to the listener through notifyPlayError.
ActivityAdWrapper.getInstance().removeMarked(positionKey);
LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
onShowFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
RewardVideoAdController.this.notifyPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onVideoSkipToEnd(long time) {
long startTime = System.currentTimeMillis();
LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
if (adListener != null) {
adListener.onSkippedVideo();
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onRewardStepVerify(int rewardType, int finishState) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onRewardVerify() {
long startTime = System.currentTimeMillis();
LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
if (adListener != null) {
adListener.onRewardVerify();
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onExtraRewardVerify(@KsExtraRewardType int type) {
long startTime = System.currentTimeMillis();
LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
// Only extra-reward type 1 produces onReward, each time with a new AdRewardInfo; every other type
// is only logged as a warning.
if (type == 1) {
if (adListener != null) {
if (adListener instanceof AdListener5) {
((AdListener5) adListener).onReward(new AdRewardInfo());
}
}
} else {
LogUtil.w(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

@Override
public void onAdClicked() {
long startTime = System.currentTimeMillis();
LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
if (adListener != null) {
adInfoPresenter.setActive(ActivityAdWrapper.getInstance().isClicked());
adListener.onAdClicked();
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178074L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
});
// The ad is always shown in portrait.
final KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
.showLandscape(false)
.build();
// 0 keeps the SDK's default sound setting, 1 mutes the video
if (soundMode != 0) {
// For example, soundMode 1 gives setVideoSoundEnable(false), and any other nonzero value such as 2
// gives true.
config.setVideoSoundEnable(!(soundMode == 1));
}
// Keywords are stored under positionKey before the ad is shown, so the key exists when
// onVideoPlayStart calls removeMarked.
ActivityAdWrapper.getInstance().putKeywords(positionKey, extraTags);
rewardVideoAd.showRewardVideoAd(activity, config);
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178075L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Passes the code and message to the listener as a PlatformTag through onShowError. Nothing is
 * sent when no listener is set.
 */
public void notifyPlayError(int code, String message) {
long startTime = System.currentTimeMillis();
AdListener5 listener = this.adListener;
if (listener != null) {
if (listener instanceof AdListener5) {
((AdListener5) listener).onShowError(new PlatformTag(code, message));
} else {
listener.onAdShowFailed();
}
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1716177178075L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

}
