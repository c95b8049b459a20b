package com.garleno.cloud.model

/**
 * One row of the notification count queries: a location id and its count.
 */
class LocationIdToUnreadNotificationCount {
    var id: String? = null
    var count: Long? = null
}
