/*
 * Defines a Room entity for the Notification table, whose primary key column is "_id". A row keeps
 * the created time twice, as the raw createdAt string and as createdAtParsedDate, and the two are
 * set independently. The class is open, not a data class, so value equality and hashing are
 * written out by hand over all eleven constructor properties.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.network.dto.RuleTarget
import java.util.Date

@Entity(tableName = "Notification")
open class Notification(
        @PrimaryKey @ColumnInfo(name = "_id") var id: String,
        @ColumnInfo(name = "location_id") var locationId: String? = null,
        @ColumnInfo(name = "parameter_type") var parameterType: ParameterType? = null,
        @ColumnInfo(name = "rule_template_name") var ruleTemplateName: String? = null,
        @ColumnInfo(name = "rule_template_internal_name") var ruleTemplateInternalName: String? = null,
        @ColumnInfo(name = "target") var target: RuleTarget? = null,
        @ColumnInfo(name = "target_ids") var targetIds: List<String> = listOf(),
        @ColumnInfo(name = "created_at") var createdAt: String? = null,
        @ColumnInfo(name = "created_at_parsed_date") var createdAtParsedDate: Date? = null,
        @ColumnInfo(name = "message") var message: String? = null,
        @ColumnInfo(name = "detailed_message") var detailedMessage: String? = null
) {
    /**
     * The javaClass check means an instance of a subclass never equals a plain Notification, even
     * with identical fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Notification

        if (id != other.id) return false
        if (locationId != other.locationId) return false
        if (parameterType != other.parameterType) return false
        if (ruleTemplateName != other.ruleTemplateName) return false
        if (ruleTemplateInternalName != other.ruleTemplateInternalName) return false
        if (target != other.target) return false
        // List equality is element by element and order-sensitive, so ["a","b"] and ["b","a"]
        // differ.
        if (targetIds != other.targetIds) return false
        if (createdAt != other.createdAt) return false
        // Date equality compares the millisecond value, so two dates in the same second but
        // different milliseconds are unequal.
        if (createdAtParsedDate != other.createdAtParsedDate) return false
        if (message != other.message) return false
        if (detailedMessage != other.detailedMessage) return false

        return true
    }

    /**
     * Folds the same fields as equals in the same order, multiplying by 31 each step; a null field
     * adds 0. Any field added to equals must be added here too. Every property is a mutable var,
     * so changing one after the object goes into a hash set or map changes its hash and it will no
     * longer be found there.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (parameterType?.hashCode() ?: 0)
        result = 31 * result + (ruleTemplateName?.hashCode() ?: 0)
        result = 31 * result + (ruleTemplateInternalName?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + targetIds.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (createdAtParsedDate?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (detailedMessage?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val TABLE_NAME = "Notification"

        const val COLUMN_ID = "_id"
        const val COLUMN_LOCATION_ID = "location_id"
        const val COLUMN_PARAMETER_TYPE = "parameter_type"
        const val COLUMN_RULE_TEMPLATE_NAME = "rule_template_name"
        const val COLUMN_RULE_TEMPLATE_INTERNAL_NAME = "rule_template_internal_name"
        const val COLUMN_TARGET = "target"
        const val COLUMN_TARGET_IDS = "target_ids"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_AT_PARSED_DATE = "created_at_parsed_date"
        const val COLUMN_MESSAGE = "message"
        const val COLUMN_DETAILED_MESSAGE = "detailed_message"
    }
}
