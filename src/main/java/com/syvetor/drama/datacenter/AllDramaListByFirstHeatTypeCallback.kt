/*
 * Reports the first heat type's drama category for a freshly loaded item list. Invoking it moves
 * the work to TaskExecutor3. There it builds at most one DramaCategory from the first entry of the
 * DataCenter config's drama type configs, with items collected from the received list. The result
 * is then posted through MainThreadRunner to the callback. The callback always fires once per
 * invocation, possibly with an empty list.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TaskExecutor3

/**
 * startElapsedRealtime is a SystemClock.elapsedRealtime reading taken before the load, and elapsed
 * times are measured from it; cacheTime is only forwarded to DataCenter.collectItems.
 */
internal class AllDramaListByFirstHeatTypeCallback(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaCategory>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (SystemClock.elapsedRealtime() - startElapsedRealtime)
        TaskExecutor3.getInstance().execute {
            buildCategories(
                center = center,
                cacheTime = cacheTime,
                list = list,
                startElapsedRealtime = startElapsedRealtime,
                callback = callback
            )
        }
    }

    private fun buildCategories(
        center: DataCenter,
        cacheTime: Long,
        list: List<DramaItem>,
        startElapsedRealtime: Long,
        callback: (List<DramaCategory>) -> Unit
    ) {
        val categories = ArrayList<DramaCategory>()
        // A null config, or null or empty dramaTypeConfigs, skips the whole chain, so categories
        // stays empty but is still delivered below.
        DataCenter.getConfig(center)
            ?.let { config ->
                config.dramaTypeConfigs?.takeUnless { it.isEmpty() }
                    ?.first()
                    ?.let { typeConfig ->
                        DramaCategory().apply {
                            type = typeConfig.type
                            typeName = typeConfig.typeName
                            // The items come from DataCenter.collectItems over the received list,
                            // given the first type config's exclude ids, type, name and special
                            // index configs.
                            dramaItems = DataCenter.collectItems(
                                center = center,
                                cacheTime = cacheTime,
                                excludeIds = typeConfig.excludeIds,
                                type = typeConfig.type,
                                typeName = typeConfig.typeName,
                                idxConfigs = typeConfig.specialIdxConfigs,
                                fromList = list
                            )
                        }.also {
                            categories.add(it)
                        }
                    }
            }
        // categories is not touched after this point, so handing it to the main thread needs no
        // copy.
        MainThreadRunner.post {
            notifyResult(startElapsedRealtime, callback, categories)
        }
    }

    private fun notifyResult(
        startElapsedRealtime: Long,
        callback: (List<DramaCategory>) -> Unit,
        result: List<DramaCategory>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (SystemClock.elapsedRealtime() - startElapsedRealtime)
        callback(result)
    }
}
