/*
 * Holds the two temperature units with their display symbols.
 */
package com.garleno.cloud.consts

enum class TemperatureUnit(val unitSymbol: String) {
    F("°F") , C("°C");

    companion object {
        fun findValue(value: String): TemperatureUnit? {
            // valueOf matches the constant names "F" and "C" exactly, not the symbols. Any other
            // string throws, and the catch turns that into null.
            return try {
                TemperatureUnit.valueOf(value)
            } catch (e: Exception) {
                null
            }
        }
    }
}
