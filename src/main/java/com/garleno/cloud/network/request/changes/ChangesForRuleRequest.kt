/*
 * Applies one server change record for a rule to the local database. A delete removes the rule by
 * id, and any other operation fetches the rule through GetRuleRequest and stores it. The fetch is
 * given this request's RestTemplate rather than setting up its own. The same ChangesDto object is
 * returned, and its id also forms the cache key.
 */
package com.garleno.cloud.network.request.changes

import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createRule
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.dto.ChangesDto.ObjectType.RULE
import com.garleno.cloud.network.dto.ChangesDto.OperationType.DELETE
import com.garleno.cloud.network.dto.RuleDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.GetRuleRequest
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext
import org.springframework.web.client.RestTemplate

/**
 * Получает информацию об изменённых правилах
 *
 * Cache-key используется "changes for rule"
 */
internal class ChangesForRuleRequest(private val changes: ChangesDto) :
    BaseRequestWithContext<ChangesDto>(ChangesDto::class.java), CacheKeyCreator {

    /**
     * The getter asks UserDatabase.getInstance() on every access, so no database reference is held
     * by the request.
     */
    private val db: UserDatabase get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): ChangesDto {
        // A change of any other object type is rejected before any network or database work.
        if (changes.objectType != RULE) {
            throw IllegalArgumentException("Wrong change object type")
        }

        // For non-delete operations, a null fetch result or a null from createRule skips the
        // write. Otherwise the full rule is written inside one transaction.
        when (changes.operationType) {
            DELETE ->
                db.ruleDao().delete(listOf(changes.id))

            else ->
                getRuleInfo(changes.id, getRestTemplate())?.let { ruleDto ->
                    createRule(ruleDto)?.let { rule ->
                        db.runInTransaction { db.ruleDao().insertOrUpdateFull(rule)}
                    }
                }
        }

        return changes
    }

    /**
     * Builds a fresh GetRuleRequest for the id, hands it the given template, and runs it
     * synchronously on the calling thread.
     */
    private fun getRuleInfo(ruleId: String, restTemplate: RestTemplate): RuleDto? {
        val actualRequest = GetRuleRequest(ruleId)
        actualRequest.setRestTemplate(restTemplate)
        return actualRequest.loadDataFromNetwork()
    }

    override fun createCacheKey(): String {
        // For id "42" the key is "changes for rule 42".
        return "changes for rule ${changes.id}"
    }
}
