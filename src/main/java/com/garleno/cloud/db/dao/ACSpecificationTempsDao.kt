/*
 * Stores temperature rows of an AC specification, first inserting a specification built from just
 * the row's specification id when that id is set.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import com.garleno.cloud.db.entity.ACSpecification
import com.garleno.cloud.db.entity.ACSpecificationTemps

@Dao
abstract class ACSpecificationTempsDao : BaseDao<ACSpecificationTemps>() {
    override fun insertForeignKeys(obj: ACSpecificationTemps) {
        obj.acSpecificationId?.let {
            db.acSpecificationDao().insert(ACSpecification(it))
        }
    }
}
