/*
 * Room access for the Location table. It offers single, all and with-relation reads as Flowables,
 * a blocking id and last-modified snapshot for syncing, deletes by id list and an existence check.
 * The relation reads share the same SELECT and differ only in which related rows Room attaches to
 * each location.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.helpers.SyncableData
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter
import com.garleno.cloud.db.relation.LocationAndRoomsAndDevices
import com.garleno.cloud.db.relation.LocationAndSceneAndRoomAndDevice

import io.reactivex.Flowable

@Dao
abstract class LocationDao : BaseDao<Location>() {
    @Query("SELECT * FROM Location WHERE id = :id")
    abstract fun getById(id: String): Flowable<List<Location>>

    @Query("SELECT * FROM Location")
    abstract fun getAll(): Flowable<List<Location>>

    /**
     * Same shape as the device variant: every location's id and last-modified date.
     */
    @Query("SELECT id, last_modified_date from Location")
    abstract fun getSyncableData(): List<SyncableData>

    @Query("SELECT * FROM Location")
    abstract fun getAllWithDevicesAndParameters(): Flowable<List<LocationAndDeviceAndParameter>>

    /**
     * Emits an empty list when no location has this id.
     */
    @Query("SELECT name FROM Location WHERE id = :locationId")
    abstract fun getName(locationId: String): Flowable<List<String>>

    @Query("SELECT * FROM Location WHERE id = :id")
    abstract fun getWithDevicesAndParameters(id: String): Flowable<List<LocationAndDeviceAndParameter>>

    @Query("SELECT * FROM Location WHERE id = :id")
    abstract fun getWithRoomsAndDevices(id: String): Flowable<List<LocationAndRoomsAndDevices>>

    @Query("SELECT * FROM Location WHERE id = :id")
    abstract fun getWithRoomDevicesAndScene(id: String): Flowable<List<LocationAndSceneAndRoomAndDevice>>

    @Query("DELETE FROM Location WHERE id IN(:ids)")
    abstract fun delete(ids: List<String>)

    /**
     * EXISTS yields 1 when the location is stored and 0 otherwise.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Location WHERE id =:id)")
    abstract fun checkLocationExists(id: String): Flowable<Int>
}
