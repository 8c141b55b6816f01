/*
 * Fans WeChat SDK callback events out to registered WxCallback listeners through two dispatchers,
 * and getCallback hands back one of them by type. The batch dispatcher notifies only its list. The
 * primary dispatcher notifies its single callback first and then the list. Both forward every
 * response but resolve settings before delivering them. A null settings object or a non-level-zero
 * one is delivered at once. A level-zero settings object that is not enabled first waits for an
 * asynchronous user-info request. Delivering settings empties the listener list, so each listener
 * registered at that point receives settings only once.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * SDK回调事件调度器
 */
public class CallbackDispatcher {

    /**
     * Notifies only the batch list; returned for type 1 and for any unrecognised type.
     */
    private final WxCallback batchCallback;
    /**
     * Notifies the single primary callback ahead of the primary list; returned only for type 2.
     */
    private final WxCallback primaryCallback;

    /**
     * The lists are stored by reference, so the dispatchers later clear the caller's own lists.
     */
    public CallbackDispatcher (List<WxCallback> primaryCallbacks, List<WxCallback> batchCallbacks, WxCallback primaryCallback) {
        this.batchCallback = new ListDispatcher(batchCallbacks);
        this.primaryCallback = new PrimaryDispatcher(primaryCallback, primaryCallbacks);
    }

    /**
     * 根据回调类型，获取对应的回调事件调度器
     * @param callbackType 回调类型，1为批量调度器，2为主要调度器，其他值返回批量调度器
     * @return 对应的回调调度器
     */
    public WxCallback getCallback(int callbackType) {
        long j = System.currentTimeMillis();

        if (callbackType == 1) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178813L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return batchCallback;
        }

