package com.garleno.cloud.network.syncup.steps

import android.util.Log

import com.garleno.cloud.db.AppDatabase
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.entity.Syncable
import com.garleno.cloud.network.dto.syncup.SyncRequestDto

/**
 * Abstract class for step that is loading and writing sync changes to local db.
 */
abstract class SyncUpStep<T>(val name: String) {


    protected var shouldStop: Boolean = false

    /** Lazy loaded user db. */
    protected val userDb: UserDatabase by lazy { UserDatabase.getInstance() }

    /** Lazy loaded app db. */
    protected val appDb: AppDatabase by lazy { AppDatabase.getInstance() }

    /** Run this step; errors are swallowed once the step has been stopped. */
    fun start() {
        // Stopped before loading: no network call is made, and dto stays null so nothing is
        // written.
        val dto = if (!shouldStop) {
            try {
                loadDataFromNetwork()
            } catch (e: Throwable) {
                // Errors after stop() are ignored; otherwise they reach the caller.
                if (shouldStop) return
                throw e
            }
        } else {
            null
        }
        // Checked again because stop() may come during the network call; the downloaded changes
        // are then dropped.
        if (!shouldStop && dto != null) {
            try {
                writeChangesToDb(dto)
            } catch (e: IllegalStateException) {
                Log.w(javaClass.simpleName, "Transaction failed, probably due to closed db instance after logging out")
            } catch (e: Throwable) {
                if (shouldStop) return
                throw e
            }
        }
    }

    /** Stop this step. */
    fun stop(){
        shouldStop = true
    }

    /**
     * Load data from network.
     */
    protected abstract fun loadDataFromNetwork(): T

    /**
     * Save downloaded changes to db.
     * Needs to be done in transaction.
     */
    protected abstract fun writeChangesToDb(responseDto: T)

    /**
     * Make list of [SyncRequestDto] out of [entities].
     * Entities must contain [Syncable.lastModifiedDate], otherwise they are skipped.
     *
     */
    protected fun makeDtosForSyncRequest(entities: List<Syncable>): List<SyncRequestDto> {
        // Items without lastModifiedDate are dropped, so the request list may be empty.
        return entities
                .filter{ it.lastModifiedDate != null }
                .map { SyncRequestDto(it.id, it.lastModifiedDate) }
    }
}
