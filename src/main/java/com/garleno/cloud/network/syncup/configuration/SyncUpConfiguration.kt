/*
 * DSL entry on SyncUpManager that runs the block on a new Groups and returns the ordered groups it
 * built.
 */
package com.garleno.cloud.network.syncup.configuration

import com.garleno.cloud.network.syncup.SyncUpManager

fun SyncUpManager.configuration(getGroups: Groups.() -> Unit) :  List<Group>{
    val groups = Groups()
    getGroups(groups)
    return groups.groups
}
