/*
 * Stores AC specification rows; before each insert it asks the IR blaster profile DAO to insert a
 * profile built from that id.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import com.garleno.cloud.db.entity.ACSpecification
import com.garleno.cloud.db.entity.IrBlasterProfile

@Dao
abstract class ACSpecificationDao : BaseDao<ACSpecification>() {
    override fun insertForeignKeys(obj: ACSpecification) {
        obj.irbProfileId?.let {
            db.irBlasterProfileDao().insert(IrBlasterProfile(it))
        }
    }
}
