/*
 * Creates a room lazily: on subscribe it checks the name is free in the location locally, asks the
 * cloud for a new room id, then stores the room in the local database.
 */
package com.garleno.cloud.async

import android.content.Context
import com.garleno.cloud.R
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.exception.ValidationException
import com.garleno.cloud.network.dto.CreateRoomDto
import com.garleno.cloud.network.manager.CloudRestClient
import io.reactivex.Completable

fun getCreateRoomCompletable(context: Context, roomName: String, locationId: String): Completable {
    return Completable.fromAction {
        validateRoom(null, roomName, locationId)
        val roomId = CloudRestClient(context).createNewRoom(locationId, CreateRoomDto(roomName, ""))!!
        val room = Room(roomId, roomName, "", locationId, null)
        UserDatabase.getInstance().roomDao().insert(room)
    }
}

@Throws(ValidationException::class)
fun validateRoom(roomId: String?, roomName: String, locationId: String) {
    val existringRoomId = UserDatabase.getInstance().roomDao().getIdByNameAndLocation(roomName, locationId)
    // A match with the room's own id is allowed, so renaming keeps its name; a null roomId, as on
    // creation, rejects any match.
    if (existringRoomId != null && existringRoomId != roomId) {
        throw ValidationException(R.string.rooms_error_unique_name_msg)
    }
}
