/*
 * Null-tolerant helpers for collections of the app's entities: id extraction, lookups by id,
 * locale-aware name sorting, grouping scene-rule links, safe indexing, and in-place replacement
 * under a lock. Most functions treat a null receiver as empty and return new lists, while
 * replaceAll and reverseBooleanArray change the receiver itself.
 */
package com.garleno.cloud.util.collections

import com.annimon.stream.Optional
import com.garleno.cloud.db.entity.CommandTemplate
import com.garleno.cloud.db.entity.CommandTemplateVariableValue
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Rule
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.entity.helpers.SceneRule
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters
import java.util.Locale

fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    return this == null || isEmpty()
}

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

fun <T> Array<T>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun Collection<Device>?.getIds(): List<String> {
    return this?.map { it.id } ?: emptyList()
}

fun Collection<Scene>?.getScenesIds(): List<String> {
    return this?.map { it.id } ?: emptyList()
}

fun Collection<Room>?.getRoomsIds(): List<String> {
    return this?.map { it.id } ?: emptyList()
}

fun List<String>?.isListContainsString(text: String): Boolean {
    return this?.any { it == text } ?: false
}

fun Rule?.getScenesByRule(locationScenes: List<SceneAndCommandAndParameters>): List<SceneAndCommandAndParameters> {
    val scenes = mutableListOf<SceneAndCommandAndParameters>()
    for (scene in locationScenes) {
        // The rule's id is read through a safe call, so with a null rule each scene's rule ids are
        // compared against null. Kept scenes stay in their locationScenes order.
        if (scene.rules.firstOrNull { rule -> rule.id == this?.id } != null) {
            scenes.add(scene)
        }
    }
    return scenes
}

fun List<Room>?.findRoomById(id: String?): Room? {
    return if (this == null) {
        null
    } else {
        this.firstOrNull { it.id == id }
    }
}

fun List<Scene>?.hasGlobalScene(): Boolean {
    return this?.any { it.global == true } ?: false
}

fun <T : Location> List<T>?.sortLocationsByName(): List<T> {
    if (this == null) return emptyList()
    // compareValues puts null names first, and the rest compare upper-cased in the default locale.
    // So "alpha" and "Alpha" tie and keep their input order, since sortedWith is stable.
    return sortedWith(Comparator { o1: T, o2: T ->
        compareValues(o1.name?.uppercase(Locale.getDefault()), o2.name?.uppercase(Locale.getDefault()))
    })
}

fun List<SceneRule>?.groupByRule(): Map<String, List<String>> {
    // For links (r1,s1), (r1,s2) and (r2,s3), this yields r1 to [s1, s2] and r2 to [s3].
    return this?.groupBy { it.idRule }?.mapValues { it.value.map { sceneRule -> sceneRule.idScene } } ?: emptyMap()
}

fun List<Widget>?.sortWidgetsByOrder(): List<Widget> {
    return this?.sortedWith(Comparator { o1, o2 -> compareValues(o1.order, o2.order) }) ?: emptyList()
}

/**
 * A key mapped to a null value also yields defaultValue, unlike the standard Map.getOrDefault.
 */
fun <K, V> Map<K, V>?.getOrDefault(key: K, defaultValue: V): V {
    this?.let { map ->
        map[key]?.let { return it }
    }
    return defaultValue
}

fun <T> MutableList<T>.replaceAll(newElements: List<T>) {
    // This locks on the list itself, so a reader sees either the old or the full new contents only
    // if it synchronizes on the same list.
    synchronized(this) {
        this.clear()
        this.addAll(newElements)
    }
}

fun <K, V> MutableMap<K, V>.replaceAll(newMap: Map<K, V>) {
    synchronized(this) {
        this.clear()
        this.putAll(newMap)
    }
}

fun <T> List<T>?.getOrDefault(index: Int, defaultValue: T): T? {
    // A null list gives null rather than defaultValue. An index outside 0..lastIndex, including
    // any index on an empty list, gives defaultValue.
    if (this == null) {
        return null
    }
    return if (index in 0..this.lastIndex) this[index] else defaultValue
}

fun <T> List<T>?.getOrNull(index: Int): T? {
    return this.getOrDefault(index, null)
}

fun <T> List<T>?.getFirstOrNull(): T? {
    return this.getOrNull(0)
}

fun <T> List<T>?.getFirstOptional() = Optional.ofNullable<T>(this.getFirstOrNull())

fun BooleanArray.reverseBooleanArray(): BooleanArray {
    // Swaps pairs from both ends toward the middle. With an odd size the centre element stays put,
    // so [t, f, f] becomes [f, f, t].
    val middle = this.size / 2
    for (i in 0 until middle) {
        val switchedValue = this[i]
        this[i] = this[this.size - 1 - i]
        this[this.size - 1 - i] = switchedValue
    }
    return this
}

fun <T : CommandTemplate> List<T>?.sortCommandTemplatesByName(): List<T> {
    if (this == null) return emptyList()
    return sortedWith(Comparator { o1: T, o2: T ->
        compareValues(o1.name?.lowercase(Locale.getDefault()), o2.name?.lowercase(Locale.getDefault()))
    })
}

fun <T : CommandTemplateVariableValue> List<T>?.sortCommandTemplateVariableValuesByValue(): List<T> {
    if (this == null) return emptyList()
    return sortedWith(Comparator { o1: T, o2: T ->
        compareValues(o1.value?.lowercase(Locale.getDefault()), o2.value?.lowercase(Locale.getDefault()))
    })
}

fun <T> List<List<T>>.flatten(): List<T> {
    val result = ArrayList<T>()
    for (list in this) {
        for (item in list) {
            result.add(item)
        }
    }
    return result
}
