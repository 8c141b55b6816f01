/*
 * Obtains an advertising identifier through the Main SDK and reports it to a Callback2, falling
 * back from the open id to the default id. The two failure codes are ERROR_CODE and TIMEOUT_CODE.
 * init starts a timer on the main thread, configures Main, and after START_DELAY ms on a worker
 * thread requests the ids; the open id is requested only when DeviceInfo.isManufacturerMatchAlt()
 * is true. Each SDK listener stores its id through the static setters and then calls dispatch. The
 * timeout path and the dispatch path share callback, handler and timeoutTask: a completed dispatch
 * cancels the timer, and a timeout clears the callback so later results are dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdManager {
    public static final int START_DELAY = 200;
    public static final int TIMEOUT_CODE = 500;
    public static final int ERROR_CODE = -1;
    private static final long TIMEOUT_DELAY = 3000L;
    private static final String NO_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Callback2 callback;
    private Handler handler;
    private Runnable timeoutTask;

    private boolean loading = false;
    private String defaultId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String openId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public OpenIdManager(Callback2 callback) {
        this.callback = callback;
    }

    public interface Callback2 {
        /**
         * 成功返回，openid: 广告标识符，不为空字符
         */
        void onSuccess(@NonNull String openid);

        /**
         * 失败返回，code TIMEOUT_CODE： 3s 超时返回  ERROR_CODE 获取到错误的openid 返回
         */
        void onError(int code);
    }

    /**
     * Returns early until defaultId has arrived and, while loading, until openId has also arrived.
     * With loading true, if the default id arrives first, this returns and the later open-id
     * dispatch finishes the work. With loading false, the default id alone completes it.
     */
    private void dispatchResult() {
        if (NO_ID.equals(defaultId) || (loading && NO_ID.equals(openId))) {
            return;
        }

        String openIdTemp = openId;
        if (NO_ID.equals(openId) || isInvalidId(openId)) {
            openIdTemp = defaultId;
        }

        // handler is nulled after the first completed dispatch, so the timer is cancelled once and
        // later calls skip this block.
        if (null != handler) {
            // 取消定时器
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }

        // The chosen id can only be invalid when both ids were unusable, so this reports
        // ERROR_CODE.
        if (isInvalidId(openIdTemp)) {
            LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + openIdTemp);
            if(null !=  callback) {
                callback.onError(ERROR_CODE);
            }
        } else {
            LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + openIdTemp);
            if(null != callback) {
                callback.onSuccess(openIdTemp);
            }
        }
    }

    /**
     * Runs only if no dispatch cancelled the timer first. Nulling callback makes any later
     * dispatch log without calling back.
     */
    private void onTimeout() {
        if(null == callback) {
            return;
        }
        callback.onError(TIMEOUT_CODE);
        LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback = null;
    }

    /**
     * Null or empty counts as invalid, as does a match with any of three fixed strings.
     */
    private boolean isInvalidId(String openId) {
        return TextUtils.isEmpty(openId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(openId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(openId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(openId);
    }

    public void init(Context context, String licenseCode) {
        // Bound to the main looper, so onTimeout runs on the main thread TIMEOUT_DELAY ms after
        // init.
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, TIMEOUT_DELAY);

        Main.init(context, licenseCode);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        ThreadUtils2.postWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                // Both ids are reset before the requests are issued, so dispatch judges only the
                // results of this run.
                setDefaultId(OpenIdManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setOpenId(OpenIdManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (DeviceInfo.isManufacturerMatchAlt()) {
                    // Set before either request, so a default-id dispatch waits for the open id.
                    setLoading(OpenIdManager.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            setOpenId(OpenIdManager.this, id);
                            dispatch(OpenIdManager.this);
                        }
                    });
                } else {
                    // No open-id request is made here, so the default id alone completes dispatch.
                    setLoading(OpenIdManager.this, false);
                }

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        setDefaultId(OpenIdManager.this, id);
                        dispatch(OpenIdManager.this);
                    }
                });
            }
        }, START_DELAY);
    }

    /**
     * Static setters let the anonymous listeners write the fields; each returns the assigned
     * value.
     */
    public static String setOpenId(OpenIdManager openIdManager, String openId) {
        return openIdManager.openId = openId;
    }

    public static void dispatch(OpenIdManager openIdManager) {
        openIdManager.dispatchResult();
    }

    public static String setDefaultId(OpenIdManager openIdManager, String defaultId) {
        return openIdManager.defaultId = defaultId;
    }

    public static boolean setLoading(OpenIdManager openIdManager, boolean waiting) {
        return openIdManager.loading = waiting;
    }
}
