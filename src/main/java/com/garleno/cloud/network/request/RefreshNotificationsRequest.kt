/*
 * Starts the full notifications sync-up step and reports true once start returns. Every
 * notifications refresh shares one cache key.
 */
package com.garleno.cloud.network.request

import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext
import com.garleno.cloud.network.syncup.steps.SyncUpNotificationsFullyStep

class RefreshNotificationsRequest : BaseRequestWithContext<Boolean>(Boolean::class.java), CacheKeyCreator {
    override fun loadDataFromNetwork(): Boolean {
        SyncUpNotificationsFullyStep().start()
        return true
    }

    override fun createCacheKey() = "sync up notifications"
}
