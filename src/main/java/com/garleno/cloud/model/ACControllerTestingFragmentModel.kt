/*
 * Mutable holder for a device with its parameters and a location name, both empty until set.
 */
package com.garleno.cloud.model

import com.annimon.stream.Optional
import com.garleno.cloud.db.relation.DeviceAndParameter

data class ACControllerTestingFragmentModel @JvmOverloads constructor(
        var device: Optional<DeviceAndParameter> = Optional.empty(),
        var locationName: Optional<String> = Optional.empty())
