/*
 * Issues a server command through an ApiRequester and turns the reply into a typed BaseModel
 * wrapped in ApiResponse. requestModel fills a fresh parameter object through the optional
 * onReqBuild callback, resolves the URL from the command and registers success and error listeners
 * before execute. On success the JSON is parsed with Gson into cls and flagged successful; a
 * YGServerError becomes an empty instance carrying the error code; other failures yield
 * ApiResponse.failure(). Each step measures its elapsed time and prints it when it exceeds a fixed
 * limit.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {

    public static <T> void warnIfSlow(Object caller, String cmd, Class<T> cls,  ResponseCallback<JSONObject> onReqBuild, ResponseCallback<ApiResponse<T>> onReqFinish) {
        long st = System.currentTimeMillis();

        long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1716177178865L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * maxRetryCount is handed to setMethod on the builder; onReqFinish must be non-null because
     * both listeners report through it.
     */
    public static <T extends BaseModel> void requestModel(ApiRequester apiRequester,
                                                          Object caller,
                                                          int maxRetryCount,
                                                          String cmd,
                                                          Class<T> cls,
                                                          @Nullable ResponseCallback<JSONObject> onReqBuild,
                                                          @NonNull ResponseCallback<ApiResponse<T>> onReqFinish) {
        long st = System.currentTimeMillis();
        apiRequester.requestBuilder()
                .setUrl(apiRequester.getUrl(cmd))
                .setParams(buildRequestParams(onReqBuild))
                .setSuccessListener(new Callbacks.SuccessListener() {
                    public void handleJson(JSONObject jsonObject) {
                        long st = System.currentTimeMillis();
                        try {
                            // A new Gson is built per reply and the JSON is turned back into text
                            // for parsing; any exception in this block, including one thrown by
                            // onReqFinish, is printed and reported as ApiResponse.failure().
                            T s = new GsonBuilder().create().fromJson(jsonObject.toString(), cls);
                            // Forces the model's success flag to true whatever the parsed JSON
                            // contained.
                            s.setSuccess(true);
                            onReqFinish.accept(ApiResponse.success(cls.cast(s)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onReqFinish.accept(ApiResponse.failure());
                        }

                        long timeCost = System.currentTimeMillis() - st;
                        if (timeCost > 1716177178865L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long st = System.currentTimeMillis();
                        // The cast expects the request layer to deliver a JSONObject; any other
                        // type throws ClassCastException here, outside handleJson's catch.
                        handleJson((JSONObject) o);

                        long timeCost = System.currentTimeMillis() - st;
                        if (timeCost > 1716177178865L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        long st = System.currentTimeMillis();

                        // A server error still yields ApiResponse.success, holding a model with
                        // the server's error code and success false, so callers must check the
                        // model's flag, not only the response kind.
                        if (volleyError instanceof YGServerError) {
                            try {
                                YGServerError ygServerError = (YGServerError) volleyError;
                                // newInstance needs an accessible no-argument constructor; if it
                                // fails, the exception is printed and control falls through to
                                // ApiResponse.failure().
                                T s = cls.newInstance();
                                s.setCode(ygServerError.getErrorCode());
                                s.setSuccess(false);
                                onReqFinish.accept(ApiResponse.success(cls.cast(s)));
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for network and other Volley errors, and for a server error
                        // whose model could not be created.
                        onReqFinish.accept(ApiResponse.failure());

                        long timeCost = System.currentTimeMillis() - st;
                        if (timeCost > 1716177178864L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(maxRetryCount)
                .build3()
                .execute();

        long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1716177178865L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: an empty object when onReqBuild is null, and if the callback throws, the
     * exception is printed and any keys it added before throwing are kept.
     */
    private static JSONObject buildRequestParams(@Nullable ResponseCallback<JSONObject> onReqBuild) {
        long st = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        if (onReqBuild == null) {
            long timeCost = System.currentTimeMillis() - st;
            if (timeCost > 1716177178865L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
        }

        try {
            onReqBuild.accept(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeCost = System.currentTimeMillis() - st;
        if (timeCost > 1716177178865L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

}
