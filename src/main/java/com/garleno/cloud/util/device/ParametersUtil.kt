/*
 * Provides lookups over a list of parameter values by name, id or type. Every name lookup goes
 * through isParameterMatched, which lets one name act as an alias. The single-result lookups
 * return the first matching element. The plural forms build on them.
 */
package com.garleno.cloud.util.device

import com.garleno.cloud.db.entity.IParameterValue
import com.garleno.cloud.network.dto.ParameterType

/**
 * A null name returns null without scanning. If several entries match, the earliest one wins.
 */
fun <T : IParameterValue> List<T>.findParameterByName(name: String?): T?{
    if (name != null) {
        return this.firstOrNull {
            isParameterMatched(it, name)
        }
    }
    return null
}

fun <T : IParameterValue> List<T>.findParametersByNames(names: List<String>): List<T>
{
    // The result follows the order of names. Names with no match are dropped. One parameter can
    // appear twice if two names both match it.
    return names.mapNotNull { findParameterByName(it) }
}

fun <T : IParameterValue> List<T>.findParametersByType(parameterType: ParameterType?): List<T> = parameterType?.let { filter { it.type == parameterType } }.orEmpty()

/**
 * The per-type results are concatenated in the order of the types.
 */
fun <T : IParameterValue> List<T>.findParametersByTypes(parameterTypes: List<ParameterType>): List<T> = parameterTypes.map(::findParametersByType).flatten()

fun <T : IParameterValue> List<T>.findParameterByType(parameterType: ParameterType?): T? = parameterType?.let { find { it.type == parameterType } }

fun <T : IParameterValue> List<T>.findParameterById(paramId: String?): T? = paramId?.let { find { it.parameterId == paramId }}

fun <T : IParameterValue> List<T>.findParameterByTypeOrName(type: ParameterType?, name: String?): T? {
    // The type takes precedence. The name is tried only when the type is null or nothing of that
    // type exists.
    return findParameterByType(type) ?: findParameterByName(name)
}

fun <T : IParameterValue> List<T>.getManufacturer(): String? {
    // The lowercase key is tried first. The capitalized key is used only when that finds nothing.
    val manufacturer = findParameterByName("manufacturer") ?: findParameterByName("Manufacturer")
    return manufacturer?.lastValue
}

// "temperatureCelcius" also matches parameters named "degC"
fun isParameterMatched(parameterValue: IParameterValue, name: String): Boolean {
    // A parameter with a null name never matches.
    return parameterValue.name?.let {
        val isMatched = name == parameterValue.name
        if (name == "temperatureCelcius") isMatched || parameterValue.name == "degC" else isMatched
    } ?: false
}
