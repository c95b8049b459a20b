/*
 * Two deferred location updates push the location to the cloud and save it locally only when the
 * server reports success. The no-address variant also sends the device's default time zone id,
 * read when the action runs.
 */
package com.garleno.cloud.async

import android.content.Context
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createLocationDto
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.network.dto.CreateLocationNoAddressDto
import com.garleno.cloud.network.manager.CloudRestClient
import io.reactivex.Completable
import java.util.TimeZone

fun getUpdateLocationNoAddressTask(location: Location, context: Context): Completable {
    return Completable.fromAction {
        val createLocationDto = CreateLocationNoAddressDto(createLocationDto(location), TimeZone.getDefault().id)
        val isSuccess = CloudRestClient(context).updateLocationNoAddress(location.id, createLocationDto)
        // A null success flag throws via !!, failing the Completable, and false leaves the local
        // row unchanged.
        if (isSuccess!!) {
            UserDatabase.getInstance().locationDao().insertOrUpdate(location)
        }
    }
}

fun getUpdateLocationTask(location: Location, context: Context): Completable {
    return Completable.fromAction {
        val isSuccess = CloudRestClient(context).updateLocation(location.id, createLocationDto(location))
        if (isSuccess!!) {
            UserDatabase.getInstance().locationDao().insertOrUpdate(location)
        }
    }
}
