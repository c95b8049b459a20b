/*
 * Contract for a host that supplies the current device, possibly null, and deletes it.
 */
package com.garleno.cloud.fragment

import com.garleno.cloud.db.entity.Device

interface DeviceProvider<T : Device> {

    fun provideDevice(): T?

    fun deleteDevice()
}
