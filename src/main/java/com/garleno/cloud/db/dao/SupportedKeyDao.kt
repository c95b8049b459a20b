/*
 * Stores SupportedKey rows, and the foreign-key hook inserts an IrBlasterProfile built from the
 * key's profile id when that id is non-null.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import com.garleno.cloud.db.entity.IrBlasterProfile
import com.garleno.cloud.db.entity.SupportedKey

@Dao
abstract class SupportedKeyDao : BaseDao<SupportedKey>() {
    override fun insertForeignKeys(obj: SupportedKey) {
        obj.irBlasterProfileId?.let { db.irBlasterProfileDao().insert(IrBlasterProfile(it)) }
    }
}
