/*
 * Copies launch-intent extras into the fields of a DramaPlayActivity passed as target, following
 * ARouter's ISyringe injection contract. Each of the seven fields uses its own current value as
 * the default, so a missing extra or missing extras bundle leaves that field unchanged.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if this injector is handed any object other than a
        // DramaPlayActivity.
        val substitute = target as com.syvetor.drama.play.DramaPlayActivity
        // When the intent has no extras the safe call gives null and the elvis keeps dramaId, and
        // when only the key is absent getString returns the supplied default.
        substitute.dramaId = substitute.intent.extras?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaId) ?: substitute.dramaId
        // Int fields go through getIntExtra, which already falls back to the passed default, so no
        // null handling is needed here.
        substitute.from = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.from)
        substitute.moduleName = substitute.intent.extras?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleName) ?: substitute.moduleName
        substitute.moduleOrder = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleOrder)
        substitute.searchKeywords = substitute.intent.extras?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.searchKeywords) ?: substitute.searchKeywords
        substitute.continueEntrance = substitute.intent.extras?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.continueEntrance) ?: substitute.continueEntrance
        substitute.dramaSourceType = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaSourceType)
    }
}
