/*
 * Starts paying for a purchase order from the server's answer. onSuccess hands the response to
 * onResponse, which stores the expiry time on the InnerBuyManager and decodes the receipt with
 * ValueCodec. By payType, onResponse passes the receipt to ConfigService (1) or PaymentHelper (2),
 * with a callback bound to this handler and the order number.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The answer to an in-app purchase order request: verifies the receipt (WeChat) or pays it (Alipay).
 */
public class PayResponseHandler implements Callbacks.SuccessListener {

    public final InnerBuyManager manager;

    public final ErrorCallback errorCallback;

    public final int payType;

    public final Callback2 successCallback;

    public final Activity activity;

    public PayResponseHandler(InnerBuyManager manager, ErrorCallback errorCallback, int payType, Callback2 successCallback, Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    /**
     * A null response goes to errorCallback with code -1. Missing fields come back from optString
     * as empty text and from optLong as 0, and are used as they are.
     */
    public void onResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        if (response == null) {
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178815L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String orderNo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cipherText = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The expiry time is saved before decoding, so it is kept even if decoding or paying fails
        // below.
        InnerBuyManager.saveExpireTime(manager, expireTime);
        try {
            String receipt = ValueCodec.decodeValue(cipherText);
            // Type 1 pays with the application, type 2 with the activity. Any other type starts no
            // payment and calls no callback.
            if (payType == 1) {
                ModuleManager.getModule(ConfigService.class).pay(InnerBuyManager.getApplication(manager), receipt, new ReceiptCallback(PayResponseHandler.this, orderNo));
            } else if (payType == 2) {
                ModuleManager.getModule(PaymentHelper.class).payOrder(activity, receipt, orderNo, new PayCallback(PayResponseHandler.this, orderNo));
            }
        } catch (Exception e) {
            // An exception from decoding or from starting either payment is logged and reported to
            // errorCallback, both with code -1.
            AdLogHelper.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response must be a JSONObject or null; null takes the error path.
     */
    @Override
    public void onSuccess(Object response) {
        long start = System.currentTimeMillis();
        onResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
