/*
 * Caches one device parameter as a Room row: its last value, data type, multiplier, unit and name
 * fields, and the time it was synced. Identity is the pair of parameter id and device id. The
 * class is also Serializable and is copied field by field through clone.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.garleno.cloud.consts.WidgetType
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.util.DataType
import java.io.Serializable

/**
 * The indexed constant comes from PowerScheduleInterval, but its value is "device_id", the same
 * name as this table's device column.
 */
@Entity(
    indices = [
        Index(value = [PowerScheduleInterval.COLUMN_DEVICE_ID]),
    ],
    tableName = ParameterValue.TABLE_NAME
)
/**
 * Only parameterId is the primary key, so a second row with the same parameterId replaces or
 * conflicts with the first, depending on the DAO's conflict strategy.
 */
open class ParameterValue(

    @PrimaryKey
    @ColumnInfo(name = COLUMN_PARAMETER_ID)
    override var parameterId: String,
    @ColumnInfo(name = COLUMN_MULTIPLIER_VALUE)
    override var multiplierValue: Double? = null,
    @ColumnInfo(name = COLUMN_DATA_TYPE)
    override var dataType: DataType? = null,
    @ColumnInfo(name = COLUMN_HUMAN_READABLE_NAME)
    override var humanReadableName: String? = null,
    @ColumnInfo(name = COLUMN_LAST_VALUE)
    override var lastValue: String? = null,
    @ColumnInfo(name = COLUMN_MULTIPLIER_SYMBOL)
    override var multiplierSymbol: String? = null,
    @ColumnInfo(name = COLUMN_NAME)
    override var name: String? = null,
    @ColumnInfo(name = COLUMN_UNIT_SYMBOL)
    override var unitSymbol: String? = null,
    @ColumnInfo(name = COLUMN_LAST_UPD_TIME)
    override var lastTimeParametersUpdated: String? = null,
    @ColumnInfo(name = COLUMN_SYNC_DATE_TIME)
    override var syncDateTime: String? = null,
    @ColumnInfo(name = COLUMN_DEVICE_ID)
    override var deviceId: String,
    @ColumnInfo(name = COLUMN_TYPE)
    override var type: ParameterType? = null,
    @ColumnInfo(name = COLUMN_DESCRIPTION_STRING)
    override var descriptionString: String? = null,
    @ColumnInfo(name = COLUMN_OWNER_ID)
    override var ownerId: String? = null
) : IParameterValue, Serializable {

    /**
     * Arguments are passed by position, so deviceId must stay eleventh to match the primary
     * constructor's order; every other field starts as null.
     */
    constructor(parameterId: String, deviceId: String) : this(parameterId, null, null, null,
        null, null, null, null, null, null,
        deviceId, null, null, null)

    /**
     * True only when widgetType matches this parameter's type and does not treat that type as an
     * additional parameter.
     */
    fun isPrimaryTypeForWidgetType(widgetType: WidgetType): Boolean =
            widgetType.isCorrespondsTo(type)&&!widgetType.isCorrespondsToAdditionalParameter(type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain ParameterValue, even
        // when both ids match.
        if (javaClass != other?.javaClass) return false

        other as ParameterValue

        // Only the two id fields decide equality, so two copies with different last values still
        // count as equal in sets and maps.
        if (parameterId != other.parameterId) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    /**
     * Built from the same two fields as equals, for example 31 * parameterId.hashCode() +
     * deviceId.hashCode(), so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = parameterId.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * Builds a new ParameterValue with the same ids and copies the other fields one by one, so a
     * field added to the class must also be added here.
     */
    fun clone(): ParameterValue {
        val newParameterValue = ParameterValue(parameterId, deviceId)
        newParameterValue.multiplierValue = multiplierValue
        newParameterValue.dataType = dataType
        newParameterValue.humanReadableName = humanReadableName
        newParameterValue.lastValue = lastValue
        newParameterValue.multiplierSymbol = multiplierSymbol
        newParameterValue.name = name
        newParameterValue.unitSymbol = unitSymbol
        newParameterValue.lastTimeParametersUpdated = lastTimeParametersUpdated
        newParameterValue.syncDateTime = syncDateTime
        newParameterValue.type = type
        newParameterValue.descriptionString = descriptionString
        newParameterValue.ownerId = ownerId
        return newParameterValue
    }

    companion object {
        const val TABLE_NAME = "ParameterValue"

        const val COLUMN_NAME = "name"
        const val COLUMN_PARAMETER_ID = "parameter_id"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_MULTIPLIER_VALUE = "multiplier_value"
        const val COLUMN_DATA_TYPE = "data_type"
        const val COLUMN_HUMAN_READABLE_NAME = "human_readable_name"
        const val COLUMN_LAST_VALUE = "last_value"
        const val COLUMN_MULTIPLIER_SYMBOL = "multiplier_symbol"
        const val COLUMN_UNIT_SYMBOL = "unit_symbol"
        const val COLUMN_LAST_UPD_TIME = "last_time_parameters_updated"
        const val COLUMN_SYNC_DATE_TIME = "sync_date_time"
        const val COLUMN_DESCRIPTION_STRING = "description_string"
        const val COLUMN_OWNER_ID = "owner_id"
    }
}
