/*
 * Wraps member purchases behind one lazily created shared instance. queryCommodityList forwards
 * the member goods list from DataCenter to the caller, and pay hands a purchase to
 * ISyhInnerBuyService from ComponentManager. Two adapter callbacks turn the service's JSON results
 * into strings for the caller's success and failure callbacks, and a null result always goes to
 * failure.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserInfo3

class InnerPay private constructor() {

    fun queryCommodityList(callback: ResultCallback<List<UserInfo3.MemberInfo.MemberGoods>?>) {
        // The goods list, which may be null, is passed to the caller unchanged.
        DataCenter.instance.getMemberGoodsConfigs {
            callback.onResult(it)
        }
    }

    fun pay(
        activity: Activity,
        commodityName: String,
        @ISyhInnerBuyService.PayMode type: Int,
        successCallback: ResultCallback<String>,
        failCallback: ResultCallback<String>
    ) {
        // The order callback can report either success or failure, while the status callback only
        // feeds failCallback, so failCallback may be reached through either adapter.
        ComponentManager.getInstance().ISyhInnerBuyService().startPay(
            activity,
            ISyhInnerBuyService.PayBean().apply {
                // The commodityName parameter is sent as the commodity id.
                setCommodityId(commodityName)
                setSource(1)
            },
            type,
            PayOrderCallback(failCallback, successCallback),
            PayStatusCallback(failCallback)
        )
    }

    private fun findCommodityByName(
        commodityName: String,
        commodityList: List<UserInfo3.MemberInfo.MemberGoods>,
    ): UserInfo3.MemberInfo.MemberGoods? {
        for (item in commodityList) {
            if (item.commodityId == commodityName) {
                return item
            }
        }
        return null
    }

    class PayOrderCallback(
        private val errorCallback: ResultCallback<String>,
        private val successCallback: ResultCallback<String>
    ) : ResultCallback<JSONObject?> {
        override fun onResult(result: JSONObject?) {
            if (result != null) {
                // Success receives one string field of the order JSON; optString does not throw
                // when that key is absent.
                successCallback.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                // A null order result becomes a fixed decoded message on the error path.
                errorCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    class PayStatusCallback(private val callback: ResultCallback<String>) :
        ResultCallback<JSONObject?> {
        override fun onResult(result: JSONObject?) {
            if (result != null) {
                // Both branches go to the failure callback: it gets a field of the status JSON, or
                // a fixed decoded message when the result is null.
                callback.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                callback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    companion object {
        /**
         * lazy creates one instance on first access and is synchronized by default, and the
         * private constructor keeps callers going through getInstance.
         */
        private val innerPay by lazy { InnerPay() }
        fun getInstance(): InnerPay {
            return innerPay
        }
    }
}
