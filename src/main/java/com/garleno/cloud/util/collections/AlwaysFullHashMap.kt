package com.garleno.cloud.util.collections

/**
 * The creator gets the key and must return a non-null value.
 */
fun <K, V : Any> alwaysFullHashMapOf(valueCreator: (K) -> V): AlwaysFullHashMap<K, V> {
    return AlwaysFullHashMap(valueCreator)
}
