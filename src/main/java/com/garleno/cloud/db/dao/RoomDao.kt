/*
 * Stores rooms and finds them by id, name, location or through the devices placed in them. Writes
 * go through the inherited insertOrUpdate, and insertForeignKeys inserts a Location carrying only
 * the room's location id when one is set. Flowable reads emit again on table changes, while
 * getAll, getSyncableData and getIdByNameAndLocation answer once, synchronously.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.helpers.SyncableData

import io.reactivex.Flowable

@Dao
abstract class RoomDao : BaseDao<Room>() {

    override fun insertForeignKeys(obj: Room) {
        obj.locationId?.let { id ->  db.locationDao().insert(Location(id = id)) }
    }

    @Query("Select * from Room")
    abstract fun getAll(): List<Room>

    @Query("Select name from Room where id = :roomId")
    abstract fun getName(roomId: String): Flowable<List<String>>

    @Query("Select * from Room where id = :id")
    abstract fun getById(id: String): Flowable<List<Room>>

    /**
     * There is no DISTINCT, so a room holding two of the listed devices is emitted twice.
     */
    @Query("select r.* from Device d join Room r on r.id = d.room_id where d.id in (:ids)")
    abstract fun getByDevicesIds(ids: List<String>): Flowable<List<Room>>

    @Query("select * from Room where location_id = :locationId")
    abstract fun getByLocation(locationId: String): Flowable<List<Room>>

    /**
     * Returns rooms of devices that are in the given location and own at least one ParameterValue
     * of the given type. The location filter applies to the device, not the room.
     */
    @Query("Select * from Room where id in ( select room_id from Device where id in (select device_id from ParameterValue where type = :deviceParamType) AND location_id = :locationId )")
    abstract fun getByLocationAndType(locationId :String, deviceParamType: String): Flowable<List<Room>>

    /**
     * Returns null when no room matches.
     */
    @Query("Select id from Room where name = :name and location_id = :locationId")
    abstract fun getIdByNameAndLocation(name: String, locationId: String): String?

    @Query("Select id from Room where name = :name and location_id = :locationId")
    abstract fun getIdsByNameAndLocation(name: String, locationId: String): Flowable<List<String>>

    @Query("Select id, last_modified_date from Room")
    abstract fun getSyncableData(): List<SyncableData>

    /**
     * Returns the number of rows removed, which is 0 when the id is unknown.
     */
    @Query("Delete from Room where id = :id")
    abstract fun delete(id: String): Int

    @Query("Delete from Room where id in (:ids)")
    abstract fun delete(ids: List<String>)
}
