/*
 * Exposes the purchase and order functions of BuyFunction by forwarding each call unchanged to a
 * private InnerBuyManager. The manager is created in setApplication, so setApplication must run
 * before any other method. Until then, every forwarding method dereferences a null field and
 * throws NullPointerException. Results reach the caller through the Callback2 and ErrorCallback
 * objects passed in, not through return values; only getUserId returns a value directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 服务代理类
 * 将对外提供的接口，代理到内部创建的服务的接口
 * 需要初始化服务才能对外提供功能
 */
public final class ServiceProxy extends ApplicationHolder implements BuyFunction {

    /**
     * Assigned only in setApplication and null before that; each call to setApplication replaces
     * it with a new manager, dropping any state the previous one held, such as a user id set
     * earlier.
     */
    private InnerBuyManager service;

    /**
     * The parameter is named appKey but is passed straight to the manager's setUserId, so whatever
     * is given here becomes the user id that getUserId later returns from the same manager.
     */
    @Override
    public void setUserId(String appKey) {
        long startTime = System.currentTimeMillis();
        service.setUserId(appKey);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void queryPayResult(Callback2<FunctionInnerBuy.PayResult> handler) {
        long startTime = System.currentTimeMillis();
        // The handler is passed on as is; when and on which thread it is called depends on
        // InnerBuyManager.
        service.queryPayResult(handler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void verifyOrder(String sku, Callback2<String> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        // The sku and both callbacks go through unchanged; success yields a String and failure
        // goes to errorHandler.
        service.verifyOrder(sku, handler, errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // Unlike the other methods, this returns the manager's value directly, so it reflects only
        // the manager created by the latest setApplication call.
        String result = service.getUserId();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void getOrders(Callback2<JSONArray> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        // This overload takes no commodity type and forwards to the manager's matching
        // two-argument getOrders.
        service.getOrders(handler,errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void getOrders(@FunctionInnerBuy.CommodityType String type, Callback2<JSONArray> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        // The type is annotated with FunctionInnerBuy.CommodityType, which limits it to that
        // annotation's accepted values; it is forwarded with the callbacks unchanged.
        service.getOrders(type,handler,errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void purchase(Activity context, int paySource, FunctionInnerBuy.PayParams args, Callback2<FunctionInnerBuy.AuthResult> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        // The caller supplies the Activity and a paySource, both passed to the manager together
        // with the pay parameters and callbacks.
        service.purchase(context,paySource,args,handler,errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void purchaseFromTopActivity(FunctionInnerBuy.PayParams args, Callback2<FunctionInnerBuy.AuthResult> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        // Takes no Activity; the manager is left to choose the Activity to use, unlike purchase,
        // where the caller provides it.
        service.purchaseFromTopActivity(args,handler,errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void queryOrderHistory(Callback2<JSONArray> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        // Order history comes back as a JSONArray through the handler, like getOrders.
        service.queryOrderHistory(handler, errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The superclass stores the application first; the manager is then built with the same
        // Application instance.
        super.setApplication(application);
        service = new InnerBuyManager(application);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void authorize(FunctionInnerBuy.PayParams args, Callback2<FunctionInnerBuy.AuthResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Authorization results use the same AuthResult callback type as the purchase methods.
        service.authorize(args,successCallback,errorCallback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void getOrderStatus(String payData, Callback2<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // payData is forwarded as given; the order status is delivered through successCallback.
        service.getOrderStatus(payData,successCallback,errorCallback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
