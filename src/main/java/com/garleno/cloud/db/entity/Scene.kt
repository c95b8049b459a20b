/*
 * Defines the Room row for a scene, keyed by a required string id, with every other column
 * nullable so a partly known scene can still be stored. It implements IScene through overridden
 * properties and is Serializable so a scene can be passed as one object. The two clone methods
 * work as a pair: the generic one copies state into an instance the caller supplies, and the one
 * without arguments supplies a fresh Scene with the same id.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = Scene.TABLE_NAME, indices = [
    Index(value = [Scene.COLUMN_ID], unique = true)
])
open class Scene(
        @PrimaryKey
        @ColumnInfo(name = COLUMN_ID)
        override var id: String,

        @ColumnInfo(name = COLUMN_NAME)
        override var name: String? = null,

        @ColumnInfo(name = COLUMN_ICON_ID)
        override var iconId: Int? = null,

        @ColumnInfo(name = COLUMN_GLOBAL)
        override var global: Boolean? = null,

        @ColumnInfo(name = COLUMN_ENABLED)
        override var enabled: Boolean? = null,

        @ColumnInfo(name = COLUMN_MANAGE_BY_SERVER)
        override var managedByServer: Boolean? = null,

        @ColumnInfo(name = COLUMN_LAST_MODIFIED_DATE)
        override var lastModifiedDate: String? = null,

        @ColumnInfo(name = COLUMN_ORDER)
        override var order: Int? = null,

        @ColumnInfo(name = COLUMN_LOCATION_ID)
        override var locationId: String? = null
) : IScene, Serializable {

    /**
     * Copies every field except the id into the given scene and returns it.
     */
    fun <T : Scene> clone(scene: T): T {
        scene.name = name
        scene.iconId = iconId
        scene.global = global
        scene.enabled = enabled
        scene.managedByServer = managedByServer
        scene.lastModifiedDate = lastModifiedDate
        scene.order = order
        scene.locationId = locationId
        return scene
    }

    /**
     * Builds a new Scene holding only this id and fills it through the generic clone, so the
     * result matches this scene field for field. Unless a subclass overrides it, the result is a
     * plain Scene even when called on a subclass.
     */
    open fun clone() = clone(Scene(id))

    companion object {

        const val TABLE_NAME = "Scene"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_ICON_ID = "icon_id"
        const val COLUMN_GLOBAL = "global"
        const val COLUMN_ENABLED = "enabled"
        const val COLUMN_MANAGE_BY_SERVER = "managed_by_server"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
        const val COLUMN_ORDER = "order"
        const val COLUMN_LOCATION_ID = "location_id"

    }
}
