/*
 * Looks up a Matter peer type by its exact key, returning null otherwise.
 */
package com.garleno.cloud.consts

enum class MatterPeerType(val key: String) {

    UDP("udp"),
    DISCOVERY("discovery"),
    BLE("ble");

    companion object {
        @JvmStatic
        fun getByKey(key: String) = values().firstOrNull { it.key == key }
    }
}
