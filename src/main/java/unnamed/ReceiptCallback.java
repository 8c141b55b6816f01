/*
 * Relays the final result of one order to the PayResponseHandler's caller in the same way as
 * PayCallback, for the OrderEventCallback interface. onFailure logs and forwards the code and
 * message as ErrorInfo; onSuccess returns an AuthResult whose receipt is the order id. Each
 * outcome is also reported through the manager's event report.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class ReceiptCallback implements OrderEventCallback {

    public final PayResponseHandler handler;

    public final String orderId;

    public ReceiptCallback(PayResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int code, String message) {
        long start = System.currentTimeMillis();
        AdLogHelper.logErrorCode(code, message);
        // The error callback runs before the report, so the report is not reached when that
        // callback throws.
        handler.errorCallback.onError(new ErrorInfo(code, message));
        InnerBuyManager.reportEventWith(handler.manager, orderId, handler.payType, code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long start = System.currentTimeMillis();
        AdLogHelper.logEvent(orderId);
        FunctionInnerBuy.AuthResult result = new FunctionInnerBuy.AuthResult();
        result.setReceipt(orderId);
        handler.successCallback.onSuccess(result);
        // Code 200 with an empty message records the success.
        InnerBuyManager.reportEventWith(handler.manager, orderId, handler.payType, 200, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
