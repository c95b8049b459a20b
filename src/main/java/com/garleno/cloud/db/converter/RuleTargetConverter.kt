/*
 * Writes RuleTarget by enum name and reads it back through RuleTarget.findValue; a null column
 * stays null.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.network.dto.RuleTarget

class RuleTargetConverter {

    @TypeConverter
    fun toRuleTarget(value: String?) : RuleTarget? {
        return value?.let { RuleTarget.findValue(value) }
    }

    @TypeConverter
    fun fromRuleTarget(target: RuleTarget?) = target?.name
}
