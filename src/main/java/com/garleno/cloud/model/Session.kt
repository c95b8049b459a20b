/*
 * Mutable holder for one session; every field but isCurrentSession may be null.
 */
package com.garleno.cloud.model

data class Session(
    var id: String? = null,
    var platform: String? = null,
    var osVersion: String? = null,
    var appVersion: String? = null,
    var isCurrentSession: Boolean = false,
    var creationTime: String? = null
)
