/*
 * Hooks a caller implements to hear when update work starts, stops or completes.
 */
package com.garleno.cloud.network.syncup

interface UpdateProcessLifeCycleCallback {
    fun onWorkStarted()
    fun onWorkStopped()
    fun onWorkCompleted()
}
