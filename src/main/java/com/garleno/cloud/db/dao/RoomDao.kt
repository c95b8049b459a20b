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

    @Query("Select * from room")
    abstract fun getAll(): List<Room>

    @Query("Select name from room where id = :roomId")
    abstract fun getName(roomId: String): Flowable<List<String>>

    @Query("Select * from room where id = :id")
    abstract fun getById(id: String): Flowable<List<Room>>

    @Query("select r.* from device d join room r on r.id = d.roomId where d.id in (:ids)")
    abstract fun getByDevicesIds(ids: List<String>): Flowable<List<Room>>

    @Query("select * from room where locationId = :locationId")
    abstract fun getByLocation(locationId: String): Flowable<List<Room>>

    @Query("Select * from room where id in ( select roomId from device where id in (select device_id from parameter_value where type = :deviceParamType) AND locationId = :locationId )")
    abstract fun getByLocationAndType(locationId :String, deviceParamType: String): Flowable<List<Room>>

    @Query("Select id from room where name = :name and locationId = :locationId")
    abstract fun getIdByNameAndLocation(name: String, locationId: String): String?

    @Query("Select id from room where name = :name and locationId = :locationId")
    abstract fun getIdsByNameAndLocation(name: String, locationId: String): Flowable<List<String>>

    @Query("Select id, status, lastEditDate from room")
    abstract fun getSyncableData(): List<SyncableData>

    @Query("Delete from room where id = :id")
    abstract fun delete(id: String): Int

    @Query("Delete from room where id in (:ids)")
    abstract fun delete(ids: List<String>)
}
