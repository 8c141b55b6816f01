/*
 * Runs WeChat login and pay through the WeChat open SDK. login queues the caller's callback in one
 * of two lists chosen by `from`. It then does one of three things: reports an existing session's
 * user at once, reports a level -1 failure when the package check fails, or sends a SendAuth
 * request and stores `from` in WXEntryActivity.tempFrom. Login results reach callbacks through
 * deliverResult or onWxResponse, which ask resultDispatcher, built over both lists and
 * listenerRegistry, for the callback matching req. pay holds its callback in pendingPayCallback
 * until a type-5 response arrives and then clears it, so a second pay before that response
 * replaces the first callback.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxLoginPayHandler extends ApplicationHolder implements ConfigService {
    /**
     * login appends here when from is anything but 1; this class only adds to the two lists, which
     * are shared with resultDispatcher from construction.
     */
    private final List<WxCallback> requestQueue = new ArrayList<>();
    private final List<WxCallback> altRequestQueue = new ArrayList<>();
    /**
     * Handed to resultDispatcher at construction. addListener changes its delegate instead of
     * replacing the field, so the dispatcher keeps seeing the same registry object.
     */
    private DelegatingListener listenerRegistry = new DelegatingListener();
    private final CallbackDispatcher resultDispatcher = new CallbackDispatcher(requestQueue, altRequestQueue, listenerRegistry);
    /**
     * Set only by pay once the API level check passes. Cleared after one pay response, or right
     * away when sendReq fails.
     */
    private OrderEventCallback pendingPayCallback;

    // Maps 1 to 1 and every other value to 2.
    public static int typeCode(int req) {
        long start = System.currentTimeMillis();
        int code = !(req == 1) ? 2 : 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        return code;
    }

    /**
     * Copies the session user's fields into a Settings2 with level 0 and enabled true, unlike the
     * level -1 failure results. It routes them through deliverResult with req holding login's
     * `from` value, so the dispatcher picks the callback by the same key login queued under.
     */
    private void reportLoggedInUser(int req, UserInfo userInfo) {
        long start = System.currentTimeMillis();
        Settings2 settings = new Settings2();
        settings.setLevel(0);
        Settings2.Option working = new Settings2.Option();
        working.setRank(userInfo.getSex());
        working.setCode(userInfo.getHeadImgUrl());
        working.setValue(userInfo.getWeixinName());
        settings.setDetail(working);
        settings.setAlias(userInfo.getAccessToken());
        settings.setOrigin(userInfo.getWeixinUnionId());
        settings.setRegion(userInfo.getWeixinOpenId());
        settings.setEnabled(true);
        LogUtil.w(null, StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        deliverResult(req, settings);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onWxResponse(int req, BaseResp baseResp) {
        long start = System.currentTimeMillis();
        // Type 5 is a pay response; it goes to the pending pay callback.
        if (baseResp.getType() == 5 && pendingPayCallback != null) {
            String errStr = StringDecoder.indexOf(new byte[]{}, new byte[]{});
            int code;
            // Maps the SDK error to a result code, for example ERR_OK to 0, which calls onSuccess,
            // and ERR_USER_CANCEL to 1. Unknown errors become 3 and use the SDK's errStr, falling
            // back when it is null or empty.
            switch(baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    errStr = StringDecoder.indexOf(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    errStr = StringDecoder.indexOf(new byte[]{}, new byte[]{});
                    break;
                default:
                    code = 3;
                    errStr = baseResp.errStr;
                    if (errStr == null || "".equals(errStr)) errStr = StringDecoder.indexOf(new byte[]{}, new byte[]{});
                    break;
            }
            if (code == 0) this.pendingPayCallback.onSuccess(); else this.pendingPayCallback.onFailure(code, errStr);
            // Clearing here means a later pay response finds no pending callback and falls through
            // to the dispatcher below instead of firing this callback twice.
            this.pendingPayCallback = null;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
            return;
        }
        // Reached by every non-pay response and by pay responses with no pending callback.
        resultDispatcher.getCallback(req).onResp(baseResp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
    }

    @Override
    public void addListener(WxCallback callback) {
        long start = System.currentTimeMillis();
        listenerRegistry.setDelegate(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
    }

    @Override
    public void login(Context context, int from, WxCallback callback) {
        long start = System.currentTimeMillis();
        if (from == 1) {
            altRequestQueue.add(callback);
        } else {
            requestQueue.add(callback);
        }
        UserService userService = ModuleManager.getModule(UserService.class);
        // When a session exists but getUserInfo returns null, control falls through to the normal
        // auth path below.
        if (userService.hasSession()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                reportLoggedInUser(from, userInfo);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // When the package is missing, a level -1 result is delivered at once and no request is
        // sent, though the callback already sits in its queue.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.indexOf(new byte[]{}, new byte[]{}))) {
            Settings2 settings = new Settings2();
            settings.setLevel(-1);
            settings.setOwner(StringDecoder.indexOf(new byte[]{}, new byte[]{}));
            LogUtil.w(null, settings.getOwner());
            deliverResult(from, settings);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
            return;
        }
        // The app id comes from config here, while pay takes it from the parsed parameters.
        IWXAPI api = WXAPIFactory.createWXAPI(context, ConfigHolder.getConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.indexOf(new byte[]{}, new byte[]{});
        req.state = StringDecoder.indexOf(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // A static field, so a second login before the response arrives overwrites the first
        // caller's value.
        WXEntryActivity.tempFrom = from;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
    }

    @Override
    public void deliverResult(int req, Settings2 settings) {
        long start = System.currentTimeMillis();
        // A null result is replaced by a level -1 failure, so dispatched callbacks never receive
        // null.
        if (settings == null) {
            settings = new Settings2();
            settings.setLevel(-1);
            settings.setOwner(StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        }
        resultDispatcher.getCallback(req).onSettings(settings);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
    }

    @Override
    public void pay(Context context, String payParams, OrderEventCallback callback) {
        long start = System.currentTimeMillis();
        // Parsing runs before the package check, so malformed JSON throws before any callback is
        // reached.
        AppWXPayBean bean = JSON.parseObject(payParams, AppWXPayBean.class);
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.indexOf(new byte[]{}, new byte[]{}))) {
            callback.onFailure(2, StringDecoder.indexOf(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.appid, false);
        // API levels below this threshold report failure code 2, the same code as a missing
        // package, and leave pendingPayCallback unchanged.
        if (api.getWXAppSupportAPI() >= 570425345) {
            this.pendingPayCallback = callback;
            PayReq req = new PayReq();
            req.appId = bean.appid;
            req.partnerId = bean.partnerId;
            req.prepayId = bean.prepayId;
            req.packageValue = bean.replacePackage;
            req.nonceStr = bean.nonceStr;
            req.timeStamp = bean.timestamp;
            req.sign = bean.sign;
            // When sendReq returns false, the failure with code 3 is reported immediately and the
            // callback is cleared, because no response will arrive for it.
            if (!api.sendReq(req)) {
                this.pendingPayCallback.onFailure(3, StringDecoder.indexOf(new byte[]{}, new byte[]{}));
                this.pendingPayCallback = null;
            }
        } else {
            callback.onFailure(2, StringDecoder.indexOf(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178810L) System.out.println(elapsed + StringDecoder.indexOf(new byte[]{}, new byte[]{}));
    }
}
