/*
 * Names the two kinds of captured media; getByName turns a stored name back into its constant and
 * yields null for unknown text.
 */
package com.garleno.cloud.com.dsr.cloud.util.mediastorage

internal enum class MediaType {
    Image,
    Video;

    companion object {
        fun getByName(name: String): MediaType? {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            return null
        }
    }
}
