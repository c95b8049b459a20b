/*
 * Looks up a Matter payload type by its exact string key, returning null when nothing matches.
 */
package com.garleno.cloud.consts

enum class MatterPayloadType(val key: String) {

    PIN("pincode"),
    QR_CODE("qrcode"),
    MANUAL_CODE("manualcode");

    companion object {
        @JvmStatic
        fun getByKey(key: String) = MatterPayloadType.values().firstOrNull { it.key == key }
    }
}
