/*
 * Two-factor login request: only username is required, and the token, push, device and app fields
 * default to empty strings.
 */
package com.garleno.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class LoginTwoFADto(
    var username: String
) {
    var token: String = ""
    var pushId: String = ""
    var pushName: String = ""
    var mobileDeviceId: String = ""
    var appShortName: String = ""
    var appVersion: String = ""
    var platform: String = ""
    var osVersion: String = ""
}
