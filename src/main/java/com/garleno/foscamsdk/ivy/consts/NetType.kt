/*
 * Integer codes for the network link type: Ethernet is 0 and Wi-Fi is 1.
 */
package com.garleno.foscamsdk.ivy.consts

object NetType {
    const val ETHERNET: Int = 0
    const val WIFI: Int = 1
}
