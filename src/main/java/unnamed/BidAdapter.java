/*
 * Builds an ad bid request from app, screen, network and device identity data, sends it by one of
 * two routes, and hands either a GDTS2SBiddingBean.Resp or an error message to the caller's
 * callback. requestBid picks the route from AdConfigManager2. buildAndSendBid fills a BidRequest
 * bean, serializes it to JSON, posts it through a shared request queue and rebuilds the JSON reply
 * into the protobuf Resp by hand. sendViaSdk fills protobuf messages directly and lets
 * ProtoRequest do the exchange. Both routes gather the same fields and map network types to the
 * same connection codes, so a change to one usually belongs in the other.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declares no fields of its own, and every bid call builds a fresh request object, so calls share
 * nothing in this class beyond the single instance.
 */
public final class BidAdapter extends ApiRequester {
    /**
     * The result never comes back as a return value. onFailure fires synchronously if the body
     * cannot be built or queued; otherwise the response or error listener calls back later, once
     * the queue finishes the request.
     */
    private void buildAndSendBid(String appId, String adslotId, String aco, String ip, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long scdbStart = System.currentTimeMillis();

        BidRequest bidReq = new BidRequest();
// The request id and the impression id come from two separate getIdentifier calls.
bidReq.id = ReportUploader2.getIdentifier();
BidRequest.Impression impression = new BidRequest.Impression();
impression.id = ReportUploader2.getIdentifier();
impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
BidRequest.Impression.Video video = new BidRequest.Impression.Video();
// The video slot uses the app window's height and width, while the device block below reports
// full-screen height but app width.
video.height = ScreenUtils.getAppScreenHeight();
video.width = ScreenUtils.getAppScreenWidth();
impression.video = video;
// A null adslotId is not replaced here; fastjson leaves null fields out of the serialized body by
// default, so the tag id would simply be missing.
impression.tagId = adslotId;
List<BidRequest.Impression> impressions = new ArrayList<>();
impressions.add(impression);
bidReq.impressions = impressions;
BidRequest.App app = new BidRequest.App();
app.id = appId;
app.bundle = AppUtils.getAppPackageName();
app.appName = AppUtils.getAppName();
bidReq.app = app;
BidRequest.Device device = new BidRequest.Device();
device.userAgent = DeviceInfo.getWebUserAgent();
device.height = ScreenUtils.getScreenHeight();
device.width = ScreenUtils.getAppScreenWidth();
// Maps the network type to a numeric connection code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6. Any
// other type, such as no network or unknown, gives 0, and code 3 is never produced. For example, a
// phone on Wi-Fi sends connectionType 2. sendViaSdk repeats the same table.
NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
    device.connectionType = 1;
} else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
    device.connectionType = 2;
} else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
    device.connectionType = 4;
} else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
    device.connectionType = 5;
} else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
    device.connectionType = 6;
} else {
    device.connectionType = 0;
}
// The IMEI goes into ifa, and the next line stores its MD5 as a second identifier, so both fields
// derive from one value.
device.ifa = DeviceInfo.getImei(AppBootstrap2.getApplication());
device.didMd5 = Md5Util.stringMd5(device.ifa);
// Only this route sends the caller's ip; sendViaSdk does not take one.
device.ip = ip;
BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
device.geo = geo;
device.make = android.os.Build.MANUFACTURER;
device.model = android.os.Build.MODEL;
device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
device.osVersion = android.os.Build.VERSION.RELEASE;
device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
// The OAID comes from the app-wide store and the Android id from DeviceInfoUtils; both are read
// fresh on every request.
deviceExt.oaid = AppBootstrap2.getStore().getOaid();
deviceExt.androidId = DeviceInfoUtils.getStoredIdentity(AppBootstrap2.getApplication());
device.deviceExt = deviceExt;
bidReq.device = device;
BidRequest.BidRequestExt extension = new BidRequest.BidRequestExt();
// The aco argument becomes the buyer id, as in the protobuf route's Ext message.
extension.buyerId = aco;
bidReq.extension = extension;

        String bid2SUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The bean is turned into a JSON string by fastjson and then re-parsed into an
            // org.json JSONObject, because that is the body type BaseJsonRequest takes. A failure
            // here or in building the request lands in the outer catch.
            JSONObject params = new JSONObject(JSON.toJSONString(bidReq));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bid2SUrl);
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Posts the JSON body to bid2SUrl. Exactly one of the two lambdas below runs for a
            // queued request.
            BaseJsonRequest request = new BaseJsonRequest(Request.Method.POST, bid2SUrl,
                    params,
                    response -> {
                        long scdbStart1 = System.currentTimeMillis();
                        LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bid2SUrl);
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Each top-level field falls back to an empty string when its key is
                            // absent, so a sparse reply still yields a Resp.
                            GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                            // If the seat-bid array is absent or empty, the reply is still
                            // delivered through onSuccess as a Resp with no seat bids.
                            JSONArray seatbidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (seatbidArray != null && seatbidArray.length() > 0) {
                                for (int i = 0; i < seatbidArray.length(); i++) {
                                    JSONObject seatbidObj = seatbidArray.optJSONObject(i);
                                    // Entries that are not JSON objects are skipped silently, both
                                    // here and for bids below.
                                    if (seatbidObj != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(seatbidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                        JSONArray bidArray = seatbidObj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int j = 0; j < bidArray.length(); j++) {
                                                JSONObject bidObj = bidArray.optJSONObject(j);
                                                if (bidObj != null) {
                                                    // The price is read as a string and parsed, with a
                                                    // decoded default used when the key is absent. If a
                                                    // present value does not parse, the
                                                    // NumberFormatException drops the whole reply into
                                                    // the catch, not just this bid. Missing h or w fall
                                                    // back to the device height and width sent in the
                                                    // request.
                                                    GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                            .setLurl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setNurl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setId(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setImpid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCrid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setBundle(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setH(bidObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidReq.device.height))
                                                            .setW(bidObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidReq.device.width))
                                                            .build();
                                                    seatBidBuilder.addBid(bid);
                                                }
                                            }
                                        }
                                        // A seat bid is added even when its bid array is empty, so
                                        // Resp can hold seats with only the seat name set.
                                        respBuilder.addSeatbid(seatBidBuilder.build());
                                    }
                                }
                            }
                            // onSuccess is inside the try, so an exception thrown by the callback
                            // itself is caught and reported again through onFailure.
                            callback.onSuccess(respBuilder.build());
                        } catch (Exception jsonParseEx) {
                            callback.onFailure(jsonParseEx.getMessage());
                        }
                        long scdbEnd = System.currentTimeMillis(); if ((scdbEnd - scdbStart1) > 1716177178582L) { System.out.println((scdbEnd - scdbStart1) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    },
                    error -> {
                        long scdbStart2 = System.currentTimeMillis();
                        // The decoded default message is used only when error is null; otherwise
                        // getMessage is passed on as is, which may be null.
                        String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errMsg = error.getMessage();
                        }
                        LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bid2SUrl);
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onFailure(errMsg);
                        long scdbEnd = System.currentTimeMillis(); if ((scdbEnd - scdbStart2) > 1716177178582L) { System.out.println((scdbEnd - scdbStart2) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }
            );

            // Queuing makes the call asynchronous; buildAndSendBid returns right after this
            // without waiting for either listener.
            RequestQueues.getSmallQueue(AppBootstrap2.getApplication()).add(request);

        } catch (Exception e) {
            // Reached synchronously, before requestBid returns, so callers must be ready for
            // onFailure on the calling thread.
            callback.onFailure(e.getMessage());
        }
        long scdbEnd = System.currentTimeMillis(); if ((scdbEnd - scdbStart) > 1716177178582L) { System.out.println((scdbEnd - scdbStart) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Delegates to the holder, so the one instance is created on first use, when
     * AppBootstrap2.getApplication must already return the application.
     */
    public static BidAdapter getInstance() {
        long scdbStart = System.currentTimeMillis();
        final BidAdapter returnValue = InstanceHolder.getInstance();
        long scdbEnd = System.currentTimeMillis(); if ((scdbEnd - scdbStart) > 1716177178582L) { System.out.println((scdbEnd - scdbStart) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return returnValue;
    }

    /**
     * Private so the holder's INSTANCE is the only instance. It passes the application, not an
     * activity, to ApiRequester.
     */
    private BidAdapter() {
        super(AppBootstrap2.getApplication());
    }

    @Override
    public String getFunName() {
        long scdbStart = System.currentTimeMillis();
        final String scdbStartValue = null;
        long scdbEnd = System.currentTimeMillis(); if ((scdbEnd - scdbStart) > 1716177178582L) { System.out.println((scdbEnd - scdbStart) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return scdbStartValue;
    }

    // Sends the JSON bid request when the config flag is on, the protobuf request otherwise.
    public void requestBid(String appId, String adslotId, String aco, String ip, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long scdbStart = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isFallbackEnabled()) {
            buildAndSendBid(appId, adslotId, aco, ip, callback);
        } else {
            sendViaSdk(appId, adslotId, aco, callback);
        }
        long scdbEnd = System.currentTimeMillis(); if ((scdbEnd - scdbStart) > 1716177178582L) { System.out.println((scdbEnd - scdbStart) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Sends the same data as the JSON route but as protobuf messages. Each nullable string goes
     * through StringUtils.nullToEmpty because protobuf-java builder setters throw
     * NullPointerException on null. This route takes no ip and sends no MD5 field.
     */
    private void sendViaSdk(String appId, String adslotId, String aco, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long scdbStart = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Starts at 0 so that any network type outside the five matched below keeps code 0,
        // matching the else branch of the JSON route.
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.nullToEmpty(aco))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.nullToEmpty(appId))
                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
                .build();

        // One impression whose video size is the app window size, the same values as the JSON
        // route.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.nullToEmpty(adslotId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // Height is the full screen height while width is the app width, mirroring the JSON
        // route's device block.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(DeviceInfo.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils.nullToEmpty(DeviceInfo.getImei(AppBootstrap2.getApplication())))
                .setMake(StringUtils.nullToEmpty(android.os.Build.MANUFACTURER))
                .setModel(StringUtils.nullToEmpty(android.os.Build.MODEL))
                .setOsv(StringUtils.nullToEmpty(android.os.Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.nullToEmpty(AppBootstrap2.getStore().getOaid()))
                        .setAndroidId(StringUtils.nullToEmpty(DeviceInfoUtils.getStoredIdentity(AppBootstrap2.getApplication())))
                        .build())
                .build();

        // Resp's default instance is passed as the reply type, so the success listener receives a
        // GDTS2SBiddingBean.Resp that goes to the callback unchanged.
        ProtoRequest.create(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setUrl(DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSessionKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setCallback(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .setSuccessListener(response -> {
                    long scdbStart1 = System.currentTimeMillis();
                    // The reply is formatted to JSON only when logging is enabled, which skips
                    // that work otherwise.
                    if (LogUtil.isEnabled()) {
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                    }
                    callback.onSuccess(response);
                    long scdbEnd1 = System.currentTimeMillis(); if ((scdbEnd1 - scdbStart1) > 1716177178582L) { System.out.println((scdbEnd1 - scdbStart1) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                })
                .setErrorListener(error -> {
                    long scdbStart2 = System.currentTimeMillis();
                    // Only the error message reaches the caller; the error object itself is not
                    // passed on.
                    callback.onFailure(error.getMessage());
                    long scdbEnd2 = System.currentTimeMillis(); if ((scdbEnd2 - scdbStart2) > 1716177178582L) { System.out.println((scdbEnd2 - scdbStart2) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                })
                .build3()
                .execute();
        long scdbEnd = System.currentTimeMillis(); if ((scdbEnd - scdbStart) > 1716177178582L) { System.out.println((scdbEnd - scdbStart) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Lazy holder: the JVM initialises this class, and so builds INSTANCE, only on the first
     * getInstance call, and class initialisation runs once even under concurrent first calls.
     */
    public static class InstanceHolder {
        private static final BidAdapter INSTANCE = new BidAdapter();

        private InstanceHolder() {}

        /**
         * Returns the same INSTANCE on every call; the outer getInstance is the usual entry point.
         */
        public static BidAdapter getInstance() {
            long scdbStart = System.currentTimeMillis();
            final BidAdapter returnValue = INSTANCE;
            long scdbEnd = System.currentTimeMillis(); if ((scdbEnd - scdbStart) > 1716177178581L) { System.out.println((scdbEnd - scdbStart) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return returnValue;
        }
    }

}
