/*
 * Builds and sends this feature's HTTP requests. Each public method builds a signed URL from the
 * stored id, the debug flag and a path, then starts from the device-info JSON body and adds its
 * own fields. It then wraps that body with wrapDeviceInfo and passes it to routeRequest, which
 * picks the client by URL. Some methods first gather their fields in a separate JSONObject and
 * encrypt its text with signPayload, using the user's access token and one timestamp. They then
 * put both the ciphertext and that same timestamp into the body. The token, stored id and debug
 * flag are read again on each call.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCrypto
import unnamed.AppDialogUtils
import unnamed.BaseRequest
import unnamed.Callbacks.ErrorListener
import unnamed.Callbacks.SuccessListener
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.DramaRequest
import unnamed.JsonHttpClient
import unnamed.JsonRequestHelper
import unnamed.StringDecoder.decode
import unnamed.UserSettings

/**
 * Built on BaseRequest with the application from AppDialogUtils; the context read by every method
 * below comes from that base.
 */
class DramaNetModel : BaseRequest(AppDialogUtils.getApplication()) {
    companion object {
        val instance: DramaNetModel
            get() = dramaNetModel.value

        /**
         * lazy uses its synchronized mode by default, so concurrent first reads of instance still
         * create one DramaNetModel.
         */
        private val dramaNetModel: Lazy<DramaNetModel> = lazy { DramaNetModel() }
        /**
         * Receivers used by postWithType and fetchByStatus, whose callers pass no listeners of
         * their own.
         */
        private fun onRequestError(error: VolleyError) {}
        private fun onResponseSuccess(response: JSONObject) {}
        private fun onRequestFailure(error: VolleyError) {}
        private fun onResponseData(response: JSONObject) {}
    }

    // Encrypts the payload with the user's token and the timestamp; empty when there is no token
    private fun signPayload(data: String, timestamp: Long): String {
        // An empty payload returns before the token lookup, so no encryption is tried.
        if (TextUtils.isEmpty(data)) {
            return ""
        }
        // The token is fetched on every call, so a logout or login between two requests changes
        // what the next payload is encrypted with.
        val accessToken = ComponentManager.getInstance().getUserService().getAccessToken()
        return if (!TextUtils.isEmpty(accessToken)) {
            try {
                // The timestamp goes in as its decimal string, e.g. 1234 becomes "1234"; any
                // exception from encryption yields "", and the request is still sent with that
                // empty value.
                AesCrypto.encrypt(data, accessToken, timestamp.toString())
            } catch (e: Exception) {
                ""
            }
        } else ""
    }

    override fun getEndpoint(): String = decode(ByteArray(0), ByteArray(0))

    // Picks the HTTP client by the URL
    private fun routeRequest(
        url: String,
        body: JSONObject,
        onSuccess: SuccessListener<JSONObject>,
        onError: ErrorListener
    ) {
        // Branches are tested in order and the first match wins; both URL checks lead to
        // JsonRequestHelper.sendRequest, and any other URL is posted through
        // JsonHttpClient.postCompressed.
        when {
            url.contains(decode(ByteArray(0), ByteArray(0))) ->
                JsonRequestHelper.sendRequest(url, body, onSuccess, onError)

            url.contains(decode(ByteArray(0), ByteArray(0))) ->
                JsonRequestHelper.sendRequest(url, body, onSuccess, onError)

            else -> JsonHttpClient.postCompressed(url, body, onSuccess, onError)
        }
    }

    /**
     * Sends the device-info body with no extra fields and passes the caller's listeners straight
     * through.
     */
    fun fetchDefault(onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            decode(ByteArray(0), ByteArray(0)),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    /**
     * Adds the caller's type plus a fixed 2 to the body; results go to the companion receivers
     * because the caller supplies no listeners.
     */
    fun postWithType(type: Int) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            decode(ByteArray(0), ByteArray(0)),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        body.put(decode(ByteArray(0), ByteArray(0)), type)
        body.put(decode(ByteArray(0), ByteArray(0)), 2)
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(
            url, wrapped,
            SuccessListener { idx -> onResponseData(idx) },
            ErrorListener { idx -> onRequestFailure(idx) }
        )
    }

    /**
     * The caller's array is put into the body as given, under a single key.
     */
    fun postJsonArray(array: JSONArray, onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            decode(ByteArray(0), ByteArray(0)),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        body.put(decode(ByteArray(0), ByteArray(0)), array)
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    /**
     * amount comes before parameters without defaults, so a caller that leaves it out must name
     * the listener arguments.
     */
    fun fetchWithAmount(amount: Double? = null, onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            getEndpoint(),
            DebugConfig.isDebug()
        )
        val nonce = JSONObject().apply {
            put(decode(ByteArray(0), ByteArray(0)), 1)
            // When amount is null its key is left out entirely, so the encrypted object then holds
            // only the fixed 1.
            amount?.let { put(decode(ByteArray(0), ByteArray(0)), it) }
        }
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context).apply {
            // One timestamp is taken and used both for encryption and as the plain body field, so
            // the two values always match.
            val ts = System.currentTimeMillis()
            put(decode(ByteArray(0), ByteArray(0)), signPayload(nonce.toString(), ts))
            put(decode(ByteArray(0), ByteArray(0)), ts)
        }
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    fun postWithFlag(flag: Boolean, onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            getEndpoint(),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        // Parsing "12.5" gives 12.5 and the field is sent; an empty or non-numeric string throws,
        // falls back to 0.0 and leaves the field out.
        val amount = try {
            UserSettings.getInstance().getStoredString()
                .toDouble()
        } catch (e: Exception) {
            0.0
        }

        // Only a positive amount is added, so a stored "-3" is also left out.
        if (amount > 0.0) body.put(decode(ByteArray(0), ByteArray(0)), amount)
        // The boolean travels as 1 or 0, not as a JSON boolean.
        body.put(decode(ByteArray(0), ByteArray(0)), if (flag) 1 else 0)

        val result = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        decode(ByteArray(0), ByteArray(0))
        routeRequest(url, result, onSuccess, onError)
    }

