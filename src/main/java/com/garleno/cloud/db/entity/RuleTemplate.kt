/*
 * Stores a rule template as a Room row in the RuleTemplate table, with its names, parameter type,
 * label, modification date and the list of targets it applies to. Both clone methods copy every
 * field including the id: one into a new instance, the other into an instance the caller supplies.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import com.garleno.cloud.network.dto.RuleTarget
import java.io.Serializable

@Entity(tableName = "RuleTemplate")
open class RuleTemplate(@PrimaryKey @ColumnInfo(name = "id") override var id: String,
                        @ColumnInfo(name = "human_readable_name") var humanReadableName: String? = null,
                        @ColumnInfo(name = "internal_name") var internalName: String? = null,
                        @ColumnInfo(name = "parameter_type") var parameterType: String? = null,
                        @ColumnInfo(name = "label") var label: String? = null,
                        @ColumnInfo(name = "last_modified_date") override var lastModifiedDate: String? = null,
                        @ColumnInfo(name = "targets") var targets: List<RuleTarget> = emptyList())
    : Syncable, Serializable {
    companion object {
        const val TABLE_NAME = "RuleTemplate"
        const val COLUMN_ID = "id"
        const val COLUMN_HUMAN_READABLE_NAME = "human_readable_name"
        const val COLUMN_INTERNAL_NAME = "internal_name"
        const val COLUMN_PARAMETER_TYPE = "parameter_type"
        const val COLUMN_LABEL = "label"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
        const val COLUMN_TARGETS = "targets"
    }

    /**
     * Builds the copy through the constructor, so targets is the only field given a new object;
     * the other fields are immutable strings.
     */
    open fun clone(): RuleTemplate {
        return RuleTemplate(id, humanReadableName, internalName,
                parameterType, label, lastModifiedDate, targets.toList())
    }

    open fun <T : RuleTemplate> clone(template: T): T {
        // Unlike Rule's generic clone, this one also overwrites the id, so the target ends up
        // standing for the same row as this template.
        template.id = this.id
        template.humanReadableName = this.humanReadableName
        template.internalName = this.internalName
        template.parameterType = this.parameterType
        template.label = this.label
        template.lastModifiedDate = this.lastModifiedDate
        template.targets = this.targets.toList()
        return template
    }
}
