/*
 * Keeps one shared UserCenter that loads a user's bind info and runs login. When asked,
 * loadUserInfo first reads a JSON record from a key-value store and hands it straight to the
 * caller. Otherwise, or when nothing is stored, it asks the account service to fetch the info and
 * wraps the caller's callback in CacheUserInfoCallback. That wrapper writes the fetched info back
 * to the store before passing it on. login checks overlay permission, runs the account service
 * login and uploads the result, then reloads bind info from the service so the stored record is
 * replaced.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppDialogUtils
import unnamed.JsonMmkvStore
import unnamed.LoginListener
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserBindInfo
import unnamed.UserInfo2
import unnamed.UserInfoCallback

@Suppress("PrivatePropertyName")
class UserCenter {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access of instance creates exactly
         * one UserCenter even if several threads ask at once.
         */
        private val dataCenterLazy = lazy {
            UserCenter()
        }

        val instance: UserCenter
            get() {
                return dataCenterLazy.value
            }
    }

    /**
     * loadFromLocal picks the store lookup here and is also passed on to fetchUserInfo; a null
     * loadCb still lets CacheUserInfoCallback fill the store.
     */
    fun loadUserInfo(loadFromLocal: Boolean, loadCb: ((UserBindInfo?) -> Unit)?) {
        if (loadFromLocal) {
            val reqMap = JSONObject()
            reqMap.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            // The query object holds one key/value pair that selects the stored record; an empty
            // or null result falls through to the service fetch below.
            val userLocal = JsonMmkvStore.loadValue(reqMap)

            if (!TextUtils.isEmpty(userLocal)) {
                // A stored hit is parsed with fastjson and returned early, so the account service
                // is not contacted.
                val bindInfo = JSON.parseObject(userLocal, UserBindInfo::class.java)
                loadCb?.invoke(bindInfo)
                return
            }
        }

        ComponentManager.getInstance()
            .getAccountService()
            .fetchUserInfo(CacheUserInfoCallback(loadCb), loadFromLocal)
    }

    fun login(callback: ((UserBindInfo?) -> Unit)?) {
        // Without overlay permission only a toast is shown and callback is not invoked.
        if (!AppDialogUtils.hasOverlayPermissionFor(AppDialogUtils.getApplication())) {
            ToastUtils2.showToast(
                AppDialogUtils.getApplication(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        ComponentManager.getInstance()
            .getAccountService()
            .login(AppDialogUtils.getApplication(), object : LoginListener {
                override fun onSuccess(userInfo: UserInfo2?) {
                    // A null user gets only a toast; callback is not invoked on this path.
                    if (userInfo == null) {
                        ToastUtils2.showToast(
                            AppDialogUtils.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }

                    // The upload response object is unused; success reloads with loadFromLocal
                    // false, forcing a service fetch that refreshes the store, while upload
                    // failure only shows a toast.
                    ComponentManager.getInstance()
                        .getAccountService()
                        .uploadLoginResult(userInfo, { jsonObject ->
                            this@UserCenter
                                .loadUserInfo(
                                    false,
                                    callback
                                )
                        }, { e ->
                            ToastUtils2.showToast(
                                AppDialogUtils.getApplication(),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        })
                }

                override fun onCancel() {
                    ToastUtils2.showToast(
                        AppDialogUtils.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // Cancel, like error below, reports null to the caller after the toast.
                    callback?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastUtils2.showToast(
                        AppDialogUtils.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    callback?.invoke(null)
                }
            })
    }

    private class CacheUserInfoCallback : UserInfoCallback {
        private val function: ((UserBindInfo?) -> Unit)?

        constructor(function: ((UserBindInfo?) -> Unit)?) {
            this.function = function
        }

        /**
         * Null results are dropped: nothing is stored and the wrapped function is not called.
         */
        override fun onSuccess(bindInfo: UserBindInfo?) {
            if (bindInfo == null) {
                return
            }

            // The saved object has a selector entry built like the one loadUserInfo queries with,
            // plus the bind info serialized by fastjson and re-parsed into an org.json object so
            // it nests as an object, not a string.
            val reqMap = JSONObject()
            reqMap.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            reqMap.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                JSONObject(JSON.toJSONString(bindInfo))
            )

            // The store is written before the caller is notified.
            JsonMmkvStore.saveValue(reqMap)
            function?.invoke(bindInfo)
        }

        /**
         * On failure nothing is stored and the wrapped function is not called.
         */
        override fun onError(s: String?) {
        }
    }

}
