/*
 * Collects the sync-up steps of one named group inside the configuration builder. run always adds
 * the built step, while runOnce checks SyncUpManager.lastStepsStatuses by step name and adds the
 * step only if it has no recorded status or that status is a failure.
 */
package com.garleno.cloud.network.syncup.configuration

import com.garleno.cloud.network.syncup.SyncUpFailed
import com.garleno.cloud.network.syncup.SyncUpManager
import com.garleno.cloud.network.syncup.steps.SyncUpStep

open class  Group {
    internal val steps = mutableListOf<SyncUpStep<*>>()
    internal var name = ""

    fun run(getStep: () -> SyncUpStep<*>){
        steps.add(getStep())
    }

    // Adds the step only if it has never run or its last run failed
    fun runOnce(getStep: () -> SyncUpStep<*>){
        // The step is built before the check, even when it is then skipped.
        val step = getStep()
        val status = SyncUpManager.lastStepsStatuses[step.name]
        val wasRun = status != null && status !is SyncUpFailed

        if (!wasRun) {
            steps.add(step)
        }
    }

    fun name(getName: () -> String){
        name = getName()
    }
}
