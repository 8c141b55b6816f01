package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The SDK's Alipay module: sign in with Alipay, pay an order, open a page in the browser, keep an authorised
 * purchase's receipt.
 */
public interface PaymentHelper extends ApplicationProvider {
    void loginWithAlipay(Activity activity, boolean isAuthing, UpdateListener listener);

    void openBrowser(Context context, String url);

    void payOrder(Activity activity, String payInfo, String orderId, PayEventCallback callback);

    void savePaymentToken(Context context, String token);
}
