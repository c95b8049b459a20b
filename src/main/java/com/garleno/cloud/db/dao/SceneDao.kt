/*
 * Stores scenes with their commands and linked rules, and reads them by id, location, linked rule
 * or as relation objects. There are two write paths. insertOrUpdateWithCommandsAndParameters
 * upserts the scenes and has CommandDao replace their commands. insertOrUpdateFull does the same
 * and also has SceneRuleDao replace each scene's rule links. Both key their maps by scene id and
 * run in one transaction, and the single-scene overloads wrap the argument in a list.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.helpers.SyncableData
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters
import com.garleno.cloud.db.relation.SceneFull

import io.reactivex.Flowable

@Dao
abstract class SceneDao : BaseDao<Scene>() {

    override fun insertForeignKeys(obj: Scene) {
        // A scene with a location id gets a Location row carrying only that id.
        obj.locationId?.let { id -> db.locationDao().insert(Location(id = id)) }
    }

    @Query("Select * from Scene where id = :id")
    abstract fun get(id: String): Flowable<List<Scene>>

    @Query("Select * from Scene")
    abstract fun getAll(): Flowable<List<Scene>>

    @Query("Select id, last_modified_date from Scene")
    abstract fun getSyncableData(): List<SyncableData>

    /**
     * order is an SQL keyword, hence the backquotes; scenes come back in ascending order.
     */
    @Query("Select * from Scene where location_id = :locationId ORDER BY `order` asc")
    abstract fun getByLocationSortByOrder(locationId: String): Flowable<List<Scene>>

    /**
     * Finds scenes through the scene-rule link table, so only scenes linked to the rule are
     * returned.
     */
    @Query("Select * from Scene where id in ( select scene_id from SceneRule where rule_id = :ruleId)")
    abstract fun getByRule(ruleId: String): Flowable<List<Scene>>

    @Transaction
    @Query("Select * from Scene where id = :id")
    abstract fun getFullById(id: String): Flowable<SceneAndCommandAndParameters?>

    @Transaction
    open fun insertOrUpdateWithCommandsAndParameters(scenes: List<SceneAndCommandAndParameters>) {
        insertOrUpdate(scenes)
        // associateBy keeps the last scene for a repeated id, so only its commands are passed on.
        db.commandDao().updateScenesCommands(scenes.associateBy({it.id}, {it.commandsWithParameters}))
    }

    @Transaction
    open fun insertOrUpdateWithCommandsAndParameters(scene: SceneAndCommandAndParameters){
        insertOrUpdateWithCommandsAndParameters(listOf(scene))
    }

    @Transaction
    open fun insertOrUpdateFull(scenes: List<SceneFull>) {
        insertOrUpdate(scenes)
        db.commandDao().updateScenesCommands(scenes.associateBy({it.id}, {it.commandsWithParameters}))
        // The rule links of every listed scene are replaced, so a scene with an empty rulesIds
        // list ends up linked to no rule.
        db.sceneRuleDao().updateScenesRulesIds(scenes.associateBy({it.id}, {it.rulesIds}))
    }

    @Transaction
    open fun insertOrUpdateFull(scene: SceneFull){
        insertOrUpdateFull(listOf(scene))
    }

    /**
     * Emits the count of scenes with this id, 0 when absent, and emits again on each table change.
     */
    @Query("Select count(id) from Scene where id = :id")
    abstract fun checkSceneExists(id: String): Flowable<Int>

    @Query("Delete from Scene where id = :id")
    abstract fun delete(id: String)

    @Query("Delete from Scene where id in (:ids)")
    abstract fun delete(ids: List<String>)
}
