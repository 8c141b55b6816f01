package com.syvetor.basis.statistics

import org.json.JSONObject
import unnamed.AdBaseController
import unnamed.SensorsAnalytics

/**
 * The ad events a page's ad reports to the app's Sensors analytics: the ad shown, its exposure and the position it
 * showed at. Each event carries the ad's position, source, platform and eCPM.
 */
class SensorsMustangAD private constructor() {

    companion object {
        private val mustang: SensorsMustangAD by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = mustang
    }

    fun reportShow(ad: AdBaseController?) {
        report("ad_show", ad, null)
    }

    fun reportExposure(ad: AdBaseController?) {
        report("ad_exposure", ad, null)
    }

    fun reportPosition(ad: AdBaseController?, positionId: String) {
        report("ad_position", ad, positionId)
    }

    private fun report(event: String, ad: AdBaseController?, positionId: String?) {
        if (ad == null) {
            return
        }
        val info = ad.getAdInfo()
        val properties = JSONObject()
        properties.put("position_id", positionId ?: ad.getAdRequest().getPositionId())
        properties.put("source", info.getSourceName())
        properties.put("platform", info.getAdPlatform())
        properties.put("ecpm", info.getEcpm())
        SensorsAnalytics.trackEvent(event, properties)
    }
}
