/*
 * Supplies the notifications screen with paged database queries and a one-shot user lookup. The
 * Pager built in getNotificationsLoadFlowable asks getDatabasePagingSource for a source, which
 * picks a DAO query by tab type and bounds the TODAY query with getTodayStart.
 */
package com.garleno.cloud.fragment.notifications

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.rxjava2.observable

import com.annimon.stream.Optional
import com.garleno.cloud.adapter.fragment.NotificationsTabAdapter
import com.garleno.cloud.com.dsr.cloud.db.relation.NotificationWithReadFlag
import com.garleno.cloud.db.AppDatabase
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.entity.User
import com.garleno.cloud.util.async
import com.garleno.cloud.util.SharedPreferencesWrapper
import com.garleno.cloud.util.collections.getFirstOptional

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.GregorianCalendar

class NotificationsListViewModel : ViewModel() {

    private val db: UserDatabase = UserDatabase.getInstance()
    private val appDB: AppDatabase = AppDatabase.getInstance()

    fun getLastSelectedLocationId(): String? {
        return SharedPreferencesWrapper.getLastSelectedLocationId()
    }

    /**
     * Paging calls the lambda again after each invalidation, so each refresh gets a new source and
     * recomputes today's start; BUFFER drops no emissions.
     */
    fun getNotificationsLoadFlowable(locationId: String, type: NotificationsTabAdapter.GroupType?): Flowable<PagingData<NotificationWithReadFlag>> {
        return Pager(PagingConfig(pageSize = 20)) {
            getDatabasePagingSource(locationId, type)
        }.observable.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Null, and any type other than TODAY or UNREAD, falls through to the all-notifications query.
     */
    private fun getDatabasePagingSource(locationId: String, type: NotificationsTabAdapter.GroupType?): PagingSource<Int, NotificationWithReadFlag> {
        when (type) {
            NotificationsTabAdapter.GroupType.TODAY ->
                return db.notificationDao().queryTodayNotifications(locationId, getTodayStart())
            NotificationsTabAdapter.GroupType.UNREAD ->
                return db.notificationDao().queryUnreadNotifications(locationId)
            else ->
                return db.notificationDao().queryAllNotifications(locationId)
        }
    }

    /**
     * Takes only the first emission and maps it to its first element as an Optional; the Single
     * fails if the stream completes without emitting.
     */
    fun getLoadUserSingle(userId: String): Single<Optional<User>> {
        val single = appDB.userDao().getById(userId).map { it.getFirstOptional() }.firstOrError()
        return single.async()
    }

    /**
     * Local midnight of today in epoch milliseconds: at 15:42:10.500 it returns that day's
     * 00:00:00.000.
     */
    private fun getTodayStart(): Long {
        val calendar = GregorianCalendar()
        calendar.set(GregorianCalendar.HOUR_OF_DAY, 0)
        calendar.set(GregorianCalendar.MINUTE, 0)
        calendar.set(GregorianCalendar.SECOND, 0)
        calendar.set(GregorianCalendar.MILLISECOND, 0)
        return calendar.time.time
    }
}
