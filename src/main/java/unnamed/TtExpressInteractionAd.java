/*
 * Loads and shows one interstitial express ad through the ad SDK, inside the bidding loader flow
 * of its base class. onLoadStarted builds a slot with buildAdSlot4 and starts the SDK load. The
 * load callback stores the first returned ad in expressAd, attaches download and interaction
 * listeners, then calls render. Success is reported only once rendering succeeds, while a load
 * error, an empty result or a render failure each hand control to loadNext. showAd reuses the
 * stored ad and listener, and destroy releases the ad; the static helpers that take an instance
 * give the anonymous callbacks access to its fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds at most one SDK ad reference at a time. Each successful load assigns a new ad to expressAd
 * and a new listener to interactionListener, replacing the earlier references.
 */
@Deprecated
public class  TtExpressInteractionAd extends BiddingAdLoader {
    /**
     * Null until onNativeExpressAdLoad receives a non-empty list, and null again after destroy.
     * getMediaExtraJson dereferences it without a check, so that method must only run after a load
     * has stored an ad.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Read once from the position config in the constructor. calcExpressHeight maps 52, 53 and 54
     * to heights and gives 0 for any other value.
     */
    private int adStyle;
    /**
     * Created in the load callback and kept here so showAd can attach the same callbacks to the ad
     * again just before showing it.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to the base loader unchanged. positionConfig must be non-null, because
     * getAdStyle is called on it right after the super call.
     */
    public TtExpressInteractionAd(Context context, AdLoaderBase proxy,
                                  PositionConfigBean.PositionConfigItem positionConfig,
                                  AdListener5 listener, AdSlotState slotState, String adCode) {
        super(context, proxy, positionConfig, listener, slotState, adCode);
        this.adStyle = positionConfig.getAdStyle();
    }

