/*
 * Supplies app configuration. Packaged defaults come from a properties resource on the classpath,
 * and the cloud URL and API settings can be overridden with values held by
 * SharedPreferencesWrapper. Each overridable getter returns the stored value when it is non-empty
 * and otherwise the packaged default, so storing an empty string restores the default. The upgrade
 * receiver calls isApiVersionChanged and then resetApiVersionSettings to drop overrides that no
 * longer match a new build's defaults.
 */
package com.garleno.cloud.util

import java.io.IOException
import java.util.Properties

object AppSettingsRepository {
    private const val PROPERTIES_LOCATION = "app.properties"
    private const val PROPERTY_BUILD_TYPE = "buildType"
    private const val PROPERTY_PRIVACY_POLICY_VERSION = "privacyPolicyVersion"
    private const val PROPERTY_CLOUD_URL = "cloudUrl"
    private const val PROPERTY_API_VERSION = "apiVersion"
    private const val PROPERTY_USE_SERVERS_API_VERSION = "useServersApiVersion"

    /**
     * Loaded once, when the object is first used. An IOException becomes IllegalStateException.
     * With no class loader the set stays empty and every default lookup throws.
     */
    private val properties: Properties = try {
        Properties().apply {
            this@AppSettingsRepository.javaClass.classLoader?.let { classLoader ->
                classLoader.getResourceAsStream(PROPERTIES_LOCATION).use { stream -> load(stream) }
            }
        }
    } catch (e: IOException) {
        throw IllegalStateException("Application setting were not initialized properly", e)
    }

    @Throws(NullPointerException::class)
    private fun getDefaultProperty(name: String): String {
        return properties.getProperty(name)
            ?: throw NullPointerException("Property $name is not specified in properties file.")
    }

    fun getBuildType(): BuildType {
        // An unknown value falls back to DSRCLOUD, but a missing key still throws.
        return when (getDefaultProperty(PROPERTY_BUILD_TYPE)) {
            "dsrcloud" -> BuildType.DSRCLOUD
            "wattvolt" -> BuildType.WATT_VOLT
            "eesti" -> BuildType.EESTI
            "humax" -> BuildType.HUMAX
            else -> BuildType.DSRCLOUD
        }
    }

    fun getPrivacyPolicyVersion(): Int {
        // For example, "3" gives 3 and a non-numeric value such as "v3" gives 0.
        return getDefaultProperty(PROPERTY_PRIVACY_POLICY_VERSION).toIntOrNull() ?: 0
    }

    fun getCloudUrl(): String {
        val cachedCloudUrl = SharedPreferencesWrapper.getCloudUrl()!!
        return if (cachedCloudUrl.isNotEmpty()) cachedCloudUrl else getDefaultProperty(
            PROPERTY_CLOUD_URL)
    }

    fun setCloudUrl(url: String) {
        SharedPreferencesWrapper.setCloudUrl(url)
    }

    fun getApiVersion(): String {
        val cachedApiVersion = SharedPreferencesWrapper.getApiVersion()!!
        return if (cachedApiVersion.isNotEmpty()) cachedApiVersion else getDefaultProperty(
            PROPERTY_API_VERSION)
    }

    fun setApiVersion(apiVersion: String) {
        SharedPreferencesWrapper.setApiVersion(apiVersion)
    }

    fun getUseServerApiVersion(): String {
        val cachedUseServerApiVersion = SharedPreferencesWrapper.getUseServerApiVersion()!!
        return if (cachedUseServerApiVersion.isNotEmpty()) cachedUseServerApiVersion else
            getDefaultProperty(
                PROPERTY_USE_SERVERS_API_VERSION)
    }

    fun setUseServerApiVersion(useServerApiVersion: String) {
        SharedPreferencesWrapper.setUseServerApiVersion(useServerApiVersion)
    }

    fun setDefaultSettings() {
        SharedPreferencesWrapper.clearCloudSettings()
    }

    /**
     * True only when a stored non-empty override differs from the packaged default, because the
     * getters fall back to that same default when the stored value is empty.
     */
    fun isApiVersionChanged(): Boolean {
        val defaultApiVersion = getDefaultProperty(PROPERTY_API_VERSION)
        val defaultUseServersApiVersion = getDefaultProperty(PROPERTY_USE_SERVERS_API_VERSION)

        return defaultApiVersion != getApiVersion()
                || defaultUseServersApiVersion != getUseServerApiVersion()
    }

    fun resetApiVersionSettings() {
        defaultApiVersion()
        defaultUseServersApiVersion()
    }

    /**
     * The empty string makes getApiVersion fall back to the properties value.
     */
    fun defaultApiVersion() {
        setApiVersion("")
    }

    fun defaultUseServersApiVersion() {
        setUseServerApiVersion("")
    }

    enum class BuildType {
        DSRCLOUD,
        WATT_VOLT,
        EESTI,
        HUMAX,
    }
}
