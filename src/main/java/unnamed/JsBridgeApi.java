/*
 * Static helpers behind a JavaScript bridge: each reads its arguments from a JSON object, acts on
 * the device or app (network state, toasts, vibration, routing, downloads, loading dialogs,
 * account data) and either returns a JSON string or answers through a dsbridge CompletionHandler.
 * No state is held here; the loading dialog is passed in and handed back, so the caller keeps it
 * between showLoading and dismissLoading. Both download methods build a CacheKey and a
 * DownloadController and pass them to DownloadManager, which then drives any notifier set on the
 * controller. getNetworkType depends on isEthernetConnected and getActiveNetworkInfo, which both
 * read ConnectivityManager from the application context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeApi {

    /**
     * Returns the notch height reported by NotchScreenUtils after passing it through
     * DensityUtils3.convert.
     */
    public static double getWindowRatio(Activity activity) {
        return DensityUtils3.convert(NotchScreenUtils.getNotchHeight(activity));
    }

    /**
     * Sorts the connection into one label and returns it as a one-key JSON object. The checks run
     * in a fixed order: not connected, then Ethernet (tested before the active network), then
     * Wi-Fi, then mobile by subtype, then any other transport type.
     */
    public static String getNetworkType() {
        // Remains the result when the device is connected but the active network is null or not
        // available.
        String type = StringDecoder.decode(new byte[] {}, new byte[] {});
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                type = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info == null || !info.isAvailable()) {
                    // no usable active network: keep the initial value
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = StringDecoder.decode(new byte[] {}, new byte[] {});
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The mobile subtype constants are grouped by radio generation, and IWLAN is
                    // grouped with LTE. Each group assigns its own label.
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            type = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            type = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            type = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            type = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            // fall back to matching the subtype name
                            String ni = info.getSubtypeName();
                            if (ni.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                                    ni.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                                    ni.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                                type = StringDecoder.decode(new byte[] {}, new byte[] {});
                            } else {
                                type = StringDecoder.decode(new byte[] {}, new byte[] {});
                            }
                            break;
                    }
                } else {
                    // Connected over a transport that is neither Wi-Fi nor mobile.
                    type = StringDecoder.decode(new byte[] {}, new byte[] {});
                }
            }
        } else {
            // An empty string when offline, kept apart from the initial value used when connected
            // but no usable network exists.
            type = "";
        }
        // If put throws, the exception is only printed and the empty object "{}" is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * A null object or an empty message returns without showing anything.
     */
    public static void showToast(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String msg = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // The toast is posted through MainThreadRunner so that the method can be called from a
        // thread other than the UI thread.
        MainThreadRunner.runOnMainThread(() -> ToastUtils2.make(AppContextProvider.getApplication(), msg, 0).show());
    }

    /**
     * Adds the current time in milliseconds to the caller's own object, then compresses the JSON
     * bytes with ByteCodec at level 3 and Base64-encodes them with NO_WRAP, so the result has no
     * line breaks.
     */
    public static String encodeWithTimestamp(JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
            byte[] bytes = ByteCodec.compress(jsonObject.toString().getBytes(), 3);
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. Then the plain JSON text is returned, and it already
        // holds the timestamp if put succeeded before the failure.
        return jsonObject.toString();
    }

    /**
     * Null-safe, so it can be called even when showLoading could not create a dialog.
     */
    public static void dismissLoading(LoadingV2Dialog loadingV2Dialog) {
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    public static void vibrate(JSONObject jsonObject) {
        // The duration defaults to 500 ms when the key is absent, and the vibration runs only if
        // the device reports a vibrator.
        int time = jsonObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 500);
        Vibrator vibrator = (Vibrator) AppContextProvider.getApplication().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(time);
        }
    }

    /**
     * Always completes the handler once, with a boolean under one key telling whether
     * IntentLauncher.openUri succeeded. An absent url key gives an empty string, which is passed
     * on unchanged.
     */
    public static void openUriWithResult(Context context, JSONObject jsonObject, CompletionHandler handler) {
        String url = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        JSONObject result = new JSONObject();
        try {
            if (IntentLauncher.openUri(context, url)) {
                result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
            } else {
                result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(result.toString());
    }

    /**
     * Any null along the way gives false. CONNECTING counts as connected, so a link still being
     * set up already reports Ethernet.
     */
    public static boolean isEthernetConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (cm == null) return false;
        NetworkInfo ne = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (ne == null) return false;
        NetworkInfo.State state = ne.getState();
        if (state == null) return false;
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * Fire-and-forget download. Resumable defaults to false and the URL defaults to empty. The
     * file name defaults to the current milliseconds as a string, so two calls without a name
     * rarely share a file.
     */
    public static void downloadFile(JSONObject jsonObject) {
        boolean resumable = jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        String downloadUrl = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        String fileName = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(System.currentTimeMillis()));

        CacheKey cacheKey = new CacheKey();
        cacheKey.setResumable(resumable);
        cacheKey.setUrl(downloadUrl);
        cacheKey.setFileName(fileName);
        DownloadController controller = DownloadController.create();
        controller.setFileGenerator(new CacheFileGenerator());
        // The DownloadNotifier is attached only for non-resumable downloads. Resumable ones get no
        // notifier from this method.
        if (!resumable) {
            controller.setNotifier(new DownloadNotifier());
        }
        controller.setInstallCreator(new NotificationInstallCreator());
        controller.setFileCheck(new FileExistsCheck());
        DownloadManager.getInstance().start(cacheKey, controller);
    }

    /**
     * A null object or an empty route does nothing. The route string is parsed as a Uri for
     * ARouter. The callback is used only when the second flag is true. Any exception from building
     * or navigating is printed and swallowed.
     */
    public static void navigateRoute(JSONObject jsonObject, NavCallback callback) {
        if (jsonObject == null) {
            return;
        }
        String route = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean navCallback = jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (TextUtils.isEmpty(route)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(route));
            if (navCallback) {
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes whatever object the user provider returns with fastjson.
     */
    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    /**
     * Returns false for a null object or an empty package name. Otherwise it returns
     * AppDialogUtils.checkRomPermission for that package, using the application context.
     */
    public static boolean checkAppAvailable(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String pkgName = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        return AppDialogUtils.checkRomPermission(AppContextProvider.getApplication(), pkgName);
    }

    public static void clearUserInfo(Context context, CompletionHandler handler) {
        // The handler receives "{}" only when the account provider runs its callback; if the
        // callback never runs, the JavaScript side gets no reply.
        ComponentManager.Companion.getInstance().getAccountProvider().clearUserInfo(context, () -> handler.complete(new JSONObject().toString()));
    }

    public static String getFileInfo(JSONObject jsonObject) {
        // Passes the whole object to JsonUtils2.loadValue and returns its result as is.
        return JsonUtils2.loadValue(jsonObject);
    }

    public static void saveFileInfo(JSONObject jsonObject) {
        // Passes the whole object to JsonUtils2.removeValue.
        JsonUtils2.removeValue(jsonObject);
    }

    /**
     * If the array key is missing, the method returns without completing the handler. Otherwise
     * the scan runs on TaskExecutor3, which keeps disk access off the calling thread.
     */
    public static void findInstallableFiles(JSONObject jsonObject, CompletionHandler handler) {
        JSONArray dataArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (dataArray != null) {
            int length = dataArray.length();
            TaskExecutor3.getInstance().execute(() -> {
                try {
                    JSONArray result = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        JSONObject json = dataArray.getJSONObject(i);
                        // The file name falls back to the subdirectory name, and the cache
                        // directory key has its own default.
                        String subDirName = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
                        String fileName = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), subDirName);
                        File dir = DiskCacheProvider.getDiskCacheDir(json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})));
                        // listFiles returns null for a missing or unreadable directory, and such
                        // an entry is skipped.
                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // Matches on the temp-name form of the file name and ignores
                                // directories. The loop stops at the first name match, so an
                                // invalid archive excludes the entry even if other files exist.
                                if (file.getName().equals(DiskCacheProvider.toTempName(fileName)) && !file.isDirectory()) {
                                    if (AppUtils3.isArchiveValid(AppContextProvider.getApplication(), file.getAbsolutePath())) {
                                        // The original request entry is echoed back, not file
                                        // details. The JavaScript side therefore gets back the
                                        // subset of its own entries that passed the check.
                                        result.put(json);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
                    handler.complete(jsonObject1.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Returns null when the service is unavailable or no network is active.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (mConnectivityManager == null) return null;
        return mConnectivityManager.getActiveNetworkInfo();
    }

    public static boolean isFileExists(JSONObject jsonObject) {
        // Returns the boolean from JsonUtils2.saveValue for the whole object.
        return JsonUtils2.saveValue(jsonObject);
    }

    /**
     * Streams download status to JavaScript. The file name defaults to the URL. An empty URL
     * returns before anything starts, and the handler is never completed. The download is never
     * resumable, and the file location comes from DiskCacheProvider for the given subdirectory.
     */
    public static void downloadWithProgress(JSONObject jsonObject, CompletionHandler handler) {
        String downloadUrl = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        String fileName = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), downloadUrl);
        String subDir = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (TextUtils.isEmpty(downloadUrl)) return;

        CacheKey cacheKey = new CacheKey();
        cacheKey.setResumable(false);
        cacheKey.setUrl(downloadUrl);
        cacheKey.setFileName(fileName);
        DownloadController controller = DownloadController.create();
        controller.setFileGenerator(new DiskCacheProvider(subDir));
        controller.setFileCheck(new FileExistsCheck());
        // Status codes sent under one key: 0 on start and 1 on each progress step, both through
        // setProgressData, which can fire many times. Errors send -1 and completion sends 2, both
        // through complete, which ends the exchange.
        controller.setNotifier(new ProgressListenerAdapter(new DownloadListener() {
            @Override
            public void onStart() {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(json.toString());
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                JSONObject json = new JSONObject();
                double progress = (double) current / total;
                // When current exceeds total, a fixed label is used. Otherwise the percentage is
                // formatted and a suffix is appended; for example, 512 of 1024 gives progress 0.5,
                // so 50.0 is passed to format.
                String progressValue = (progress > 1) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), 100 * progress) + StringDecoder.decode(new byte[] {}, new byte[] {});
                try {
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), current);
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), total);
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), progressValue);
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(json.toString());
            }

            @Override
            public void onError(Throwable e) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                handler.complete(json.toString());
            }

            @Override
            public void onComplete(File file) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(json.toString());
            }
        }));

        DownloadManager.getInstance().start(cacheKey, controller);
    }

    /**
     * Reuses the given dialog if there is one. Otherwise it creates a dialog on the context's
     * activity, or failing that the top tracked activity. If neither exists, null is returned and
     * nothing is shown.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog dialog, JSONObject jsonObject) {
        if (dialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityTracker.getInstance().getTopActivity();
            }
            if (activity != null) {
                dialog = new LoadingV2Dialog(activity);
            }
        }
        if (dialog != null) {
            // The image URL defaults to empty and cancelable defaults to false. They are applied
            // only when options are given, so a reused dialog shown without options keeps its
            // earlier settings.
            if (jsonObject != null) {
                String imageUrl = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
                boolean cancelable = jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
                dialog.setImageUrl(imageUrl);
                dialog.setCancelable(cancelable);
            }
            dialog.show();
        }
        // The caller must keep the returned dialog so that it can pass it to dismissLoading and to
        // later showLoading calls.
        return dialog;
    }
}
