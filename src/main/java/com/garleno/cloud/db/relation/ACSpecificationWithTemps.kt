/*
 * Wraps an AC specification together with its temperature rows for Room relation queries. It is
 * Serializable, so serializing it also serializes the loaded temps.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.ACSpecification
import com.garleno.cloud.db.entity.ACSpecificationTemps

import java.io.Serializable

open class ACSpecificationWithTemps() : ACSpecification(0), Serializable {
    /**
     * Room fills this with every ACSpecificationTemps row whose specification id equals this row's
     * id. It stays empty when none match.
     */
    @Relation(parentColumn = ACSpecification.COLUMN_ID, entityColumn = ACSpecificationTemps.COLUMN_AC_SPECIFICATION_ID)
    var temps: List<ACSpecificationTemps> = listOf()
}
