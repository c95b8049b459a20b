/*
 * Room join table pairing rules with scenes. The composite key on rule_id and scene_id lets each
 * rule–scene pair be stored only once.
 */
package com.garleno.cloud.db.entity.helpers

import androidx.room.Entity
import androidx.room.ColumnInfo

@Entity(tableName = "SceneRule", primaryKeys = ["rule_id", "scene_id"])
open class SceneRule(@ColumnInfo(name = "rule_id") var idRule: String,
                     @ColumnInfo(name = "scene_id") var idScene: String) {

    /**
     * These constants repeat the annotated column names as plain strings, so queries using them
     * must change with the annotations.
     */
    companion object {
        const val TABLE_NAME = "SceneRule"
        const val COLUMN_SCENE_ID = "scene_id"
        const val COLUMN_RULE_ID = "rule_id"
    }
}
