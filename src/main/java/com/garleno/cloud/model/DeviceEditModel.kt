/*
 * Mutable state for editing a device: the device itself, null by default, and optional room and
 * location names.
 */
package com.garleno.cloud.model

import com.annimon.stream.Optional
import com.garleno.cloud.db.relation.DeviceAndParameter

data class DeviceEditModel @JvmOverloads constructor(
        var device: DeviceAndParameter? = null,
        var roomName: Optional<String> = Optional.empty(),
        var locationName: Optional<String> = Optional.empty())
