/*
 * Applies one server change notice about a room to the local database. A delete removes the room
 * by id. Otherwise every room of the notice's location is fetched, then filtered to the one
 * matching the notice's id, converted with createRoom and upserted. The notice is returned
 * unchanged.
 */
package com.garleno.cloud.network.request.changes

import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createRoom
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.GetRoomsByLocationRequest
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext

import org.springframework.web.client.RestTemplate

class ChangesForRoomRequest(private val changes: ChangesDto) :
    BaseRequestWithContext<ChangesDto>(ChangesDto::class.java), CacheKeyCreator {

    private val db
        get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): ChangesDto {
        if (changes.objectType != ChangesDto.ObjectType.ROOM) {
            throw IllegalArgumentException("Wrong change object type")
        }

        if (changes.operationType == ChangesDto.OperationType.DELETE) {
            deleteRoom(changes.id)
        } else {
            findAndChangeRoom(restTemplate!!, changes)
        }

        return changes
    }

    private fun deleteRoom(roomId: String?) {
        // A null id makes the delete a no-op.
        roomId?.also { id ->
            db.roomDao().delete(id)
        }
    }

    private fun findAndChangeRoom(restTemplate: RestTemplate, change: ChangesDto) {
        // The room is found by filtering its location's full room list. A null list, or a room
        // absent from it, writes nothing and does not delete the stored room.
        val rooms =
            GetRoomsByLocationRequest(change.locationId).apply { this.restTemplate = restTemplate }
                .loadDataFromNetwork()
                ?.filter { it.id == change.id }
                ?.map { createRoom(it, change.locationId) }
                ?: emptyList()
        if (rooms.isNotEmpty()) {
            db.roomDao().insertOrUpdate(rooms)
        }
    }

    /**
     * The key includes the room id, so notices for different rooms are cached apart.
     */
    override fun createCacheKey() = "changes for room ${changes.id}"

    companion object {
        private const val TAG = "ChangesForRoomRequest"
    }
}
