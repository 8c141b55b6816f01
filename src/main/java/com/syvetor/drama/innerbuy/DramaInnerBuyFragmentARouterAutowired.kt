/*
 * Implements the router's ISyringe injection for DramaInnerBuyFragment, reading activityPageEntry
 * from the fragment's arguments bundle.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `DramaInnerBuyFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(target:Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute:DramaInnerBuyFragment = target as DramaInnerBuyFragment
        // The arguments must be non-null or the !! throws, and a missing key leaves the field
        // unchanged.
        substitute.activityPageEntry = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
    }
}
