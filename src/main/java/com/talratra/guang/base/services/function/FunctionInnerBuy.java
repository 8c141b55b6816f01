package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.Callback2;
import unnamed.ErrorCallback;

/**
 * In-app purchase: orders, their status and history, the paid state of the user.
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void queryPayResult(Callback2<PayResult> callback);

    void getOrders(Callback2<JSONArray> callback, ErrorCallback error);

    void getOrders(String type, Callback2<JSONArray> callback, ErrorCallback error);

    void purchase(Activity activity, int payType, PayParams params, Callback2<AuthResult> callback, ErrorCallback error);

    void purchaseFromTopActivity(PayParams params, Callback2<AuthResult> callback, ErrorCallback error);

    void queryOrderHistory(Callback2<JSONArray> callback, ErrorCallback error);

    void authorize(PayParams params, Callback2<AuthResult> callback, ErrorCallback error);

    void getOrderStatus(String orderNo, Callback2<OrderStatus> callback, ErrorCallback error);

    /** Has the server verify a paid order (or a sign-in token); the callback hears the server's answer text. */
    void verifyOrder(String orderNo, Callback2<String> callback, ErrorCallback error);

    /** The kind of commodity a list is asked for. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** What the user buys. */
    class PayParams {
        private String productId;
        private int skuType;
        private String extraInfo;

        public PayParams() {
        }

        public PayParams(String productId, int skuType, String extraInfo) {
            this.productId = productId;
            this.skuType = skuType;
            this.extraInfo = extraInfo;
        }

        public String getProductId() { return productId; }
        public void setProductId(String productId) { this.productId = productId; }
        public int getSkuType() { return skuType; }
        public void setSkuType(int skuType) { this.skuType = skuType; }
        public String getExtraInfo() { return extraInfo; }
        public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    }

    /** The answer of a payment: the receipt (order id) of a paid order. */
    class AuthResult {
        private String receipt;

        public String getReceipt() { return receipt; }
        public void setReceipt(String receipt) { this.receipt = receipt; }
    }

    /** The paid state of the user: the order and until when it holds. */
    class PayResult {
        private String orderId;
        private long expireTime;

        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        public long getExpireTime() { return expireTime; }
        public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    }

    /** The status of an order as the server answers it. */
    class OrderStatus {
        private String orderNo;
        private int status;
        private long expireTime;

        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public long getExpireTime() { return expireTime; }
        public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    }

    /** A product on sale. */
    class ProductInfo {
        private String productId;
        private String name;
        private String price;

        public String getProductId() { return productId; }
        public void setProductId(String productId) { this.productId = productId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
}
