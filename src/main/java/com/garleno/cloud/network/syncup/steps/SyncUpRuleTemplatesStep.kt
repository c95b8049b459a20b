/*
 * Syncs rule templates: syncable local templates are sent in a RuleTemplateSyncRequest, and the
 * reply is applied by deleting the listed ids and then upserting the changed templates together
 * with their variables.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createRuleTemplateWithVariables
import com.garleno.cloud.network.dto.RuleTemplateDto
import com.garleno.cloud.network.dto.syncup.SyncResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.syncup.RuleTemplateSyncRequest

class SyncUpRuleTemplatesStep : SyncUpStep<SyncResponseDto<RuleTemplateDto>>(NAME) {
    companion object{
        const val NAME = "Sync up rule templates"
    }

    override fun loadDataFromNetwork(): SyncResponseDto<RuleTemplateDto> {
        val syncData = userDb.ruleTemplateDao().getSyncableData()
        val syncDtos = makeDtosForSyncRequest(syncData)

        return RuleTemplateSyncRequest(syncDtos).apply {
            setRestTemplate(CloudRestTemplate.getInstance())
        }.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: SyncResponseDto<RuleTemplateDto>) {
        userDb.runInTransaction {
            val deleteIds = responseDto.deletedObjects.map { it.id }
            userDb.ruleTemplateDao().delete(deleteIds)

            // Each DTO is converted with its variables, and the converted entries go through
            // insertOrUpdateWithVariables after the deletions, inside the same transaction.
            val entries = responseDto.changedObjects.map { createRuleTemplateWithVariables(it) }
            userDb.ruleTemplateDao().insertOrUpdateWithVariables(entries)
        }
    }
}
