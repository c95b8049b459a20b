/*
 * Helpers for updating the signed-in user: one builds a default update DTO from stored
 * preferences, the other sends an update to the cloud and copies the changed fields into the
 * locally stored user.
 */
package com.garleno.cloud.async

import android.content.Context
import android.text.TextUtils
import com.garleno.cloud.db.AppDatabase
import com.garleno.cloud.db.entity.User
import com.garleno.cloud.network.dto.UpdateUserDto
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.SharedPreferencesWrapper
import io.reactivex.Single

fun getCommonPredefinedUserDto(): UpdateUserDto? {
    // TextUtils.isEmpty treats null and "" alike, so either kind of stored user id gives a null
    // DTO.
    return if (TextUtils.isEmpty(SharedPreferencesWrapper.getUserId())) {
        null
    } else UpdateUserDto.getUserDtoInstanceForUpdateWithoutChangingPass(SharedPreferencesWrapper.getLogin())
}


fun getUpdateUserTask(oldUsername: String, updateUserDto: UpdateUserDto, context: Context): Single<Boolean> {
    return Single.fromCallable {
        val isSuccess = CloudRestClient(context).updateCurrentUser(updateUserDto, null)
        if (isSuccess) {
            // The user is found by the old username, because the update may change it; if no row
            // is found, nothing is written locally and the server result is still returned.
            val userFromDb: User? = AppDatabase.getInstance().userDao().getByName(oldUsername).firstOrNull()?.apply {
                firstName = updateUserDto.firstName
                lastName = updateUserDto.lastName
                email = updateUserDto.email
                temperatureUnit = updateUserDto.temperatureUnit
                locale = updateUserDto.locale
                username = updateUserDto.username
            }

            userFromDb?.apply {
                AppDatabase.getInstance().userDao().insertOrUpdateKeepingTime(this)
            }
        }
        isSuccess
    }

}
