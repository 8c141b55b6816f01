/*
 * Implements the router's ISyringe injection for DramaInnerBuyActivity, copying activityPageEntry
 * from the launching intent's extras into the field.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `DramaInnerBuyActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(target:Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute:DramaInnerBuyActivity = target as DramaInnerBuyActivity
        // When the extras are null or lack the key, the field keeps its current value.
        substitute.activityPageEntry = if (substitute.getIntent().extras == null) substitute.activityPageEntry else substitute.getIntent().extras!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
    }
}
