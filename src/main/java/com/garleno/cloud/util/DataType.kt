/*
 * Maps data type names to enum constants. findValue does a case-sensitive linear search on each
 * constant's current value and returns null when nothing matches, so "Int" gives null.
 */
package com.garleno.cloud.util

enum class DataType(type: String) {
    STRING("string"),
    BOOLEAN("boolean"),
    BYTE("byte"),
    INT("int"),
    FLOAT("float"),
    DOUBLE("double");

    var value: String = type
        internal set

    companion object {
        fun findValue(value:String): DataType? {
            for (item : DataType in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return null
        }
    }
}
