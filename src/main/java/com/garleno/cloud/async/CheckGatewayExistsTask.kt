/*
 * Emits true when the local database holds at least one device with this serial; an empty serial
 * gives false without querying.
 */
package com.garleno.cloud.async

import com.garleno.cloud.db.UserDatabase
import io.reactivex.Single

fun getGatewayExistsTask(gatewaySerial: String): Single<Boolean> = Single.fromCallable {
    if (gatewaySerial.isNotEmpty()) {
        // Blocks for the DAO stream's first list, falling back to an empty list if it completes
        // without one.
        return@fromCallable UserDatabase.getInstance().deviceDao().getBySerial(gatewaySerial).blockingFirst(emptyList()).isNotEmpty()
    }
    false
}
