/*
 * Supplies a device edit model and a Subject that dispatches its changes.
 */
package com.garleno.cloud.util.model

import com.garleno.cloud.model.DeviceEditModel
import io.reactivex.subjects.Subject

interface DeviceEditModelProvider {

    fun provideModel(): DeviceEditModel
    fun provideChangesDispatcher(): Subject<DeviceEditModel>
}
