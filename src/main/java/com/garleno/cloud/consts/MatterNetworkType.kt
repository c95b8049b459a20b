/*
 * Names Matter network types by string key and gives each one the peer type used to reach it.
 */
package com.garleno.cloud.consts

enum class MatterNetworkType(val key: String) {

    WIFI("wifi"),
    THREAD("thread"),
    ON_NETWORK("onnetwork");

    /**
     * Both WIFI and THREAD resolve to BLE, and ON_NETWORK resolves to DISCOVERY.
     */
    val peerType: MatterPeerType
        get() = when (this) {
            WIFI -> MatterPeerType.BLE
            THREAD -> MatterPeerType.BLE
            ON_NETWORK -> MatterPeerType.DISCOVERY
        }

    companion object {
        @JvmStatic
        fun getByKey(key: String) = values().firstOrNull { it.key == key }
    }
}
