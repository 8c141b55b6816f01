/*
 * Implements the FunctionInnerBuy purchase contract by sending purchase, order, verification and
 * authorization requests through AdApiClient and delivering each answer from its asynchronous
 * listener to the caller's Callback2 or ErrorCallback. It also keeps a small payment cache: expiry
 * time, order id, the time of the last server answer and a key built from device and app state.
 * The constructor loads that cache from MMKV, queryPayResult serves it while it still applies, and
 * fresh server answers are written back to both the fields and storage. Purchase outcomes return
 * through PayResponseHandler and the callback classes, which use the public static accessors to
 * reach this instance's private state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager implements FunctionInnerBuy {

    /**
     * Context used to build the API client, to read device info for the cache key and for the
     * installed-package check in authorize.
     */
    private Application application;

    /**
     * Every server call in this class goes through this client, which answers later on a success
     * listener or an error listener.
     */
    private AdApiClient orderService;

    /**
     * Name of the MMKV store that clearCache wipes in full and persistExpireTime writes into.
     */
    private static final String CACHE_STORE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cached order id, "" when none. verifyOrder answers locally whenever this is non-empty,
     * comparing it with the order number it is given.
     */
    private String orderId;

    /**
     * Wall-clock milliseconds of the last saved server answer, 0 when none; queryPayResult reuses
     * a non-paying answer only while this falls on the current synced day.
     */
    private long cacheTime;
    /**
     * Cached expiry; any positive value makes queryPayResult return the cache without a network
     * call.
     */
    private long expireTime;

    /**
     * Key under which persistExpireTime stores the expiry.
     */
    private static final String EXPIRE_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ORDER_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key under which persistExpireTime stores the current cache key next to the expiry.
     */
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Held only in memory and null until setUserId runs; purchase, queryOrderHistory and authorize
     * send it as it stands.
     */
    private String userId;

    /**
     * Cache key read from storage at construction. When non-empty and different from a freshly
     * built key, queryPayResult discards all cached values.
     */
    private String storedKey;

    /**
     * Reads the cache once. Missing entries give expireTime 0, orderId "", cacheTime 0 by MMKV's
     * long default, and storedKey null, which TextUtils.isEmpty treats like an empty key so the
     * mismatch check is skipped.
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        this.orderService = new AdApiClient(application);
        MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        orderId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        storedKey = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Joins one field of the device info JSON, the app version name and the isInitializing flag as
     * text; for example "abc", "1.2" and false give "abc1.2false". A missing field contributes ""
     * through optString. Any change in these parts, such as a new version name, gives a new key,
     * so stored values no longer match and queryPayResult drops them.
     */
    private String buildCacheKey() {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(DeviceInfoUtils.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        sb.append(AppBootstrap2.getAppVersionName());
        sb.append(AppBootstrap2.isInitializing());
        String key = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public void setUserId(String id) {
        long start = System.currentTimeMillis();
        userId = id;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPayResult(Callback2<PayResult> callback) {
        long start = System.currentTimeMillis();
        // The stored data was written under a different cache key: discard it
        if (!TextUtils.isEmpty(storedKey) && !buildCacheKey().equals(storedKey)) {
            // clearAll removes every key in the store. The fields are then reset by hand so the
            // checks below fall through to the server.
            clearCache();
            expireTime = 0L;
            orderId = "";
            cacheTime = 0L;
        }
        // The expiry is not compared with the current time here, so any positive value is returned
        // as is, together with the cached order id.
        if (expireTime > 0L) {
            PayResult result = new PayResult();
            result.setExpireTime(expireTime);
            result.setOrderId(orderId);
            callback.onSuccess(result);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // No expiry, but the server already answered on this synced day: that answer, whose expiry
        // is 0, is reused so a non-paying state is fetched again only after the day changes.
        if (cacheTime > 0L && TimeSync.isSameSyncedDay(System.currentTimeMillis(), cacheTime)) {
            PayResult result = new PayResult();
            result.setExpireTime(expireTime);
            result.setOrderId(orderId);
            callback.onSuccess(result);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        orderService.postEventRequest(new Callbacks.SuccessListener() {
            public void onResponse(JSONObject response) {
                long callStart = System.currentTimeMillis();
                // optString gives "" and optLong gives 0 when a field is absent, so a bare
                // response yields an empty order id and no expiry.
                String receipt = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One specific receipt value from the server is treated as no order and replaced
                // with "".
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(receipt)) {
                    receipt = "";
                }
                PayResult result = new PayResult();
                result.setExpireTime(expireTime);
                result.setOrderId(receipt);
                // Fields are updated before storage and before the callback, so a callback that
                // calls queryPayResult again sees the new answer in memory.
                InnerBuyManager.setExpireTime(InnerBuyManager.this, expireTime);
                InnerBuyManager.setOrderId(InnerBuyManager.this, receipt);
                // Stamped with the current time even when the expiry is 0; this is what enables
                // the same-day shortcut above.
                InnerBuyManager.setCacheTime(InnerBuyManager.this, System.currentTimeMillis());
                MMKV store = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), receipt);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyManager.getCacheTime(InnerBuyManager.this));
                // Stores the key built right now, so a later start can tell whether device or app
                // state changed since this answer.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyManager.getCacheKey(InnerBuyManager.this));
                callback.onSuccess(result);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178816L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long callStart = System.currentTimeMillis();
                // The untyped response is cast to JSONObject; any other type throws
                // ClassCastException from here.
                onResponse((JSONObject) response);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178816L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // A failed request is reported as a success with expiry 0 and an empty order id.
                // Nothing is cached, so the next call asks the server again.
                long callStart = System.currentTimeMillis();
                PayResult result = new PayResult();
                result.setExpireTime(0L);
                result.setOrderId("");
                callback.onSuccess(result);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178816L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyOrder(String orderNo, Callback2<String> callback, ErrorCallback errror) {
        long start = System.currentTimeMillis();
        // An empty or null order number is refused with code -1; the error callback may be null on
        // this path only.
        if (TextUtils.isEmpty(orderNo)) {
            if (errror != null) {
                errror.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With an order already cached, the answer is local: the same number succeeds, any other
        // gets code 2, the same code the server's status 2 maps to below.
        if (!TextUtils.isEmpty(orderId)) {
            if (orderId.equals(orderNo)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errror.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        orderService.postFeedbackRequest(orderNo, new Callbacks.SuccessListener() {
            public void onResponse(JSONObject response) {
                long callStart = System.currentTimeMillis();
                // optInt gives 0 when the status is absent, which falls to the default branch and
                // code 0.
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    case 1:
                        // Status 1 confirms the order: it is cached in memory and in storage so
                        // later verifyOrder calls and later starts answer locally.
                        InnerBuyManager.setOrderId(InnerBuyManager.this, orderNo);
                        MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNo);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errror.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errror.onError(new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errror.onError(new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178816L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long callStart = System.currentTimeMillis();
                onResponse((JSONObject) response);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178816L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callStart = System.currentTimeMillis();
                // Transport failures use code 500 with the Volley message, which can be null.
                errror.onError(new ErrorInfo(500, error.getMessage()));
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178817L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String id = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void getOrders(Callback2<JSONArray> callback, ErrorCallback errror) {
        long start = System.currentTimeMillis();
        getOrders(null, callback, errror);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getOrders(String query, Callback2<JSONArray> callback, ErrorCallback errror) {
        long start = System.currentTimeMillis();
        orderService.postTokenRequest(query, response -> {
            long callStart = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONArray returns null when the field is missing or is not an array; both cases
            // become code -1.
            if (array != null) {
                callback.onSuccess(array);
            } else {
                errror.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716177178817L) {
                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callStart = System.currentTimeMillis();
            errror.onError(ErrorInfo.fromVolleyError(error));
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716177178817L) {
                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int payType, PayParams params, Callback2<AuthResult> callback, ErrorCallback errror) {
        long start = System.currentTimeMillis();
        // Only pay types 0, 1 and 2 are accepted; anything else is refused with code -1 before any
        // request.
        if (payType != 0 && payType != 1 && payType != 2) {
            errror.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int type;
        // Type 0 is sent as 1, so the server only ever sees 1 or 2; for example payType 0 sends 1
        // and payType 2 sends 2.
        if (payType == 0) {
            type = 1;
        } else {
            type = payType;
        }
        orderService.postBidRequest(userId, params.getProductId(), params.getSkuType(), type, params.getExtraInfo(), new PayResponseHandler(InnerBuyManager.this, errror, type, callback, activity), error -> {
            long callStart = System.currentTimeMillis();
            ErrorInfo err = ErrorInfo.fromVolleyError(error);
            // The converted error is logged with its code and a fixed prefix before the caller is
            // told.
            AdLogHelper.logErrorCode(err.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
            errror.onError(err);
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716177178817L) {
                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseFromTopActivity(PayParams params, Callback2<AuthResult> callback, ErrorCallback errror) {
        long start = System.currentTimeMillis();
        purchase(ActivityUtils.getTopActivity(), 1, params, callback, errror);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderHistory(Callback2<JSONArray> callback, ErrorCallback errror) {
        long start = System.currentTimeMillis();
        orderService.postLogRequest(userId, response -> {
            long callStart = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                callback.onSuccess(array);
            } else {
                errror.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716177178817L) {
                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callStart = System.currentTimeMillis();
            errror.onError(ErrorInfo.fromVolleyError(error));
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716177178817L) {
                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void authorize(PayParams params, Callback2<AuthResult> callback, ErrorCallback errror) {
        long start = System.currentTimeMillis();
        if (!AppUtils2.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errror.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request carries the user id, the product id and the fixed type 2.
        orderService.postReportRequest(userId, params.getProductId(), 2, new Callbacks.SuccessListener() {
            public void onResponse(JSONObject response) {
                long callStart = System.currentTimeMillis();
                if (response == null) {
                    errror.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1716177178815L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Three fields are read: an encoded value, a raw receipt and an expiry. Missing
                // fields give "" or 0.
                String cipherText = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String rawReceipt = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expiry is saved before decoding, so it stays cached even when decoding or
                // token storage fails below.
                InnerBuyManager.saveExpireTime(InnerBuyManager.this, expireTime);
                try {
                    // The decoded value is stored as the payment token through PaymentHelper,
                    // while the caller's result carries the raw receipt, not the decoded one.
                    String receipt = ValueCodec.decodeValue(cipherText);
                    ModuleManager.getModule(PaymentHelper.class).savePaymentToken(AppBootstrap2.getApplication(), receipt);
                    AuthResult result = new AuthResult();
                    result.setReceipt(rawReceipt);
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errror.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178815L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long callStart = System.currentTimeMillis();
                onResponse((JSONObject) response);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178815L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long callStart = System.currentTimeMillis();
            errror.onError(ErrorInfo.fromVolleyError(error));
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716177178817L) {
                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getOrderStatus(String orderNo, Callback2<OrderStatus> callback, ErrorCallback errror) {
        long start = System.currentTimeMillis();
        orderService.postConfigRequest(orderNo, new Callbacks.SuccessListener() {
            public void onResponse(JSONObject response) {
                long callStart = System.currentTimeMillis();
                // fastjson maps the response fields onto OrderStatus by name; a null result
                // becomes code -1.
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) {
                    callback.onSuccess(status);
                } else {
                    errror.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178816L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long callStart = System.currentTimeMillis();
                onResponse((JSONObject) response);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178816L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callStart = System.currentTimeMillis();
                errror.onError(ErrorInfo.fromVolleyError(error));
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1716177178816L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one analytics event describing a purchase outcome through the SdkConfig2 module.
     */
    private void reportEvent(String orderNo, int payType, int code, String message) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNo);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkConfig2 reporter = ModuleManager.getModule(SdkConfig2.class);
        reporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wipes every key in CACHE_STORE, not only the ones this class writes; callers reset the
     * fields themselves.
     */
    private void clearCache() {
        long start = System.currentTimeMillis();
        MmkvStore.getMmkv(CACHE_STORE).clearAll();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors below give the anonymous listeners and the callback classes access to
     * private state; each setter returns the value it assigned.
     */
    public static String setOrderId(InnerBuyManager manager, String orderId) {
        long start = System.currentTimeMillis();
        manager.orderId = orderId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orderId;
    }

    /**
     * Lets PayCallback and ReceiptCallback report an outcome through this manager's reportEvent.
     */
    public static void reportEventWith(InnerBuyManager manager, String orderNo, int payType, int code, String message) {
        long start = System.currentTimeMillis();
        manager.reportEvent(orderNo, payType, code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the in-memory value, which queryPayResult's listener then stores.
     */
    public static long getCacheTime(InnerBuyManager manager) {
        long start = System.currentTimeMillis();
        long time = manager.cacheTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public static Application getApplication(InnerBuyManager manager) {
        long start = System.currentTimeMillis();
        Application app = manager.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    public static long setExpireTime(InnerBuyManager manager, long expireTime) {
        long start = System.currentTimeMillis();
        manager.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Builds a fresh key on every call rather than returning storedKey.
     */
    public static String getCacheKey(InnerBuyManager manager) {
        long start = System.currentTimeMillis();
        String key = manager.buildCacheKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Updates and persists the expiry through persistExpireTime.
     */
    public static void saveExpireTime(InnerBuyManager manager, long time) {
        long start = System.currentTimeMillis();
        manager.persistExpireTime(time);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long setCacheTime(InnerBuyManager manager, long time) {
        long start = System.currentTimeMillis();
        manager.cacheTime = time;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Updates the expiry in memory and stores it with the current cache key. cacheTime and orderId
     * are left as they were, so after authorize queryPayResult returns this expiry with whatever
     * order id was cached before.
     */
    private void persistExpireTime(long time) {
        long start = System.currentTimeMillis();
        expireTime = time;
        MMKV store = MmkvStore.getMmkv(CACHE_STORE);
        store.encode(EXPIRE_TIME_KEY, time);
        store.encode(CACHE_KEY, buildCacheKey());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
