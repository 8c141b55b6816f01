/*
 * Sends server-side bid requests for an ad slot and delivers the outcome to a ResultCallback4 as a
 * CSJS2SBiddingBean.Resp. InstanceHolder keeps one shared instance, which is built with the
 * application from AppBootstrap2. requestBid picks one of two request formats from
 * AdConfigManager2's fallback flag. The standard format sends a token and a composed slot id, then
 * forwards the response unchanged. The custom format sends a fuller BidRequest and converts its
 * BidResponse into the standard Resp shape. Both go through ProtoRequest with method 1 and report
 * errors to onFailure as the throwable's message.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 竞价请求提供者
 * 负责发送竞价请求给服务端
 */
public final class BidProvider extends ApiRequester {

    // 定义一个静态内部类来保存单例实例
    public static class InstanceHolder {
        /**
         * Holder-class idiom: the JVM creates this instance once, thread-safely, when
         * InstanceHolder is first initialized, which happens on the first getInstance call.
         */
        private static final BidProvider instance = new BidProvider();
        public static BidProvider getInstance() {
            long startTime = System.currentTimeMillis();
            BidProvider bidProvider = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178691L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidProvider;
        }
        private InstanceHolder() {}
    }

    /**
     * The private constructor forces all access through getInstance. The context is read from
     * AppBootstrap2.getApplication() once, when the holder initializes.
     */
    private BidProvider() {
        super(AppBootstrap2.getApplication());
    }

    public static BidProvider getInstance() {
        long startTime = System.currentTimeMillis();
        BidProvider bidProvider = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidProvider;
    }

    /**
     * 发送竞价请求
     */
    private void sendBidRequest(String sdkToken, String posId, String dsp,
                                ResultCallback4<CSJS2SBiddingBean.Resp> resultCallback4) {
        // Builds a Req with the token, passed through StringUtils.nullToEmpty, and a single slot
        // string. That string joins fixed pieces with the app version name, posId and dsp, in that
        // order. The URL comes from DeviceInfoUtils.concatWithTimestamp applied to the session
        // key, so it varies per session.
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.create(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringUtils.nullToEmpty(sdkToken))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap2.getAppVersionName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + dsp)
                        .build())
                .setUrl(DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSessionKey(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(result -> {
                    long startTime2 = System.currentTimeMillis();
                    // The response is turned into JSON text only when logging is enabled, which
                    // skips that formatting cost otherwise.
                    if (LogUtil.isEnabled()) {
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(result));
                    }
                    // The response reaches the caller exactly as the server returned it, with no
                    // field mapping.
                    resultCallback4.onSuccess(result);
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716177178692L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(throwable -> {
                    long startTime2 = System.currentTimeMillis();
                    // Only the message string is passed on, so the exception type and stack are
                    // lost. Throwable.getMessage() can also be null here.
                    resultCallback4.onFailure(throwable.getMessage());
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716177178692L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build3()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // This requester always returns null for its function name.
        String str = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 发送自定义格式的竞价请求，并把响应转换为通用竞价结果
     */
    private void sendCustomBidRequest(String sdkToken, String posId, String dsp, String clientIp,
                                      ResultCallback4<CSJS2SBiddingBean.Resp> resultCallback4) {
        // The request sets enableRaw, a request id from ReportUploader2.getIdentifier(), the
        // caller's IP, and one AdSlot whose id is composed the same way as the standard slot
        // string. The URL is a fixed string rather than a session-keyed one.
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.create(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .enableRaw()
                .setRequestBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(StringUtils.nullToEmpty(ReportUploader2.getIdentifier()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(StringUtils.nullToEmpty(clientIp))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{})  + AppBootstrap2.getAppVersionName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + dsp)
                                .build())
                        .setSdkToken(StringUtils.nullToEmpty(sdkToken))
                        .build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMethod(1)
                .setSuccessListener(result -> {
                    long startTime2 = System.currentTimeMillis();
                    // Unlike the standard path, this log call runs whether or not LogUtil is
                    // enabled.
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(result));

                    // Status code, reason and description are always copied. This keeps the result
                    // shape the same as the standard path, so callers handle one type.
                    CSJS2SBiddingBean.Resp.Builder bidRespBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(result.getStatusCode())
                            .setReason(result.getReason())
                            .setDesc(result.getDesc());
                    // Only the first ad is used. With no ads, the Resp carries only the status
                    // fields and no price.
                    if (result.getAdsCount() > 0) {
                        // 价格单位由分转换为元
                        bidRespBuilder.setPrice(result.getAds(0).getPrice() / 100D);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = result.getAds(0).getCreative();
                        // adm and the notice URLs are copied only when at least one win or loss
                        // notice URL exists. Otherwise the price is set but adm stays unset.
                        if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                            bidRespBuilder.setAdm(materialMeta.getAdm());
                            for (String url : materialMeta.getWinNoticeUrlList()) {
                                bidRespBuilder.addWinNoticeUrl(url);
                            }
                            for (String url : materialMeta.getLossNoticeUrlList()) {
                                bidRespBuilder.addLossNoticeUrl(url);
                            }
                        }
                    }

                    resultCallback4.onSuccess(bidRespBuilder.build());
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716177178692L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(throwable -> {
                    long startTime2 = System.currentTimeMillis();
                    resultCallback4.onFailure(throwable.getMessage());
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716177178692L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build3()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求竞价
     */
    public void requestBid(String sdkToken, String posId, String dsp, String clientIp,
                           ResultCallback4<CSJS2SBiddingBean.Resp> resultCallback4) {
        long startTime = System.currentTimeMillis();
        // When the flag is true, the custom format is used and clientIp is sent. When it is false,
        // the standard format is used and clientIp is ignored.
        if (AdConfigManager2.getInstance().isFallbackEnabled()) {
            sendCustomBidRequest(sdkToken, posId, dsp, clientIp, resultCallback4);
        } else {
            sendBidRequest(sdkToken, posId, dsp, resultCallback4);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
