/*
 * Group named Wait that carries a pause length, in milliseconds by default.
 */
package com.garleno.cloud.network.syncup.configuration

import java.util.concurrent.TimeUnit

class WaitGroup(internal val time: Long, internal val timeUnit: TimeUnit = TimeUnit.MILLISECONDS) : Group(){
    init {
        name = "Wait"
    }
}
