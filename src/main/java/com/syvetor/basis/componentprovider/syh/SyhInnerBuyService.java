package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

import unnamed.AppBootstrap2;
import unnamed.BuyFunction;
import unnamed.Callback2;
import unnamed.ResultCallback;

/**
 * The {@link ISyhInnerBuyService} the component manager hands out: the purchase goes to the SDK's in-app purchase
 * module (AppBootstrap2.getInnerBuyFunction(), InnerBuyManager), which creates the order and pays it the chosen way.
 * The order callback hears the paid order's receipt (null: no order); the status callback hears a failure.
 */
public class SyhInnerBuyService implements ISyhInnerBuyService {

    @Override
    public void startPay(Activity activity, PayBean payBean, int payMode,
                         ResultCallback<JSONObject> orderCallback, ResultCallback<JSONObject> statusCallback) {
        BuyFunction buy = AppBootstrap2.getInnerBuyFunction();
        if (buy == null) {
            orderCallback.onResult(null);
            return;
        }
        FunctionInnerBuy.PayParams params =
                new FunctionInnerBuy.PayParams(payBean.getCommodityId(), payBean.getSource(), "");
        buy.purchase(activity, payMode, params, new Callback2<FunctionInnerBuy.AuthResult>() {
            @Override
            public void onSuccess(FunctionInnerBuy.AuthResult result) {
                JSONObject order = null;
                if (result != null) {
                    order = new JSONObject();
                    try {
                        order.put("receipt", result.getReceipt());
                    } catch (Exception ignored) {
                    }
                }
                orderCallback.onResult(order);
            }
        }, error -> {
            JSONObject status = new JSONObject();
            try {
                status.put("code", error.getErrorCode2());
                status.put("message", error.getMessage());
            } catch (Exception ignored) {
            }
            statusCallback.onResult(status);
        });
    }
}
