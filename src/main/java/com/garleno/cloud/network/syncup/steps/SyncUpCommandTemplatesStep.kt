/*
 * Sync-up step that fetches all command templates from the cloud and replaces the local table with
 * them. The fetch uses GetCommandTemplatesRequest with the shared CloudRestTemplate. The write
 * clears the table and inserts each template with its variables and values inside one transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createCommandTemplateWithVariablesAndValues
import com.garleno.cloud.network.dto.CommandTemplateDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.GetCommandTemplatesRequest

class SyncUpCommandTemplatesStep: SyncUpStep<List<CommandTemplateDto>>(NAME) {
    override fun loadDataFromNetwork(): List<CommandTemplateDto> {
        val request = GetCommandTemplatesRequest()
        // The rest template is set before loadDataFromNetwork is called, which the request uses to
        // reach the server.
        request.restTemplate = CloudRestTemplate.getInstance()
        return request.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: List<CommandTemplateDto>) {
        // Delete and insert share one transaction, so the clear is not committed without the
        // insert; an empty response still leaves the table empty.
        userDb.runInTransaction {
            userDb.commandTemplateDao().deleteAll()
            userDb.commandTemplateDao().insertWithVariablesAndValues(responseDto.map { createCommandTemplateWithVariablesAndValues(it) })
        }
    }

    companion object {
        const val NAME = "Sync up command templates"
    }
}
