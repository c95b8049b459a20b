/*
 * Notification row extended with a device parameter list; no annotation here tells Room how to
 * fill it.
 */
package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Notification
import com.garleno.cloud.db.entity.NotificationDeviceParam

class NotificationAndDeviceParams(id: String): Notification(id) {
    var deviceParams: List<NotificationDeviceParam> = listOf()
}
