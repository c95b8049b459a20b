/*
 * Runs the action only when both arguments are non-null, and passes them to it as non-null types.
 */
package com.garleno.cloud.util

inline fun <T : Any, R : Any> ifNotNull(first: T?, second: R?, action: (T, R) -> Unit){
    if (first != null && second != null) {
        action(first, second)
    }
}
