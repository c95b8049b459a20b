/*
 * Reads users by id or name and writes them without losing lastNotificationsSync. Both open
 * helpers fetch the stored row with blockingGet, so they hold the calling thread until the query
 * finishes. The Flowable query emits again on changes, while the Maybe one emits once or completes
 * empty.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import com.garleno.cloud.db.entity.User.Companion.TABLE_NAME as USER_TABLE_NAME
import com.garleno.cloud.db.entity.User.Companion.COLUMN_ID as ID
import com.garleno.cloud.db.entity.User.Companion.COLUMN_USER_NAME as NAME
import androidx.room.Query
import com.garleno.cloud.db.entity.User
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class UserDao : BaseDao<User>() {

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE $ID = :id")
    abstract fun getById(id: String): Flowable<List<User>>

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE $ID = :id")
    abstract fun getByIdMaybe(id: String): Maybe<User>

    /**
     * When no user has this id, the Maybe completes empty, blockingGet gives null, and nothing is
     * written.
     */
    open fun updateLastNotificationsSync(id: String, time: String) {
        getByIdMaybe(id).blockingGet()?.let {
            it.lastNotificationsSync = time
            update(it)
        }
    }

    /**
     * Copies the stored sync time onto the incoming user before updating it, so replacing the
     * user's other fields never resets that time.
     */
    open fun insertOrUpdateKeepingTime(user: User) {
        val existing = getByIdMaybe(user.id).blockingGet()
        if (existing != null) {
            user.lastNotificationsSync = existing.lastNotificationsSync
            update(user)
        } else {
            insert(user)
        }
    }

    @Query("SELECT * FROM $USER_TABLE_NAME WHERE $NAME = :name")
    abstract fun getByName(name: String): List<User>
}
