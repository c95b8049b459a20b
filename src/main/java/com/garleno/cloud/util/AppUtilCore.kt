/*
 * Reads device and app identity from Build and PackageManager: a pseudo device ID, platform and OS
 * labels, the version code and name, and an ARM check.
 */
package com.garleno.cloud.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.UUID

/**
 * Each of seven Build fields adds the last digit of its length, so a 12-character BOARD adds 2.
 * The result is "35" followed by seven digits, and that string's hash fills the high 64 bits of
 * the UUID.
 */
fun getMobileDeviceID(): String {
    // Pseudo-ID derived from build properties and the device serial
    val name = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 +
            Build.DEVICE.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
            Build.PRODUCT.length % 10
    return try {
        // Reads SERIAL by reflection. If that throws, a fixed low half is used so an ID is still
        // formed.
        val serial = Build::class.java.getField("SERIAL")[null]!!.toString()
        UUID(name.hashCode().toLong(), serial.hashCode().toLong()).toString()
    } catch (e: Exception) {
        UUID(name.hashCode().toLong(), -905839116L).toString()
    }
}

fun getPlatform(): String {
    // For example, brand "google" and model "Pixel" give "Google Pixel".
    return String.format("%s %s", Build.BRAND.capitalize(), Build.MODEL)
}

fun getOsVersion(): String {
    return String.format("%s %s", "Android", Build.VERSION.RELEASE)
}

fun getAppVersion(context: Context): Int {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        throw RuntimeException("Could not get package name: $e")
    }
}

fun getAppVersionName(context: Context): String {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        throw RuntimeException("Could not get package name: $e")
    }
}

fun isARMDevice(): Boolean {
    // True for ABIs such as "arm64-v8a" or "armeabi-v7a", and false when only x86 ABIs are listed.
    return Build.SUPPORTED_ABIS.any { it.contains("arm") }
}
