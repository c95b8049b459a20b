package com.garleno.cloud.com.dsr.cloud.db.relation

import com.garleno.cloud.db.entity.Notification

/**
 * A base class for [Notification] with flag representing if the notification is read
 */
open class NotificationWithReadFlag(id: String): Notification(id) {

    /**
     * Id of notification read entry, non-empty if is read,
     * null or empty otherwise
     */
    var readNotificationId: String? = null

    /**
     * An empty id counts as unread, just like null.
     */
    val isRead: Boolean
        get() = !readNotificationId.isNullOrEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance is never equal to this class or to
        // another subclass.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NotificationWithReadFlag

        // Two notifications that differ only in read state are not equal. hashCode() also mixes in
        // this id.
        if (readNotificationId != other.readNotificationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (readNotificationId?.hashCode() ?: 0)
        return result
    }

}
