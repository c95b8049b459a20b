/*
 * Login request body: username and password must be given at construction, while the other fields
 * default to empty strings.
 */
package com.garleno.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class LoginDto(
    var username: String,
    var password: String
) {
    var pushId: String = ""
    var pushName: String = ""
    var mobileDeviceId: String = ""
    var appShortName: String = ""
    var appVersion: String = ""
    var oneTimeCode: String = ""
    var platform: String = ""
    var osVersion: String = ""
}