        if (callbackType == 2) {
            long j3 = System.currentTimeMillis() - j;
            if (j3 > 1716177178813L) {
                System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryCallback;
        }

        long j4 = System.currentTimeMillis() - j;
        if (j4 > 1716177178813L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batchCallback;
    }

    /**
     * 批量回调调度器
     */
    public static final class ListDispatcher implements WxCallback {

        /**
         * Shared with the caller and emptied after each settings dispatch; entries may be null and
         * are skipped.
         */
        private final List<WxCallback> listeners;

        public ListDispatcher(List<WxCallback> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onResp(BaseResp respone) {
            long j = System.currentTimeMillis();
            // Responses do not clear the list, so every response reaches all listeners still
            // registered.
            for (WxCallback callbackVar : listeners) {
                if (callbackVar != null) {
                    callbackVar.onResp(respone);
                }
            }
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178812L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSettings(Settings2 configs) {
            long j = System.currentTimeMillis();
            // A null or non-level-zero settings object needs no lookup. Only a level-zero,
            // not-enabled one goes through the user-info request.
            if (configs == null || !configs.isLevelZero()) {
                if (configs == null) {
                    configs = new Settings2();
                    // A placeholder settings object is built so that listeners never receive null.
                    configs.setLevel(-1);
                    configs.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatch(configs);
            } else if (configs.isEnabled()) {
                dispatch(configs);
            } else {
                Settings2 finalSettingsShare = configs;
                // Delivery is deferred until the request finishes. Whichever of the two lambdas
                // runs calls dispatch, so the listeners stay registered until then.
                ModuleManager.getModule(UserService.class).fetchWithRequest(configs,
                        userInfo -> onUserInfoResult(finalSettingsShare, userInfo),
                        error -> onError(error));
            }
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178812L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The fetched user info is only logged. Listeners receive the settings object that started
         * the request, unchanged.
         */
        private void onUserInfoResult(Settings2 finalSettings, UserInfo userInfo) {
            long j = System.currentTimeMillis();
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatch(finalSettings);
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178812L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns a failed request into a settings object so that waiting listeners are still
         * notified and then released.
         */
        private void onError(VolleyError volleyError) {
            long j = System.currentTimeMillis();
            Settings2 errorSettings = new Settings2();
            // A server error keeps its own error code as the level. Any other failure, such as a
            // timeout, gets -1.
            if (volleyError instanceof YGServerError) {
                errorSettings.setLevel(((YGServerError) volleyError).getErrorCode());
            } else {
                errorSettings.setLevel(-1);
            }
            // The Volley error message becomes the owner field, so listeners can tell what failed.
            errorSettings.setOwner(volleyError.getMessage());
            dispatch(errorSettings);
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178812L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long j = System.currentTimeMillis();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178812L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Notifies each non-null listener in list order before clearing the list. A listener added
         * during this loop would make the list iterator throw.
         */
        private void dispatch(Settings2 configs) {
            long j = System.currentTimeMillis();
            for (WxCallback callbackVar : listeners) {
                if (callbackVar != null) {
                    callbackVar.onSettings(configs);
                }
            }
            // Clearing makes settings delivery one-shot. A second onSettings call reaches only
            // listeners registered after the first.
            listeners.clear();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178812L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Works like the batch dispatcher, except that an optional primary callback is notified before
     * the list on every path.
     */
    public static final class PrimaryDispatcher implements WxCallback {

        private final List<WxCallback> listeners;
        /**
         * May be null, in which case only the list is notified. Unlike the list, it is never
         * cleared, so it receives every later dispatch.
         */
        private WxCallback primaryCallback;

        public PrimaryDispatcher(WxCallback primaryCallback, List<WxCallback> listeners) {
            this.listeners = listeners;
            this.primaryCallback = primaryCallback;
        }

        @Override
        public void onResp(BaseResp respone) {
            long j = System.currentTimeMillis();
            // The primary callback is always called ahead of the list, so it sees each response
            // before any list listener.
            if (primaryCallback != null) {
                primaryCallback.onResp(respone);
            }
            for (WxCallback callbackVar : listeners) {
                if (callbackVar != null) {
                    callbackVar.onResp(respone);
                }
            }
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178813L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSettings(Settings2 configs) {
            long j = System.currentTimeMillis();
            // Uses the same resolution rules as the batch dispatcher: null becomes level -1, and
            // only a level-zero, not-enabled object triggers the user-info request.
            if (configs == null || !configs.isLevelZero()) {
                if (configs == null) {
                    configs = new Settings2();
                    configs.setLevel(-1);
                    configs.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatch(configs);
            } else if (configs.isEnabled()) {
                dispatch(configs);
            } else {
                Settings2 finalSettingsPrimary = configs;
                // Both the success path and the failure path end in dispatch, so the primary
                // callback and the list are notified exactly once per request.
                ModuleManager.getModule(UserService.class).fetchWithRequest(configs,
                        userInfo -> onUserInfoResult(finalSettingsPrimary, userInfo),
                        error -> onError(error));
            }
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178813L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onUserInfoResult(Settings2 finalSettings, UserInfo userInfo) {
            long j = System.currentTimeMillis();
            LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatch(finalSettings);
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178813L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A server error passes its code through as the level. Any other failure becomes -1, with
         * the error message as owner.
         */
        private void onError(VolleyError volleyError) {
            long j = System.currentTimeMillis();
            Settings2 errorSettings = new Settings2();
            if (volleyError instanceof YGServerError) {
                errorSettings.setLevel(((YGServerError) volleyError).getErrorCode());
            } else {
                errorSettings.setLevel(-1);
            }
            errorSettings.setOwner(volleyError.getMessage());
            dispatch(errorSettings);
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178813L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long j = System.currentTimeMillis();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178813L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The primary callback is notified first and is kept afterwards. The list is notified next
         * and then emptied.
         */
        private void dispatch(Settings2 configs) {
            long j = System.currentTimeMillis();
            if (primaryCallback != null) {
                primaryCallback.onSettings(configs);
            }
            for (WxCallback callbackVar : listeners) {
                if (callbackVar != null) {
                    callbackVar.onSettings(configs);
                }
            }
            listeners.clear();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716177178813L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
