/*
 * Sends local widget ids and last-modified dates to the cloud, then applies the reply. Widgets
 * reported as deleted are removed by id. Changed widgets are upserted along with their room and
 * device relations, and all these writes run inside one user-database transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createWidget
import com.garleno.cloud.db.createWidgetsDevices
import com.garleno.cloud.db.createWidgetsRooms
import com.garleno.cloud.network.dto.WidgetDto
import com.garleno.cloud.network.dto.syncup.SyncResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.syncup.WidgetSyncRequest

/**
 * Step that sync up widgets and relations with cloud.
 */
class SyncUpWidgetsStep : SyncUpStep<SyncResponseDto<WidgetDto>>(SyncUpWidgetsStep.NAME) {

    companion object {

        const val NAME = "Sync up widgets"
    }

    override fun loadDataFromNetwork(): SyncResponseDto<WidgetDto> {
        val syncData = userDb.widgetDao().getSyncableData()
        val request = WidgetSyncRequest(makeDtosForSyncRequest(syncData))
        request.setRestTemplate(CloudRestTemplate.getInstance())
        return request.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: SyncResponseDto<WidgetDto>) {
        // The widgets and their relation rows are all built from the reply before the transaction
        // opens, so this conversion work runs outside it.
        val insertedWidgets = responseDto.changedObjects.map { createWidget(it) }
        // flatMap joins each widget's room links into one flat list; a widget with no rooms adds
        // nothing.
        val insertedWidgetsRooms = responseDto.changedObjects.flatMap { createWidgetsRooms(it) }
        val insertedWidgetsDevices =  responseDto.changedObjects.flatMap { createWidgetsDevices(it) }
        userDb.runInTransaction {
            // Deletion runs first, then widgets are upserted, then their room and device relations
            // are written.
            userDb.widgetDao().delete(responseDto.deletedObjects.map { it.id })
            userDb.widgetDao().insertOrUpdate(insertedWidgets)
            userDb.widgetsRoomsDao().updateWidget(insertedWidgetsRooms)
            userDb.widgetsDevicesDao().updateWidget(insertedWidgetsDevices)
        }
    }
}
