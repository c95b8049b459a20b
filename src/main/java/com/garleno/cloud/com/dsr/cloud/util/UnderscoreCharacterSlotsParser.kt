/*
 * Turns mask underscores into slots that accept any character, not only digits.
 */
package com.garleno.cloud.com.dsr.cloud.util

import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

class UnderscoreCharacterSlotsParser: UnderscoreDigitSlotsParser() {
    override fun slotFromUnderscoreCharacter(): Slot = PredefinedSlots.any()
}
