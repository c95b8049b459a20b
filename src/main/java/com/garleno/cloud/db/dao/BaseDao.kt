/*
 * Adds a db accessor that calls UserDatabase.getInstance() on each read.
 */
package com.garleno.cloud.db.dao

import com.garleno.cloud.db.UserDatabase

abstract class BaseDao<T> : BaseDaoCore<T>() {

    internal val db: UserDatabase
        get() = UserDatabase.getInstance()
}
