/*
 * Stores a RuleTarget list as comma-joined enum names. A blank column reads back as an empty list,
 * and an unknown name makes valueOf throw during the read.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.network.dto.RuleTarget

class RuleTargetListConverter {

    @TypeConverter
    fun toRuleTargetList(targets: String): List<RuleTarget> {
        return if (targets.isNotBlank()) {
            targets.split(",").map {
                RuleTarget.valueOf(it)
            }
        } else {
            emptyList()
        }
    }

    @TypeConverter
    fun fromRuleTargetList(targets: List<RuleTarget>) = targets.joinToString(",") { it.name }
}
