package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

/**
 * 配置管理类，负责SDK初始化、用户ID的获取和管理、以及上传用户信息等功能
 * 各方法中的耗时检查阈值极大，实际不会输出
 */
public class ConfigManager {

    private static volatile ConfigManager instance;
    private Context         context;

    private String pendingUserId;

    /**
     * 重试次数，用于限制获取用户ID的重试次数
     */
    private int retryCount = 0;

    /**
     * 更新用户ID，并上传用户信息到服务器
     *
     * @param userId 新的用户ID
     */
    private void updateUserId(String userId) {
        long startTime = System.currentTimeMillis();
        String latestUserId = AppBootstrap2.getStore().getUserId();

        if (!userId.equals(latestUserId)) {
            // 保存新的用户ID
            AppBootstrap2.putString(userId);

            UserService userService = ModuleManager.getModule(UserService.class);

            if (userService.getUserInfo() == null) {
                // 用户信息尚未就绪，暂存用户ID，待 uploadPending 时上传
                this.pendingUserId = userId;

                LogUtil.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }

            uploadUserInfo(userId);
        } else {
            LogUtil.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 上传用户信息到服务器
     *
     * @param userId 用户ID
     */
    private void uploadUserInfo(String userId) {
        long startTime = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        userService.requestUserInfo(userId, queryResult -> {
            // 上传成功后将用户ID保存到本地
            saveQueryResult(userId, queryResult);
        }, error -> {
            long errorStartTime = System.currentTimeMillis();
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            error.networkResponse);
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1716177178500L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取用户ID后的回调方法，处理用户ID，并更新用户信息
     *
     * @param strQueryID 获取到的用户ID
     */
    private void onQueryIdReceived(String strQueryID) {
        long startTime = System.currentTimeMillis();
        // 非空且不全为字符 '0' 时视为有效
        boolean isUserIdValid = false;
        if (!TextUtils.isEmpty(strQueryID)) {
            for (char c : strQueryID.trim().toCharArray()) {
                if (c != '0') {
                    isUserIdValid = true;
                    break;
                }
            }
        }
        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + strQueryID);

        if (!isUserIdValid) {
            String errorMessage = StringDecoder.decode(new byte[] {}, new byte[] {});

            LogUtil.e(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    errorMessage);
            if (AppBootstrap2.isDebugMode() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils3.showToastDuration(context, errorMessage, true);
            }
            retryCount++;

            // 如果获取用户ID失败，最多重试一次
            if (retryCount <= 1) {
                requestQueryId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        } else {
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            updateUserId(strQueryID);
        }

        // 通过监听器通知外部调用者初始化结果
        AdListener listener = AppBootstrap2.getConfig().getListener();
        if (listener != null) {
            listener.onInitResult(isUserIdValid, AppBootstrap2.getStore().getUserId());
        }

        // 记录初始化结果
        AdLogHelper.logConfig(isUserIdValid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // ConfigManager 是单例类，确保整个应用中只有一个实例
    public static ConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new ConfigManager();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw e;
                }
            }
        }
        ConfigManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // 请求查询ID，结果交给 onQueryIdReceived 处理
    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        Main.getQueryID(context, AppBootstrap2.getCurrentChannel(), null, 1, strQueryID -> {
            // 处理获取到的用户ID，并更新用户信息
            onQueryIdReceived(strQueryID);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // 将已上传的用户ID保存到本地
    private void saveQueryResult(String userId, JSONObject result) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(context,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefsHelper.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), userId);

        LogUtil.i(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // 初始化SDK并请求查询ID
    public void init(Application application, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        String mediaDisplayName = config.getMediaDisplayName();

        if (TextUtils.isEmpty(mediaDisplayName)) {
            AdListener eventListener = config.getListener();
            if (eventListener != null) {
                eventListener.onInitResult(false, null);
            }
            LogUtil.w(null,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        this.context = application;

        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(application,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        String userId = prefsHelper.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!TextUtils.isEmpty(userId)) {
            AppBootstrap2.putString(userId);
        }

        Main.init(application, mediaDisplayName);

        Main.setConfig(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        Main.setConfig(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        requestQueryId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void uploadPending() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingUserId)) {
            uploadUserInfo(pendingUserId);
            pendingUserId = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
