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

    private InnerBuyManager service;

    @Override
    public void setAppKey(String appKey) {
        long startTime = System.currentTimeMillis();
        service.setAppKey(appKey);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void loadProducts(Callback2<FunctionInnerBuy.ProductInfo> handler) {
        long startTime = System.currentTimeMillis();
        service.loadProducts(handler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestToken(String sku, Callback2<String> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        service.requestToken(sku, handler, errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = service.getUserId();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void loadList(Callback2<JSONArray> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        service.loadList(handler,errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void loadCommodities(@FunctionInnerBuy.CommodityType String type, Callback2<JSONArray> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        service.loadCommodities(type,handler,errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void purchase(Activity context, int paySource, FunctionInnerBuy.PayParams args, Callback2<FunctionInnerBuy.PayResult> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        service.purchase(context,paySource,args,handler,errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void createOrder(FunctionInnerBuy.PayParams args, Callback2<FunctionInnerBuy.PayResult> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        service.createOrder(args,handler,errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void loadRecords(Callback2<JSONArray> handler, ErrorCallback errorHandler) {
        long startTime = System.currentTimeMillis();
        service.loadRecords(handler, errorHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        service = new InnerBuyManager(application);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void restorePurchases(FunctionInnerBuy.PayParams args, Callback2<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.restorePurchases(args,successCallback,errorCallback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void queryOrderStatus(String payData, Callback2<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        service.queryOrderStatus(payData,successCallback,errorCallback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178809L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
