/*
 * Wraps ARouter navigation. The path-based methods skip empty paths and navigate with a callback
 * whose onLost goes through onRouteLost to reportLostRoute. Any exception thrown during navigation
 * becomes a toast posted on the main thread, showing the raw message in debug builds and a fixed
 * text otherwise. reportLostRoute sends an analytics event through SensorsDataAPI only outside
 * debug builds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用ARouter进行页面跳转的帮助类。
 */
public class RouterHelper {

    /**
     * 传递字符串类型参数，跳转某个组件页面
     */
    public static void navigateWithParams(String value, String extraValue) {
        // The path and every key are fixed; the boolean extra is always true, and the two strings
        // come straight from the arguments.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), value)
                .navigation();
    }


    public static void navigateWithTransition(String path, Activity activity, int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        // TextUtils.isEmpty covers both null and empty, so neither reaches Uri.parse.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // withTransition carries the enter and exit animation resources, which apply when
            // navigating from the given activity.
            ARouter.getInstance().build(Uri.parse(path))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {

                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            RouterHelper.onRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The toast uses the activity's application context and is posted through
            // MainThreadRunner, because a toast must be shown from the main thread.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, e.getMessage());
                    }

                });
            } else {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

            }
        }
    }

    public static void navigateWithContext(String path, final Context context) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(path))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            RouterHelper.onRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Same fallback as navigateWithTransition, but the toast uses the caller's context
            // directly.
            if (DebugConfig.isDebug()) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, e.getMessage());
                    }

                });
            } else {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

            }
        }
    }

    /**
     * 获取fragment
     */
    public static Fragment getFragment(String activityPath) {
        // The cast throws ClassCastException if the route resolves to something other than an
        // androidx Fragment; a null navigation result passes through as null.
        Fragment fragment = (Fragment) ARouter.getInstance().build(activityPath)
                .navigation();
        return fragment;
    }

    /**
     * Public entry point used by both NavCallback onLost handlers; it only forwards to
     * reportLostRoute.
     */
    public static void onRouteLost(Postcard postcard) {
        reportLostRoute(postcard);
    }

    /**
     * Sends an event carrying the lost URI and a fixed property value. Nothing is tracked in debug
     * builds or when the postcard has no URI, and a JSON error is only printed.
     */
    private static void reportLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        if (!DebugConfig.isDebug() && null != uri) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
