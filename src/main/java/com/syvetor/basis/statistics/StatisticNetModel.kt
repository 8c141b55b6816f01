package com.syvetor.basis.statistics

import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AppDialogUtils
import unnamed.BaseRequest
import unnamed.Callbacks
import unnamed.ConfigKeys2
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.JsonRequestHelper

/**
 * The statistics API of the app: reports sent to the statistics service of the configured host.
 */
class StatisticNetModel private constructor() : BaseRequest(AppDialogUtils.getApplication()) {

    companion object {
        private val model: StatisticNetModel by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = model
    }

    override fun getEndpoint(): String = "statistics/"

    /** Reports the red-pocket level the user reached, with the device info; the answer or the error goes to the callbacks. */
    fun uploadLevel(level: Int, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        body.put("level", level)
        JsonRequestHelper.sendRequest(
            ConfigKeys2.baseUrl + getEndpoint() + "level",
            DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug()),
            Callbacks.SuccessListener { response -> onSuccess(response) },
            Callbacks.ErrorListener { error -> onError(error) }
        )
    }
}