    fun postRecord(request: DramaRequest, onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            getEndpoint(),
            DebugConfig.isDebug()
        )
        // The record fields are encrypted instead of placed in the body in plain form; id, title,
        // type and state are always included.
        val nonce = JSONObject().apply {
            put(decode(ByteArray(0), ByteArray(0)), request.id)
            put(decode(ByteArray(0), ByteArray(0)), request.title)
            put(decode(ByteArray(0), ByteArray(0)), request.type)
            // extra and extraCount are sent only as a pair: both must be present, and the count is
            // converted with toInt().
            if (!TextUtils.isEmpty(request.extra) && request.extraCount != null) {
                put(decode(ByteArray(0), ByteArray(0)), request.extra)
                put(decode(ByteArray(0), ByteArray(0)), request.extraCount!!.toInt())
            }
            // A null or empty remark is left out, not sent as an empty value.
            if (!TextUtils.isEmpty(request.remark)) {
                put(decode(ByteArray(0), ByteArray(0)), request.remark)
            }
            put(decode(ByteArray(0), ByteArray(0)), request.state)
        }
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context).apply {
            val ts = System.currentTimeMillis()
            put(decode(ByteArray(0), ByteArray(0)), signPayload(nonce.toString(), ts))
            put(decode(ByteArray(0), ByteArray(0)), ts)
        }
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    fun fetchType2(onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            getEndpoint(),
            DebugConfig.isDebug()
        )
        // The encrypted object holds only the fixed value 2.
        val nonce = JSONObject().apply { put(decode(ByteArray(0), ByteArray(0)), 2) }
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context).apply {
            val ts = System.currentTimeMillis()
            put(decode(ByteArray(0), ByteArray(0)), signPayload(nonce.toString(), ts))
            put(decode(ByteArray(0), ByteArray(0)), ts)
        }
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    fun fetchType7(onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            decode(ByteArray(0), ByteArray(0)),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        // Unlike fetchType2, the fixed value 7 goes into the body unencrypted.
        body.put(decode(ByteArray(0), ByteArray(0)), 7)
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    /**
     * As with postWithType, the result goes to the companion receivers, not to the caller.
     */
    fun fetchByStatus(status: Int) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            decode(ByteArray(0), ByteArray(0)),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        body.put(decode(ByteArray(0), ByteArray(0)), status)
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(
            url, wrapped,
            SuccessListener<JSONObject> { idx -> onResponseSuccess(idx) },
            ErrorListener { idx -> onRequestError(idx) }
        )
    }

    fun reportDetail(type: Int, status: Int, count: Int, detail: String?, onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            decode(ByteArray(0), ByteArray(0)),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        body.put(decode(ByteArray(0), ByteArray(0)), type)
        body.put(decode(ByteArray(0), ByteArray(0)), status)
        body.put(decode(ByteArray(0), ByteArray(0)), count)
        // The current time is taken when the body is built and is sent unencrypted with the other
        // fields.
        body.put(decode(ByteArray(0), ByteArray(0)), System.currentTimeMillis())
        // A null or empty detail is left out of the body.
        if (!TextUtils.isEmpty(detail)) body.put(decode(ByteArray(0), ByteArray(0)), detail)
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    fun reportEvent(
        eventName: String,
        eventType: Int,
        status: Int,
        detail: String,
        source: String,
        count: Int,
        onSuccess: SuccessListener<JSONObject>,
        onError: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            getEndpoint(),
            DebugConfig.isDebug()
        )
        // All six event fields go into the encrypted object, and none of them is checked for
        // emptiness first.
        val nonce = JSONObject().apply {
            put(decode(ByteArray(0), ByteArray(0)), eventName)
            put(decode(ByteArray(0), ByteArray(0)), eventType)
            put(decode(ByteArray(0), ByteArray(0)), status)
            put(decode(ByteArray(0), ByteArray(0)), detail)
            put(decode(ByteArray(0), ByteArray(0)), source)
            put(decode(ByteArray(0), ByteArray(0)), count)
        }
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context).apply {
            val ts = System.currentTimeMillis()
            put(decode(ByteArray(0), ByteArray(0)), signPayload(nonce.toString(), ts))
            put(decode(ByteArray(0), ByteArray(0)), ts)
        }
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    /**
     * Same as fetchDefault except that the URL's third part comes from getEndpoint().
     */
    fun fetchSimple(onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            getEndpoint(),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }

    fun postStringList(list: List<String>, onSuccess: SuccessListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getStoredId(DebugConfig.isDebug()),
            decode(ByteArray(0), ByteArray(0)),
            getEndpoint(),
            DebugConfig.isDebug()
        )
        val body = DeviceInfoHelper.getDeviceInfoWrapped(context)
        // The list is copied into a JSONArray; an empty list is sent as an empty array, not left
        // out.
        body.put(decode(ByteArray(0), ByteArray(0)), JSONArray(list))
        val wrapped = DeviceInfoHelper.wrapDeviceInfo(body, DebugConfig.isDebug())
        routeRequest(url, wrapped, onSuccess, onError)
    }
}
