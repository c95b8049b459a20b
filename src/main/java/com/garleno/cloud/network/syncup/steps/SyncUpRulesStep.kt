/*
 * Syncs rules: syncable local rules are sent in a RuleSyncRequest, and the reply's deleted ids and
 * changed rules are applied to userDb in a single transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createRule
import com.garleno.cloud.network.dto.RuleDto
import com.garleno.cloud.network.dto.syncup.SyncResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.syncup.RuleSyncRequest

class SyncUpRulesStep : SyncUpStep<SyncResponseDto<RuleDto>>(NAME) {
    companion object{
        const val NAME = "Sync up rules"
    }

    override fun loadDataFromNetwork(): SyncResponseDto<RuleDto> {
        val syncData = userDb.ruleDao().getSyncableData()
        val syncDtos = makeDtosForSyncRequest(syncData)

        return RuleSyncRequest(syncDtos).apply {
            setRestTemplate(CloudRestTemplate.getInstance())
        }.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: SyncResponseDto<RuleDto>) {
        userDb.runInTransaction {
            val deleteIds = responseDto.deletedObjects.map { it.id }
            userDb.ruleDao().delete(deleteIds)

            val entries = responseDto.changedObjects.map { createRule(it) }
            // Runs after the deletions, so a rule id present in both lists survives; this step
            // upserts through insertOrUpdateFull, not insertOrUpdate.
            userDb.ruleDao().insertOrUpdateFull(entries)
        }
    }
}
