package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback;

/**
 * Buys a membership commodity: creates the order for the commodity and pays it the chosen way.
 * The order callback hears the created order (null: none); the status callback hears how the payment ended.
 */
public interface ISyhInnerBuyService {

    int PAY_MODE_WECHAT = 1;
    int PAY_MODE_ALIPAY = 2;

    @IntDef({PAY_MODE_WECHAT, PAY_MODE_ALIPAY})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /** What is bought: the commodity and where the purchase started. */
    class PayBean {
        private String commodityId;
        private int source;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }

    void startPay(Activity activity, PayBean payBean, @PayMode int payMode,
                  ResultCallback<JSONObject> orderCallback, ResultCallback<JSONObject> statusCallback);
}
