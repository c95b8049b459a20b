/*
 * Keeps the many-to-many links between scenes and rules. updateScenesRulesIds replaces the whole
 * link set of each given scene: it deletes the scene's links, then builds a SceneRule for each
 * rule id and upserts them, in one transaction. insertForeignKeys inserts stub Scene and Rule rows
 * for both ends of a link.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Rule
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.helpers.SceneRule

import io.reactivex.Flowable

@Dao
abstract class SceneRuleDao : BaseDao<SceneRule>() {

    override fun insertForeignKeys(obj: SceneRule) {
        db.sceneDao().insert(Scene(id = obj.idScene))
        db.ruleDao().insert(Rule(id = obj.idRule))
    }

    @Query("Select * from scene_rules where ruleId in (:rulesIds)")
    abstract fun getByRules(rulesIds: List<String>): Flowable<List<SceneRule>>

    @Query("Delete from scene_rules where ruleId = :ruleId")
    abstract fun deleteByRule(ruleId: String)

    @Query("Delete from scene_rules where sceneId = :sceneId")
    abstract fun deleteByScene(sceneId: String)

    @Query("Delete from scene_rules where sceneId in (:scenesIds)")
    abstract fun deleteByScenes(scenesIds: Collection<String>)

    @Transaction
    open fun updateScenesRulesIds(sceneIdToNewRules: Map<String, List<String>>) {
        deleteByScenes(sceneIdToNewRules.keys)
        // Example: {s1: [r1, r2], s2: []} deletes all links of s1 and s2, then inserts (r1, s1)
        // and (r2, s1).
        insertOrUpdate(
            sceneIdToNewRules.map {
                it.value.map { ruleId ->
                    SceneRule(idRule = ruleId, idScene = it.key)
                }
            }.flatten()
        )
    }
}
