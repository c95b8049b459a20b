/*
 * Declares a conversion from IN to OUT that is allowed to throw any exception.
 */
package com.garleno.cloud.util.smi

interface ThrowingMapper<IN, OUT> {
    @Throws(Exception::class)
    fun map(inObject: IN): OUT
}
