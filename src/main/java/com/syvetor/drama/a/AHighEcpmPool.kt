/*
 * Holds one shared pool of four ad wrappers, each built with its own decoded position id and all
 * sharing one callback that forwards every loaded ad to each registered listener. requestAllAds
 * starts loading on every wrapper. validCaches merges the cache component's valid entries for all
 * positions into one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import java.util.TreeSet
import unnamed.CollectionsUtil
import unnamed.StringDecoder

class AHighEcpmPool private constructor(){

    private val listeners: MutableList<(AHighEcpmDramaA) -> Unit> = mutableListOf()
    /**
     * Because this lambda reads the list at each load, listeners added after the wrappers were
     * built still receive later loads.
     */
    private val onAdLoadedCallback: (AHighEcpmDramaA) -> Unit = { ad ->
        listeners.forEach { listener ->
            listener(ad)
        }
    }

    private val dramaAds: MutableList<AHighEcpmDramaA> =  mutableListOf()

    init {
        dramaAds.add(
            AHighEcpmDramaA(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                onAdLoadedCallback,
            )
        )
        dramaAds.add(
            AHighEcpmDramaA(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                onAdLoadedCallback,
            )
        )

        dramaAds.add(
            AHighEcpmDramaA(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                onAdLoadedCallback,
            )
        )

        dramaAds.add(
            AHighEcpmDramaA(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                onAdLoadedCallback,
            )
        )
    }

    /**
     * 请求所有广告
     */
    fun requestAllAds() {
        dramaAds.forEach { it.loadAd() }
    }

    fun removeListener(listener: (AHighEcpmDramaA) -> Unit) {
        // Removal matches by equality, so pass the same lambda instance that was added.
        listeners.remove(listener)
    }

    /**
     * 添加监听器
     */
    fun addListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    val validCaches: MutableSet<ValidCache>
        get() {
            // A TreeSet keeps one entry among those that compare as equal, so overlapping entries
            // from different positions appear once.
            val result: TreeSet<ValidCache> = CollectionsUtil.sortedSetOf()
            dramaAds.forEach { ad ->
                val caches = ComponentManager.Companion.getInstance()
                    .getCacheComponent()
                    .getValidCaches(ad.position, 6)
                if (caches.isNotEmpty()) {
                    result.addAll(caches)
                }
            }
            return result
        }

    companion object {
        /**
         * The first read of instance builds the pool, and with it the four wrappers and their ad
         * requests.
         */
        private val INSTANCE by lazy { AHighEcpmPool() }
        val instance: AHighEcpmPool
            get() = INSTANCE
    }
}
