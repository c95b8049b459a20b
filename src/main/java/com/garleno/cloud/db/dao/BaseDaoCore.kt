/*
 * Generic insert, update and delete operations that Room implements for each entity DAO. Every
 * insert first runs the insertForeignKeys hook so subclasses can create parent rows, then writes
 * with conflict IGNORE. The insertOrUpdate variants fall back to update when the insert reports
 * -1. The open methods are marked @Transaction, so parent rows and the row itself commit together.
 */
package com.garleno.cloud.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import com.garleno.cloud.db.InsertOrUpdateStatus

abstract class BaseDaoCore<T> {

    @Transaction
    open fun insert(obj: T): Long {
        insertForeignKeys(obj)
        return insertInternal(obj)
    }

    @Transaction

    open fun insert(obj: List<T>): List<Long> = obj.map(::insert)

    /**
     * For an existing key, insert gives -1 and update runs, so -1 is still what the caller gets
     * back, not the row id.
     */
    @Transaction
    open fun insertOrUpdate(obj: T): Long {
        val id = insert(obj)

        if (id == -1L) {
            update(obj)
        }

        return id
    }

    @Transaction

    open fun insertOrUpdate(obj: List<T>): List<Long> = obj.map(::insertOrUpdate)

    @Transaction
    open fun insertOrUpdateWithStatus(obj: T): InsertOrUpdateStatus {
        val id = insert(obj)

        // A fresh insert gives (0, newId); an existing row gives (update's row count, -1).
        val changedRows = if (id == -1L) {
            update(obj)
        } else 0

        return InsertOrUpdateStatus(changedRows, id)
    }

    @Transaction

    open fun insertOrUpdateWithStatus(obj: List<T>): List<InsertOrUpdateStatus> = obj.map(::insertOrUpdateWithStatus)

    // returns -1 when the row already exists
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertInternal(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertInternal(obj: List<T>): List<Long>

    protected open fun insertForeignKeys(obj: T) {
        // override to insert the object's foreign keys first
    }

    @Update
    abstract fun update(obj: T): Int

    @Update
    abstract fun update(obj: List<T>): Int

    @Delete
    abstract fun delete(obj: T)
}
