/*
 * Contract for a host that hands out a subject emitting device updates.
 */
package com.garleno.cloud.fragment

import com.garleno.cloud.db.entity.Device

import io.reactivex.subjects.Subject

interface DeviceChangesProvider<T : Device> {

    fun provideChangesDispatcher(): Subject<T>

}
