package com.garleno.cloud.util.collections

/**
 * The creator gets the key and must return a non-null value.
 */
fun <K, V : Any> alwaysFullHashMapOf(valueCreator: (K) -> V): AlwaysFullHashMap<K, V> {
    return AlwaysFullHashMap(valueCreator)
}

/**
 * A map that is never missing a key: get creates, stores and returns the value for a key it
 * does not hold yet.
 */
class AlwaysFullHashMap<K, V : Any>(private val valueCreator: (K) -> V) : HashMap<K, V>() {

    @Synchronized
    override fun get(key: K): V {
        return super.get(key) ?: valueCreator(key).also { put(key, it) }
    }
}
