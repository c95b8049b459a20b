/*
 * Builds a terminated mask of eight two-character groups joined by colons.
 */
package com.garleno.cloud.com.dsr.cloud.util

import ru.tinkoff.decoro.MaskImpl

fun macAddressMask(): MaskImpl = MaskImpl.createTerminated(UnderscoreCharacterSlotsParser()
        .parseSlots(StringBuilder().apply {
            repeat(7) { append("__:") }
            append("__")
        }))
