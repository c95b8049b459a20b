/*
 * Stores one automation rule as a Room row in the Rule table: who it targets, when it is active
 * and how it notifies. The schedule is split into a type, a list of days, and separate hour and
 * minute columns for either one time or a start-end window. The notification settings are split
 * into types, a frequency in seconds, a message and an icon id. The no-argument clone builds a new
 * Rule with the same id and fills it through the generic clone, and the two clear methods reset
 * the schedule and notification groups to fixed defaults.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import com.garleno.cloud.consts.WeekDay
import com.garleno.cloud.network.dto.NotificationType
import com.garleno.cloud.network.dto.RuleTarget
import com.garleno.cloud.network.dto.RuleTimeConditionType
import java.io.Serializable

/**
 * The primary key id is supplied by the caller rather than generated. The id and lastModifiedDate
 * override members declared by Syncable.
 */
@Entity(tableName = "Rule")
open class Rule(@PrimaryKey @ColumnInfo(name = "id") override var id: String,
                @ColumnInfo(name = "name") var name: String? = null,
                @ColumnInfo(name = "last_modified_date") override var lastModifiedDate: String? = null,
                @ColumnInfo(name = "managed_by_server") var managedByServer: Boolean? = null,
                @ColumnInfo(name = "target") var target: RuleTarget? = null,
                @ColumnInfo(name = "target_ids") var targetIds: List<String> = emptyList(),
                @ColumnInfo(name = "template_id") var templateId: String? = null,
                @ColumnInfo(name = "schedule_days") var scheduleDays: List<WeekDay> = emptyList(),
                @ColumnInfo(name = "schedule_type") var scheduleType: RuleTimeConditionType? = null,
                @ColumnInfo(name = "schedule_at_hh") var scheduleAtHH: Int? = null,
                @ColumnInfo(name = "schedule_at_mi") var scheduleAtMI: Int? = null,
                @ColumnInfo(name = "schedule_between_start_hh") var scheduleBetweenStartHH: Int? = null,
                @ColumnInfo(name = "schedule_between_start_mi") var scheduleBetweenStartMI: Int? = null,
                @ColumnInfo(name = "schedule_between_end_hh") var scheduleBetweenEndHH: Int? = null,
                @ColumnInfo(name = "schedule_between_end_mi") var scheduleBetweenEndMI: Int? = null,
                @ColumnInfo(name = "notify_message") var notifyMessage: String? = null,
                @ColumnInfo(name = "notify_frequency_in_sec") var notifyFrequencyInSec: Int? = null,
                @ColumnInfo(name = "notify_types") var notifyTypes: List<NotificationType> = emptyList(),
                @ColumnInfo(name = "notify_icon_id") var notifyIconId: Int? = null,
                @ColumnInfo(name = "switch_scene_id") var switchSceneId: String? = null,
                @ColumnInfo(name = "location_id") var locationId: String? = null)
    : Syncable, Serializable {
    // Column names for hand-written queries; each string must stay equal to the matching
    // @ColumnInfo name, or queries built from it will address a column that does not exist.
    companion object {
        const val TABLE_NAME = "Rule"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
        const val COLUMN_MANAGED_BY_SERVER = "managed_by_server"
        const val COLUMN_TARGET = "target"
        const val COLUMN_TARGET_IDS = "target_ids"
        const val COLUMN_TEMPLATE_ID = "template_id"
        const val COLUMN_SCHEDULE_DAYS = "schedule_days"
        const val COLUMN_SCHEDULE_TYPE = "schedule_type"
        const val COLUMN_SCHEDULE_AT_HH = "schedule_at_hh"
        const val COLUMN_SCHEDULE_AT_MI = "schedule_at_mi"
        const val COLUMN_SCHEDULE_BETWEEN_START_HH = "schedule_between_start_hh"
        const val COLUMN_SCHEDULE_BETWEEN_START_MI = "schedule_between_start_mi"
        const val COLUMN_SCHEDULE_BETWEEN_END_HH = "schedule_between_end_hh"
        const val COLUMN_SCHEDULE_BETWEEN_END_MI = "schedule_between_end_mi"
        const val COLUMN_NOTIFY_MESSAGE = "notify_message"
        const val COLUMN_NOTIFY_FREQUENCY_IN_SEC = "notify_frequency_in_sec"
        const val COLUMN_NOTIFY_TYPES = "notify_types"
        const val COLUMN_NOTIFY_ICON_ID = "notify_icon_id"
        const val COLUMN_SWITCH_SCENE_ID = "switch_scene_id"
        const val COLUMN_LOCATION_ID = "location_id"
    }

    // Passing Rule(id) keeps this rule's id in the copy, so the copy stands for the same row; the
    // result is a plain Rule even when called on a subclass, unless that subclass overrides this
    // method.
    open fun clone(): Rule {
        return clone(Rule(id))
    }

    // Copies every field except the id into the given rule.
    open fun <T : Rule> clone(rule: T): T {
        // Returning the same object typed as T lets a subclass instance be filled and used without
        // a cast; nullable scalar fields are assigned as they are.
        rule.name = this.name
        rule.lastModifiedDate = this.lastModifiedDate
        rule.managedByServer = this.managedByServer
        rule.target = this.target
        // toList gives the target its own list, so later changes to a mutable list behind this
        // rule's field do not reach the copy; scheduleDays and notifyTypes below are handled the
        // same way.
        rule.targetIds = this.targetIds.toList()
        rule.templateId = this.templateId
        rule.scheduleDays = this.scheduleDays.toList()
        rule.scheduleType = this.scheduleType
        rule.scheduleAtHH = this.scheduleAtHH
        rule.scheduleAtMI = this.scheduleAtMI
        rule.scheduleBetweenStartHH = this.scheduleBetweenStartHH
        rule.scheduleBetweenStartMI = this.scheduleBetweenStartMI
        rule.scheduleBetweenEndHH = this.scheduleBetweenEndHH
        rule.scheduleBetweenEndMI = this.scheduleBetweenEndMI
        rule.notifyMessage = this.notifyMessage
        rule.notifyFrequencyInSec = this.notifyFrequencyInSec
        rule.notifyTypes = this.notifyTypes.toList()
        rule.notifyIconId = this.notifyIconId
        rule.switchSceneId = this.switchSceneId
        rule.locationId = this.locationId
        return rule
    }

    // Resets the schedule to an all-day condition with no days and no times, so no hour or minute
    // from an earlier at or between schedule is left behind.
    fun clearSchedule() {
        this.scheduleType = RuleTimeConditionType.ALL_DAY
        // An empty mutable ArrayList, unlike the emptyList() default used by the constructor.
        this.scheduleDays = ArrayList()
        this.scheduleAtHH = null
        this.scheduleAtMI = null
        this.scheduleBetweenStartHH = null
        this.scheduleBetweenStartMI = null
        this.scheduleBetweenEndHH = null
        this.scheduleBetweenEndMI = null
    }

    // Resets the notification to push only, a frequency of 0 seconds and no message or icon;
    // schedule and target fields are left untouched.
    fun clearNotification() {
        this.notifyTypes = listOf(NotificationType.PUSH)
        this.notifyFrequencyInSec = 0
        this.notifyMessage = null
        this.notifyIconId = null
    }
}
