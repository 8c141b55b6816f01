/*
 * Connects the app to WeChat Open SDK payments. startWeChatPay checks that the installed WeChat
 * supports payment, stores the caller's callback in PayCallbackManager and sends a PayReq.
 * parsePayResponse maps a returned BaseResp to a code and message pair: 0 for success, 1 for
 * cancelled, 2 for the common error and 3 for everything else. postPayResult broadcasts that pair
 * as a PayResultEvent on the default EventBus. When a request cannot be sent, the callback gets
 * code 3 and is cleared from the manager.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WeChatPayHelper {
    public static Pair<Integer, String> parsePayResponse(BaseResp resp) {
        // These defaults are returned unchanged when resp is not a pay response.
        int code = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 5 is the pay response type
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // Other error codes keep code 3 but pass through the SDK's errStr when it is
                    // non-empty, falling back to a decoded message otherwise.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        message = resp.errStr;
                    } else {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(code, message);
    }

    public static void postPayResult(int code, String message) {
        PayResultEvent payResultEvent = new PayResultEvent();
        payResultEvent.code = code;
        payResultEvent.message = message;
        // Only subscribers registered on the default EventBus receive the event.
        EventBus.getDefault().post(payResultEvent);
    }

    public static void startWeChatPay(Activity activity, PayRequestInfo requestInfo, PayCallback callback) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, requestInfo.appId, false);
        // minimum supported WeChat API level for payment
        if (wxapi.getWXAppSupportAPI() < 570425345) {
            // The caller is told directly, and any callback left from an earlier payment is
            // cleared.
            callback.onResult(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayCallbackManager.getInstance().setCallback(null);
            ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The callback is registered before sendReq so that the code handling WeChat's
            // response can find it.
            PayCallbackManager.getInstance().setCallback(callback);
            PayReq payReq = new PayReq();
            payReq.appId = requestInfo.appId;
            payReq.partnerId = requestInfo.partnerId;
            payReq.prepayId = requestInfo.prepayId;
            payReq.packageValue = requestInfo.packageValue;
            payReq.nonceStr = requestInfo.nonceStr;
            payReq.timeStamp = requestInfo.timeStamp;
            payReq.sign = requestInfo.sign;
            boolean send = wxapi.sendReq(payReq);
            if (!send) {
                // A false return means the request never reached WeChat, so the stored callback is
                // fetched back, given code 3 and then cleared.
                PayCallbackManager.getInstance().getCallback().onResult(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PayCallbackManager.getInstance().setCallback(null);
            }
        }
    }
}
