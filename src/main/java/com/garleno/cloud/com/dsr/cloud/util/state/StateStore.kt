package com.garleno.cloud.com.dsr.cloud.util.state

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.lang.reflect.Field

/**
 * Saves the fields marked with [SaveState] into a Bundle and loads them back. Fields are looked
 * up from the target's class up the hierarchy, stopping before stopClass (or at Object). Each key
 * is the declaring class name plus the field name.
 */
object StateStore {

    /**
     * A null bundle (first creation) loads nothing. Fields whose key the bundle lacks keep their
     * value.
     */
    @JvmOverloads
    fun load(bundle: Bundle?, target: Any, stopClass: Class<*>? = null) {
        if (bundle == null) {
            return
        }
        for (field in getFields(target.javaClass, stopClass)) {
            val key = getKey(field)
            if (bundle.containsKey(key)) {
                @Suppress("DEPRECATION")
                field.set(target, bundle.get(key))
            }
        }
    }

    @JvmOverloads
    fun save(bundle: Bundle, target: Any, stopClass: Class<*>? = null) {
        for (field in getFields(target.javaClass, stopClass)) {
            when (val value = field.get(target)) {
                null -> bundle.putSerializable(getKey(field), null)
                is Parcelable -> bundle.putParcelable(getKey(field), value)
                is Serializable -> bundle.putSerializable(getKey(field), value)
                else -> throw IllegalArgumentException("Field ${getKey(field)} can't be saved: ${value.javaClass.name}")
            }
        }
    }

    private fun getFields(targetClass: Class<*>, stopClass: Class<*>?): List<Field> {
        val fields = mutableListOf<Field>()
        var clazz: Class<*>? = targetClass
        while (clazz != null && clazz != stopClass && clazz != Any::class.java) {
            for (field in clazz.declaredFields) {
                if (field.isAnnotationPresent(SaveState::class.java)) {
                    field.isAccessible = true
                    fields.add(field)
                }
            }
            clazz = clazz.superclass
        }
        return fields
    }

    private fun getKey(field: Field) = field.declaringClass.name + "." + field.name
}
