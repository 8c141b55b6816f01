/*
 * Runs Alipay sign-in and payment through the Alipay SDK's AuthTask and PayTask, and reports each
 * stage as a JSON event through AppBootstrap2.trackEvent. For login, loginWithAlipay either reuses
 * a stored user id or calls startAuthRequest, which fetches an auth string from the backend
 * through authClient. handleLoginResponse decodes that string, runAuthAsync moves the blocking
 * authV2 call off the caller's thread, and the result is posted back to the backend from the main
 * thread. For payment, payOrder runs the blocking payV2 in the background and delivers the result
 * to the callback on the main thread. authClient is only created in setApplication, so that call
 * has to come before any login or payment call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付管理
 */
public class AlipayAuthPayManager extends ApplicationHolder implements PaymentHelper {

    /**
     * Time in milliseconds of the last backend auth request that was allowed through; zero means
     * no request has been made yet, which disables the one-second throttle in startAuthRequest.
     */
    private long lastRequestTime;

    /**
     * Failure path for the backend auth request; the VolleyError detail is not passed on, and the
     * listener and the status-3 event both receive the same fixed message through reportFailure.
     */
    private void reportAuthError(UpdateListener listener, VolleyError message) {
        long startTime = System.currentTimeMillis();
        reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * obj is a JSON string from the pay result and data is the order id; the pair is posted to the
     * backend only when a string nested one object deep differs from a fixed constant. An empty or
     * null obj posts nothing, and so does a missing key or malformed JSON, since getJSONObject and
     * getString throw JSONException, which is printed and swallowed.
     */
    private void parseAuthResponse(String obj, String data) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(obj)) {
            try {
                JSONObject jSONObject = new JSONObject(obj);
                String string = jSONObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
                    authClient.postParams(obj, data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Backend request helper shared by the login request, the post of auth results and the post of
     * pay results; it stays null until setApplication runs.
     */
    private FunctionApiRequest authClient;

    /**
     * Called on a worker thread from payOrder because payV2 blocks until the user leaves the
     * Alipay flow; the Class.forName probe checks for the SDK class before any PayTask is built.
     */
    private void startPay(Activity activity, String payInfo, PayEventCallback callback, String orderId) {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayTask payTask = new PayTask(activity);
            // Declared final so the main-thread Runnable below can capture it; the Runnable reads
            // status and message fields from this map.
            final Map<String, String> payResult = payTask.payV2(payInfo, true);
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long longure = System.currentTimeMillis();
                    // A null result map is reported as code 502 without calling onSuccess.
                    if (payResult != null) {
                        String status = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String massage = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Any status other than the success constant is parsed as an int and
                        // passed on with the message; a status such as "abc" fails parseInt and is
                        // reported as 500 with a fixed message instead.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                            callback.onSuccess();
                        } else {
                            try {
                                int code = Integer.parseInt(status);
                                callback.onResult(code, massage);
                            } catch (Exception e) {
                                callback.onResult(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // After the callback has been told about the failure, another field of
                            // the result is forwarded with orderId to the backend; any exception
                            // here is ignored so it cannot disturb the callback already delivered.
                            try {
                                String result = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                dispatchAuthResponse(AlipayAuthPayManager.this, result, orderId);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        callback.onResult(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsedTime = System.currentTimeMillis() - longure;
                    if (elapsedTime > 1716177178808L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Missing SDK class is reported as 501; this call runs directly on the worker thread,
            // not through runOnMainThread.
            callback.onResult(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178809L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on a worker thread from runAuthAsync because authV2 blocks. A status-1 event goes out
     * first, and its message depends on whether canResolveMarketIntent returns true. A missing SDK
     * class is reported to the listener on the main thread.
     */
    private void startAuth(Activity activity, String authInfo, UpdateListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isInstallAlipay = AppUtils2.canResolveMarketIntent(activity.getApplicationContext());
            if (isInstallAlipay) {
                sendStatusEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                sendStatusEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            final Map<String, String> authResult = authTask.authV2(authInfo, true);
            ThreadUtils2.runOnMainThread(new Runnable() {

                // Handles a failed backend post of a successful auth. The message is the fixed
                // prefix plus error.toString(); it is logged, given to the listener and tracked as
                // a failed auth result. orderId fills the third parameter of notifyAuthResult and
                // oriData the fourth.
                private void onAuthError(UpdateListener listener, String orderId, String oriData, VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    listener.onError(errorMsg);
                    notifyAuthResult(AlipayAuthPayManager.this, false, errorMsg, orderId, oriData);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716177178808L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Handles an accepted backend post: the memo value is saved as the user session,
                // wrapped as the BidToken handed to the listener, and tracked as a successful auth
                // result.
                private void onAuthSuccess(String orderId, UpdateListener listener, String oriData, JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    ModuleManager.getModule(UserService.class).saveSession(orderId);
                    BidToken bidToken = new BidToken();
                    bidToken.setToken(orderId);
                    listener.onSuccess(bidToken);
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    notifyAuthResult(AlipayAuthPayManager.this, true, msg, orderId, oriData);

                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716177178808L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    // Wraps the raw SDK map in AuthResult so the status, result, memo and error
                    // detail can be read by getter.
                    AuthResult result = new AuthResult(authResult, true);
                    String resultStatus = result.getResultStatus();
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                    boolean isSuccess = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus);
                    // On success, a status-2 event carries the memo and result, and the backend
                    // post decides whether the listener ends in onSuccess or onError.
                    if (isSuccess) {
                        final String oriData = result.getResult();
                        final String orderId = result.getMemo();
                        notifyStatus(AlipayAuthPayManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), orderId, oriData);
                        // Reached through the static accessor because this code runs inside an
                        // anonymous Runnable.
                        FunctionApiRequest client = getAuthClient(AlipayAuthPayManager.this);
                        client.postParamsWithCallbacks(oriData, orderId, (JSONObject response) -> {
                            onAuthSuccess(orderId, listener, oriData, response);
                        }, (VolleyError error) -> {
                            onAuthError(listener, orderId, oriData, error);
                        });
                    } else {
                        // On failure, the tracked status-3 message is formatted from both the
                        // status and the error detail, while the listener only gets a prefix plus
                        // the status.
                        String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus, result.getErrorDetail());
                        listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        notifyStatus(AlipayAuthPayManager.this, 3, msg, null, null);
                    }

                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716177178808L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // The SDK class is absent, so the error reaches the listener on the main thread and is
            // tracked as status 3.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener.onError(msg);
                    notifyStatus(AlipayAuthPayManager.this, 3, msg, null, null);

                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716177178808L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Static forwarder that lets the inner Runnable reach the private sendAuthResult; the
     * arguments keep their positions, so the fourth argument becomes sendAuthResult's code and the
     * fifth its orderId.
     */
    public static void notifyAuthResult(AlipayAuthPayManager target, boolean isSuccess, String msg, String oriData, String orderId) {
        long startTime = System.currentTimeMillis();
        target.sendAuthResult(isSuccess, msg, oriData, orderId);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178809L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to the private parseAuthResponse, used from the pay Runnable.
     */
    public static void dispatchAuthResponse(AlipayAuthPayManager target, String obj, String data) {
        long startTime = System.currentTimeMillis();
        target.parseAuthResponse(obj, data);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178809L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Static forwarder to sendStatusEvent. The status values used in this class are 1 when auth
     * starts, 2 when the SDK reports success and 3 on any failure.
     */
    public static void notifyStatus(AlipayAuthPayManager target, int status, String prompt, String userId, String token) {
        long startTime = System.currentTimeMillis();
        target.sendStatusEvent(status, prompt, userId, token);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178809L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used when startAuthRequest drops a request inside the throttle window.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Always records the success flag and message, and adds each of the two optional fields only
     * when it is neither null nor empty. If a put throws, the exception is printed and the event
     * is still tracked with the fields added so far.
     */
    private void sendAuthResult(boolean isSuccess, String msg, String code, String orderId) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (!TextUtils.isEmpty(code)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            }
            if (!TextUtils.isEmpty(orderId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppBootstrap2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field unchanged, which is null if setApplication has not run.
     */
    public static FunctionApiRequest getAuthClient(AlipayAuthPayManager target) {
        long startTime = System.currentTimeMillis();
        FunctionApiRequest result = target.authClient;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178809L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only hands startAuth to a background thread and returns at once; the results arrive later
     * through the listener.
     */
    private void runAuthAsync(Activity activity, String authInfo, UpdateListener listener) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runAsync(() -> {
            startAuth(activity, authInfo, listener);
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops a request that comes less than 1000 ms after the last accepted one, without calling
     * the listener. For example, if lastRequestTime is 10000, a call at 10600 gives 600, which is
     * under 1000, so it is only logged. A call at 11200 gives 1200 and goes ahead.
     */
    private void startAuthRequest(Activity activity, boolean isAuthing, UpdateListener listener) {
        long startTime = System.currentTimeMillis();
        if (lastRequestTime != 0 && (System.currentTimeMillis() - lastRequestTime < 1000)) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The stamp is set before the request is sent, so repeated taps while a request is in
            // flight are also throttled.
            lastRequestTime = System.currentTimeMillis();
            authClient.requestWithCallbacks((JSONObject response) -> {
                handleLoginResponse(isAuthing, activity, listener, response);
            }, error_code -> {
                reportAuthError(listener, error_code);
            });
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the same message to the listener's onError and to a status-3 tracking event.
     */
    private void reportFailure(String errorMsg, UpdateListener listener) {
        long startTime = System.currentTimeMillis();
        listener.onError(errorMsg);
        sendStatusEvent(3, errorMsg, null, null);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Always records the status, the prompt and a fixed third field; userId and token are added
     * only when they are non-empty.
     */
    private void sendStatusEvent(int status, String prompt, String userId, String token) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prompt);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(token)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        AppBootstrap2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The auth string must be present under a fixed key. It is base64-decoded and turned into a
     * String with the platform default charset. If the decoded text lacks a marker, one of two
     * suffixes is appended, depending on isAuthing.
     */
    private void handleLoginResponse(boolean isAuthing, Activity activity, UpdateListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String authInfo = response.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                authInfo = new String(com.blankj.utilcode.util.EncodeUtils.base64Decode(authInfo));
                if (!authInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (isAuthing)
                        authInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
                    else
                        authInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                runAuthAsync(activity, authInfo, listener);
            } else {
                reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException from getString is also reported as a failure, so the listener is
            // never left without an answer on this path.
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178809L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the UserService session is available, no network call is made. The stored Alipay user
     * id is tracked as a successful auth and returned to the listener as the BidToken. Otherwise
     * the backend flow starts.
     */
    @Override
    public void loginWithAlipay(Activity activity, boolean isAuthing, UpdateListener listener) {
        long startTime = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService.isAvailable()) {
            sendAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            BidToken bidToken = new BidToken();
            bidToken.setToken(userService.getUserInfo().getAliUserId());
            listener.onSuccess(bidToken);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716177178808L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        startAuthRequest(activity, isAuthing, listener);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Starts an activity for the parsed url using a fixed action. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it. startActivity throws ActivityNotFoundException if nothing can
     * handle the intent.
     */
    @Override
    public void openBrowser(Context context, String url) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes the token under a fixed key in the "alipay_payment" preferences file, replacing any
     * earlier value.
     */
    @Override
    public void savePaymentToken(Context context, String token) {
        new SharedPrefsHelper(context, "alipay_payment").putString("payment_token", token);
    }

    /**
     * The parent stores the application first, and authClient is then built from that stored
     * field, so this order has to stay as it is.
     */
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        authClient = new FunctionApiRequest(this.application);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; the callback fires later on the main thread, except for the 501 case, which
     * startPay reports from the worker thread.
     */
    @Override
    public void payOrder(Activity activity, String payInfo, String orderId, PayEventCallback callback) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runAsync(() -> {
            startPay(activity, payInfo, callback, orderId);
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178808L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
