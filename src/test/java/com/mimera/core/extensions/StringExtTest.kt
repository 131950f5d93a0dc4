package com.mimera.core.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone rule of my information's phone field: a plus and eleven digits. */
class StringExtTest {

    @Test
    fun aPhoneIsAPlusAndElevenDigits() {
        val phones = listOf("+56922223333", "569222233334", "+56 92222333", "+5692222333", "+569222233334")
        assertEquals(listOf(true, false, false, false, false), phones.map { it.validatePhone() })
    }
}
