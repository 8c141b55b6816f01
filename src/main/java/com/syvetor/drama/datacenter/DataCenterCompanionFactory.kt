/*
 * Creates a DataCenter and starts a fetch with Long.MIN_VALUE and DataCenterLoginCallback before
 * returning it.
 */
package com.syvetor.drama.datacenter

internal object DataCenterCompanionFactory : () -> DataCenter {
    override fun invoke(): DataCenter {
        val dataCenter = DataCenter()
        dataCenter.fetchWithCallback(Long.MIN_VALUE, DataCenterLoginCallback)
        return dataCenter
    }
}
