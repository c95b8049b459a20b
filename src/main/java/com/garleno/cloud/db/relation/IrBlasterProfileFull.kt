/*
 * Room result class that extends an IR blaster profile row with the supported keys and AC
 * specification rows linked to it by the profile id column.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.ACSpecification
import com.garleno.cloud.db.entity.IrBlasterProfile
import com.garleno.cloud.db.entity.SupportedKey

open class IrBlasterProfileFull(id: String): IrBlasterProfile(id) {
    @Relation(parentColumn = IrBlasterProfile.COLUMN_ID, entityColumn = SupportedKey.COLUMN_IR_BLASTER_PROFILE_ID)
    var supportedKeys: List<SupportedKey> = listOf()
    /**
     * ACSpecificationWithTemps is not the table itself, so the entity argument tells Room which
     * table to match on the profile id.
     */
    @Relation(entity = ACSpecification::class, parentColumn = IrBlasterProfile.COLUMN_ID, entityColumn = ACSpecification.COLUMN_IRB_PROFILE_ID)
    var acSpecification: ACSpecificationWithTemps? = null
}
