/*
 * Holds a camera's model and redirect address, plus an optional connection flag.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.common.dto

data class FoscamCameraDto @JvmOverloads constructor(
  val model: String,
  val redirectAddress: String,
  val isUseWifiConnection: Boolean? = null,
)
