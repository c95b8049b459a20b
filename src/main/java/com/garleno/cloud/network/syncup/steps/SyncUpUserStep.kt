/*
 * Fetches the current user from the cloud and stores it locally. Unlike the other steps, it writes
 * to the app database rather than the user database, and it also copies the temperature unit into
 * shared preferences.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createUser
import com.garleno.cloud.network.dto.UserDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.GetUserRequest
import com.garleno.cloud.util.SharedPreferencesWrapper

/**
 * Step that sync up user with cloud.
 */
class SyncUpUserStep : SyncUpStep<UserDto>(SyncUpUserStep.NAME) {

    companion object {

        const val NAME = "Sync up user"
    }

    override fun loadDataFromNetwork(): UserDto {
        val request = GetUserRequest()
        request.setRestTemplate(CloudRestTemplate.getInstance())
        return request.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: UserDto) {
        // The user row goes into the app database; the temperature unit from the same reply is
        // saved after it.
        appDb.userDao().insertOrUpdateKeepingTime(createUser(responseDto))
        responseDto.temperatureUnit.also { SharedPreferencesWrapper.setTemperatureUnit(it) }
    }
}