    /**
     * The show callback uses this getter only for its null test and uses getAdListenerForShowCall
     * for the actual call; both read the same base-class field.
     */
    public static AdListener5 getAdListenerForShow(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called by the click callback after getAdListenerForClickCheck has confirmed the listener is
     * non-null.
     */
    public static AdListener5 getAdListenerForClick(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the listener on the instance and returns the same argument. The load callback ignores
     * the return value and reads the field back through getInteractionListener.
     */
    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(TtExpressInteractionAd ad,
            TTNativeExpressAd.AdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        ad.interactionListener = interactionListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * onRenderSuccess uses this only as a null test before notifyLoadSuccess; no method of the
     * listener is called from here.
     */
    public static AdListener5 getAdListenerForLoad(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Describes a request for exactly one ad with deep links allowed, an express view 350 wide
     * with its height from calcExpressHeight, and a 640 by 320 image size. getBidToken and
     * onLoadStarted both call it, so a token request and the load that follows describe the same
     * slot.
     */
    private AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = (new AdSlot.Builder())
                .setCodeId(this.adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, this.calcExpressHeight(350))
                .setImageAcceptedSize(640, 320);

        // TextUtils.isEmpty is true for both null and the empty string, so either one skips
        // withBid and the slot makes a plain request. A non-empty markup makes the load fetch the
        // ad named by that bid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }

        // Runs after the fixed settings above, so any builder setting applied by the base class
        // here takes precedence over the same setting made earlier.
        this.configureSlotBuilder(builder);
        AdSlot slot = builder.build();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slot;
    }

    /**
     * Supplies the log tag for the onError callback; it reads the same logTag field as the other
     * tag getters.
     */
    public static String getLogTagForError(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records the message through the base class setErrorMessage. onError builds the message from
     * the numeric error code, a decoded string and the SDK message text.
     */
    public static void reportError(TtExpressInteractionAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used when the SDK reports that the ad was shown.
     */
    public static String getLogTagForShow(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the stored listener, or null if no load has yet reached the point where the listener
     * is created.
     */
    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.AdInteractionListener listener = ad.interactionListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test paired with getAdListenerForClick in the click callback.
     */
    public static AdListener5 getAdListenerForClickCheck(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Height depends only on adStyle and the given width. For width 350, style 52 returns 350.
     * Style 53 divides first, giving 350 / 2 = 175, then 175 * 3 = 525. Style 54 gives 350 / 3 =
     * 116, then 116 * 2 = 232; the truncating division runs before the multiplication, so the
     * result is not 233. Any other style returns 0, and that 0 goes to the slot builder as the
     * height.
     */
    private int calcExpressHeight(int width) {
        long startTime = System.currentTimeMillis();

        if (this.adStyle == 52) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178678L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return width;
        } else if (this.adStyle == 53) {
            // Integer division happens before the multiplication, so an odd width loses its
            // remainder: width 351 also gives 175 * 3 = 525.
            int result = width / 2 * 3;

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178678L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (this.adStyle == 54) {
            // Same order of operations: any width from 348 to 350 gives 116 * 2 = 232.
            int result = width / 3 * 2;

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178678L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178678L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Tag used when the SDK reports that the ad was dismissed.
     */
    public static String getLogTagForDismiss(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called only after getAdListenerForShow has returned non-null, so onAdShowed is never invoked
     * on null.
     */
    public static AdListener5 getAdListenerForShowCall(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test paired with getAdListenerForDismissCall in the dismiss callback.
     */
    public static AdListener5 getAdListenerForDismissCheck(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Hands control to the base class loadNext after an SDK load error. The after-render and
     * after-empty helpers make the same call and differ only in which failure path uses them.
     */
    public static void notifyLoadFailedAfterError(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same adListener field as the other listener getters.
     */
    public static AdListener5 getAdListenerForLoadCall(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used when rendering fails after an ad was already received. loadNext runs even though
     * expressAd still holds that ad.
     */
    public static void notifyLoadFailedAfterRender(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when the SDK reports a load with a null or empty ad list.
     */
    public static void notifyLoadFailedAfterEmpty(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The load callback calls this again for each step rather than keeping a local copy, so each
     * step reads the ad that is stored at that moment.
     */
    public static TTNativeExpressAd getExpressAd(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd expressAd = ad.expressAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    public static AdListener5 getAdListenerForDismissCall(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagForRender(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Assigns the ad to the instance and returns the same argument; the caller ignores the return
     * value.
     */
    public static TTNativeExpressAd setExpressAd(TtExpressInteractionAd ad, TTNativeExpressAd expressAd) {
        long startTime = System.currentTimeMillis();
        ad.expressAd = expressAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * Tag used when the SDK reports a click.
     */
    public static String getLogTagForClick(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Asks the SDK ad manager for a bidding token for the same slot a load would use, passing true
     * and 2 through unchanged. If adMarkup is already set, the slot sent for the token carries
     * that bid as well.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();

        String token = TTAdSdk.getAdManager()
                .getBiddingToken(this.buildAdSlot4(), true, 2);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return token;
    }

    /**
     * Runs the base cleanup first, then releases the SDK ad.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        super.destroy();
        // Setting the reference to null afterward makes a second destroy call skip this block, and
        // it makes showAd do nothing from then on.
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous load and returns as soon as the SDK call has been made. Success or
     * failure arrives later through the listener below, never as a return value here.
     */
    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();

        AdSlot slot = this.buildAdSlot4();

        this.createAdNative2()
                .loadInteractionExpressAd(
                        slot,
                        new TTAdNative.NativeExpressAdListener() {

                            // Logs the code and message, records them as the error message, then
                            // moves on with loadNext. No ad is stored on this path.
                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                long startTime = System.currentTimeMillis();

                                LogUtil.e(getLogTagForError(TtExpressInteractionAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                                reportError(TtExpressInteractionAd.this,
                                        errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                                notifyLoadFailedAfterError(TtExpressInteractionAd.this);

                                long duration = System.currentTimeMillis() - startTime;
                                if (duration > 1716177178677L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Only the first ad in the list is used, even though the slot asks for
                            // one. Any further ads are left untouched.
                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                                long startTime = System.currentTimeMillis();

                                // A null list and an empty list both skip this block and reach
                                // notifyLoadFailedAfterEmpty below.
                                if (list != null && list.size() != 0) {
                                    setExpressAd(TtExpressInteractionAd.this, list.get(0));
                                    // Passes the ad's media extra info to the base class before
                                    // any listener is attached or rendering starts.
                                    TtExpressInteractionAd.this.applyExtras(getExpressAd(TtExpressInteractionAd.this).getMediaExtraInfo());
                                    getExpressAd(TtExpressInteractionAd.this)
                                            .setDownloadListener(new AppDownloadListener(TtExpressInteractionAd.this));
                                    // The listener is stored on the instance, not just attached to
                                    // the ad, so that showAd can attach it again later.
                                    setInteractionListener(
                                            TtExpressInteractionAd.this,
                                            new TTNativeExpressAd.AdInteractionListener() {

                                                // Forwards the click to adListener.onAdClicked only
                                                // when a listener is set; the view and type from the
                                                // SDK are not passed on.
                                                @Override
                                                public void onAdClicked(View view, int type) {
                                                    long startTime = System.currentTimeMillis();

                                                    LogUtil.i(getLogTagForClick(TtExpressInteractionAd.this),
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    if (getAdListenerForClickCheck(TtExpressInteractionAd.this) != null) {
                                                        getAdListenerForClick(TtExpressInteractionAd.this).onAdClicked();
                                                    }

                                                    long duration = System.currentTimeMillis() - startTime;
                                                    if (duration > 1716177178677L) {
                                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                }

                                                // Forwards the SDK dismiss event as onAdClosed on
                                                // adListener, if one is set.
                                                @Override
                                                public void onAdDismiss() {
                                                    long startTime = System.currentTimeMillis();

                                                    LogUtil.i(getLogTagForDismiss(TtExpressInteractionAd.this),
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    if (getAdListenerForDismissCheck(TtExpressInteractionAd.this) != null) {
                                                        getAdListenerForDismissCall(TtExpressInteractionAd.this).onAdClosed();
                                                    }

                                                    long duration = System.currentTimeMillis() - startTime;
                                                    if (duration > 1716177178677L) {
                                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                }

                                                // Forwards the impression as onAdShowed on
                                                // adListener, if one is set.
                                                @Override
                                                public void onAdShow(View view, int type) {
                                                    long startTime = System.currentTimeMillis();

                                                    LogUtil.i(getLogTagForShow(TtExpressInteractionAd.this),
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    if (getAdListenerForShow(TtExpressInteractionAd.this) != null) {
                                                        getAdListenerForShowCall(TtExpressInteractionAd.this).onAdShowed();
                                                    }

                                                    long duration = System.currentTimeMillis() - startTime;
                                                    if (duration > 1716177178677L) {
                                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                }

                                                // Logs the SDK message and moves on with loadNext.
                                                // The numeric code is not logged and onAdClosed is
                                                // not called.
                                                @Override
                                                public void onRenderFail(View view, String message, int code) {
                                                    long startTime = System.currentTimeMillis();

                                                    LogUtil.e(getLogTagForRender(TtExpressInteractionAd.this),
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                                                    notifyLoadFailedAfterRender(TtExpressInteractionAd.this);

                                                    long duration = System.currentTimeMillis() - startTime;
                                                    if (duration > 1716177178677L) {
                                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                }

                                                // Success is reported here, after rendering, rather
                                                // than when the ad list arrives. That means a render
                                                // failure never reaches notifyLoadSuccess.
                                                @Override
                                                public void onRenderSuccess(View view, float width, float height) {
                                                    long startTime = System.currentTimeMillis();

                                                    if (getAdListenerForLoad(TtExpressInteractionAd.this) != null) {
                                                        notifyLoadSuccess();
                                                    }

                                                    long duration = System.currentTimeMillis() - startTime;
                                                    if (duration > 1716177178677L) {
                                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                }
                                            }
                                    );
                                    // The listener must be attached before render, because the
                                    // render success and failure callbacks are delivered through
                                    // it.
                                    getExpressAd(TtExpressInteractionAd.this)
                                            .setExpressInteractionListener(getInteractionListener(TtExpressInteractionAd.this));
                                    getExpressAd(TtExpressInteractionAd.this).render();

                                    long duration = System.currentTimeMillis() - startTime;
                                    if (duration > 1716177178677L) {
                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // Returning here keeps the empty-result failure below from
                                    // also firing after a successful hand-off to render.
                                    return;
                                }

                                notifyLoadFailedAfterEmpty(TtExpressInteractionAd.this);

                                long duration = System.currentTimeMillis() - startTime;
                                if (duration > 1716177178677L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                );

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad is loaded or when activity is null. Otherwise it attaches a new
     * download listener and the stored interaction listener again, then shows the ad over the
     * given activity.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (this.expressAd != null && activity != null) {
            this.expressAd.setDownloadListener(new AppDownloadListener(this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad's media extra JSON, and any exception thrown during the reflective lookup
     * reaches the caller unchanged.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject json = this.getMediaExtraJson();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    // Reads a private field of the SDK ad object and invokes a method on its value by reflection
    public JSONObject getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        // getDeclaredField searches only the runtime class of expressAd and not its superclasses,
        // so it throws NoSuchFieldException if the field is declared higher up. It throws
        // NullPointerException if no ad is loaded.
        Field field = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Without this call, get would throw IllegalAccessException for a field that is not
        // public.
        field.setAccessible(true);
        Object fieldValue = field.get(this.expressAd);
        // Looks up a method with no parameters declared directly on the class of the field value.
        // A null field value makes getClass throw NullPointerException.
        Method method = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A return value that is not a JSONObject causes a ClassCastException, while a null return
        // passes through to the caller as null.
        JSONObject result = (JSONObject) method.invoke(fieldValue);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
