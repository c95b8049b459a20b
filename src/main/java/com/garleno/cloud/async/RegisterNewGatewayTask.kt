/*
 * Registers a gateway by serial with the cloud under a generated name, then stores it locally as a
 * device and emits its id. The name is the location name plus a localized middle part, made unique
 * against existing gateway names in that location. Only cloud errors from registration are
 * converted before being rethrown; failures while building the name pass through unchanged.
 */
package com.garleno.cloud.async

import android.annotation.SuppressLint
import android.content.Context
import com.garleno.cloud.R
import com.garleno.cloud.consts.DeviceTypeInternalIds
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.exception.ErrorProcessor
import com.garleno.cloud.network.dto.CreateGatewayDto
import com.garleno.cloud.network.exception.CloudException
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.generateDeviceName
import com.garleno.cloud.util.collections.getFirstOrNull
import io.reactivex.Single

/**
 * A getter, so every use fetches the database instance afresh rather than holding one.
 */
private val db get() = UserDatabase.getInstance()

fun getRegisterGatewayTask(context: Context, locationId: String, gatewaySerial: String): Single<String> {
    return Single.fromCallable {
        val gatewayName = getNewGatewayName(context, locationId)
        val registerGatewayDto = CreateGatewayDto(gatewaySerial, locationId, gatewayName)
        try {
            val gatewayId = CloudRestClient(context).registerNewGateway(registerGatewayDto)!!
            val gatewayTypeId = DeviceTypeInternalIds.getGatewayTypeBySerial(gatewaySerial)
            val gateway = Device(gatewayId, gatewayName, gatewayTypeId, serialNumber = gatewaySerial)
            db.deviceDao().insertOrUpdate(gateway)
            gatewayId
        } catch (e: CloudException) {
            throw ErrorProcessor.convertGatewayRegisterException(e)
        }
    }
}

@SuppressLint("CheckResult")
private fun getNewGatewayName(context: Context, locationId: String): String {
    // blockingFirst waits for the query's first list, and an empty list or missing name yields an
    // empty location name.
    val locationName = db.locationDao().getName(locationId).blockingFirst(emptyList()).getFirstOrNull().orEmpty()
    val gatewayName = getGatewayTemplateName(context, locationName)
    val busyNames = db.deviceDao().queryDevicesNamesByTemplateForGateway(locationId, gatewayName).blockingFirst(emptyList())
    return generateDeviceName(gatewayName, busyNames)!!
}

private fun getGatewayTemplateName(context: Context, locationName: String): String {
    // An empty location name still gets the separating space, so "" becomes " " followed by the
    // middle part.
    var result =  locationName
    result += " " +context.getString(R.string.add_gateway_name_middle_part)
    return result
}
