/*
 * Runs the RUT string extensions under Robolectric, checking validation by modulo-11 verifier and
 * length, and formatting.
 */
package cl.reign.smu.sso.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringTest {

    @Test
    fun rutIsCheckedByItsVerifierAndLength() {
        assertTrue("12.345.678-5".isRutValid())
        // A lowercase k is accepted: 10000013 gives 12 mod 11 = 1, and 11 − 1 = 10, which is
        // written k.
        assertTrue("10000013-k".isRutValid())
        assertFalse("12.345.678-4".isRutValid())
        // The verifier is right here (77 mod 11 = 0, which gives 0), so only the six-digit length
        // makes this fail.
        assertFalse("123456-0".isRutValid())
        assertFalse("".isRutValid())
    }

    @Test
    fun validRutIsGroupedAndInvalidOneKeepsOnlyDigits() {
        assertEquals("12.345.678-5", "123456785".formatRut())
        assertEquals("12.345.678-5", "12.345.678-5".formatRut())
        // A RUT with a wrong verifier is not grouped; only its characters without dots and dash
        // are kept.
        assertEquals("123456784", "12.345.678-4".formatRut())
    }
}
