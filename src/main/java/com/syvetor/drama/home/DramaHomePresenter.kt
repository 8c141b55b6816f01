/*
 * Drives a drama home screen: it forwards user mode, heat-ranked dramas, balance and watch history
 * from DataCenter to the attached view, and runs the account login and bind flow. loadUserInfo
 * checks overlay permission, logs in through the user service, binds the returned user and then
 * calls refreshUserInfo. That method reads a cached bind record from JsonMmkvStore or fetches one
 * remotely and caches it. applyUserBindInfo keeps bindInfoLoaded, which stops loadUserInfo from
 * running again and limits the bound-name callback. destroy clears view so late callbacks reach
 * nothing.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppDialogUtils
import unnamed.BasePresenter
import unnamed.DramaHomeView
import unnamed.JsonMmkvStore
import unnamed.LoginListener
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserBindInfo
import unnamed.UserInfo2
import unnamed.UserInfoCallback

class DramaHomePresenter : BasePresenter {
    var view: DramaHomeView? = null
    /**
     * Set once a bind record with a bindId is applied; cleared when a record without one arrives.
     */
    private var bindInfoLoaded = false
    override fun destroy() {
        this.view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    fun requestUserMode() {
        DataCenter.getInstance().requestUserMode { userMode ->
            view?.userModeCallback(userMode)
        }
    }

    /**
     * The experience and level request is made only when DataCenter reports the fetched mode as
     * the lottery version; the result goes to UserLevelRefresher, which is given this presenter.
     */
    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().requestUserMode { userMode ->
            if (DataCenter.getInstance().isLotteryVersion(userMode)) {
                DataCenter.getInstance().getUserExpAndLevel(UserLevelRefresher(this))
            }
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().getDramaListByHeatType {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            view?.balanceInfoCallback(balanceInfo)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().getDramaList { list ->
            view?.dramaListHistoryCallback(list)
        }
    }

    fun loadUserInfo() {
        // Once a binding is applied, login is not repeated.
        if (bindInfoLoaded) {
            return
        }
        // Without overlay permission only a toast is shown and no login is tried.
        if (!AppDialogUtils.hasOverlayPermissionFor(AppDialogUtils.getApplication())) {
            ToastUtils2.showToast(AppDialogUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getUserService()
            .login(AppDialogUtils.getApplication(), object : LoginListener {
                override fun onSuccess(userInfo: UserInfo2?) {
                    // A login that succeeds but returns no user info is treated as a failure and
                    // shows a toast.
                    if (userInfo == null) {
                        ToastUtils2.showToast(AppDialogUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        fetchUserInfo(AppDialogUtils.getApplication(), userInfo)
                    }
                }

                override fun onError(s: String?) {
                    ToastUtils2.showToast(AppDialogUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onCancel() {
                    ToastUtils2.showToast(AppDialogUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

            })
    }

    private fun fetchUserInfo(context: Context, userInfo: UserInfo2) {
        // On bind success the record is fetched with local false, skipping the cache; the bind
        // response itself is not used.
        ComponentManager.getInstance().getUserService().bindUser(
            userInfo, { response ->
                refreshUserInfo(false)
            }, { volleyError ->
                showErrorToast(context, volleyError)
            }
        )
    }

    private fun showErrorToast(context: Context, e: VolleyError) {
        ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun refreshUserInfo(local: Boolean) {
        // With local true the stored record is tried first. If the stored text is empty or does
        // not parse, the method falls through to the remote fetch.
        if (local) {
            val params = JSONObject()
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val userInfo = JsonMmkvStore.loadValue(params)
            if (!TextUtils.isEmpty(userInfo)) {
                JSON.parseObject(userInfo, UserBindInfo::class.java)?.let {
                    applyUserBindInfo(it)
                    // Returns from refreshUserInfo, so a usable cached record means no remote
                    // fetch.
                    return
                }
            }
        }
        // local is passed on to the user service as well.
        ComponentManager.getInstance().getUserService()
            .fetchUserInfo(object : UserInfoCallback {
                override fun onSuccess(bindInfo: UserBindInfo?) {
                    if (bindInfo == null) {
                        // A null record leaves the cache and view unchanged; onError below also
                        // ignores failures.
                        return
                    }
                    val params = JSONObject()
                    params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(bindInfo)))
                    // The record is saved before it is applied, so a later refreshUserInfo(true)
                    // can use it without the remote fetch.
                    JsonMmkvStore.saveValue(params)
                    applyUserBindInfo(bindInfo)
                }

                override fun onError(s: String?) {
                }
            }, local)
    }

    private fun applyUserBindInfo(bindInfo: UserBindInfo) {
        // Without a bindId the flag is cleared and the view is told on every such record.
        if (bindInfo.bindId.isNullOrEmpty()) {
            if (bindInfoLoaded) {
                bindInfoLoaded = false
            }
            view?.userBindInfoCallback("")
        } else {
            // With a bindId the view is told only for the first such record; later ones are
            // ignored until a record without a bindId clears the flag.
            if (!bindInfoLoaded) {
                bindInfoLoaded = true
                // Prefer the nickname, fall back to the user id
                val userId = if (bindInfo.nickname.isNullOrEmpty()) {
                    bindInfo.userId
                } else {
                    bindInfo.nickname
                }
                view?.userBindInfoCallback(userId)
            }
        }
    }
}
