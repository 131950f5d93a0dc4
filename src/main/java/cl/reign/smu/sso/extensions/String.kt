/*
 * String helpers for hashing, RUT check-digit validation and formatting, digit filtering, paired
 * confirmation checks and applying several spans at once.
 */
package cl.reign.smu.sso.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale

fun String.log(tag: String = "cl.reign.smu.sso") {
}

/**
 * Hashes the UTF-8 bytes and writes each digest byte as two uppercase hex digits, giving 128
 * characters.
 */
fun String.toSha512() =
    MessageDigest.getInstance("SHA-512")
        .digest(toByteArray())
        .joinToString(separator = "") {
            String.format(Locale.getDefault(), "%02X", it)
        }

/**
 * A valid input such as body 12345678 with verifier K becomes 12.345.678-K via Spanish grouping;
 * invalid input falls back to digits only, dropping any K.
 */
fun String.formatRut() = if (isRutValid()) {
    replace("[.-]".toRegex(), "").takeLast(1).let { verifier ->
        NumberFormat.getNumberInstance(Locale("es")).format(replace("[.-]".toRegex(), "").dropLast(1).toInt().toInt())
            .plus("-")
            .plus(verifier)
    }
} else {
    onlyNumbers()
}

fun String.onlyNumbers(isRut: Boolean = false) =
    replace(if (isRut) "[^0-9kK]".toRegex() else "[^0-9]".toRegex(), "")


private const val CONFIRMATION_SEPARATOR = "##"

/**
 * Checks that both parts of a string built with
 * [prepareToValidateConfirmation] are equal
 */
fun String.validateConfirmation() =
    split(CONFIRMATION_SEPARATOR)
        .let { it.first() == it.last() }

/**
 * Adds some characters "$CONFIRMATION_SEPARATOR" to be able to split the string
 * in [validateConfirmation]
 *
 * [this] must be the confirmation, the final result will be
 * [this]$CONFIRMATION_SEPARATOR[original]
 */
fun String.prepareToValidateConfirmation(original: String) =
    StringBuilder(this).also {
        it.append(CONFIRMATION_SEPARATOR)
        it.append(original)
    }.toString()

/**
 * Strips dots and dashes, splits off the last character as verifier and runs a mod-11 sum over the
 * body, weighting digits 9 down to 4 from the right, cycling.
 */
fun String.isRutValid(): Boolean {
    return try {
        var rut = replace("[.-]".toRegex(), "")
            .uppercase(Locale.getDefault())


        var verifier = rut[rut.length - 1]
        rut = rut.substring(0, rut.length - 1)
        var sum = 1
        var factor = 0
        // Non-digit bodies, overflowing numbers and empty input throw here or above and end in
        // false.
        var itRut = rut.toInt()
        while (itRut != 0) {
            sum = (sum + itRut % 10 * (9 - factor++ % 6)) % 11
            itRut /= 10
        }
        // A nonzero sum becomes a character code from 48 to 57, zero becomes 75, and the
        // uppercased verifier must match it.
        sum = if (sum != 0) 47 + sum else 75
        // Length including the verifier must be 8 or 9
        verifier == sum.toChar() && rut.length > 6 && rut.length < 9
    } catch (e: Exception) {
        false
    }
}

/**
 * Each span covers the same range, exclusive at both ends, so text typed at the edges is not
 * covered.
 */
fun SpannableStringBuilder.addMultipleSpan(start: Int, end: Int, vararg span: Any) {
    span.forEach {
        setSpan(
            it,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
