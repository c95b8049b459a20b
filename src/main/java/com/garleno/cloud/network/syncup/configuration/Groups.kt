/*
 * Builder that records step groups and wait pauses in declaration order; group applies the block
 * to a fresh Group before adding it.
 */
package com.garleno.cloud.network.syncup.configuration

class Groups {
    internal val groups: MutableList<Group> = mutableListOf()

    fun group(getSteps: Group.() -> Unit){
        val group = Group()
        getSteps(group)
        groups.add(group)
    }

    fun wait(getTime: () -> Long){
        groups.add(WaitGroup(time = getTime()))
    }
}
