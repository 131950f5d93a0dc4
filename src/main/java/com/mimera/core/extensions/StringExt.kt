/*
 * Validates, filters and formats user-entered strings, builds styled and clickable text with
 * SpannableStringBuilder spans, and adds helpers for SHA-512 hashing, query parsing, rgba colour
 * parsing and filling a layout with text views. The functions work independently except for a few
 * links. formatRut builds on validateRut and onlyNumbers. The span helpers call one another
 * through append and setTextSizeAndColor. The only shared state is the compiled letterSet pattern.
 */
package com.mimera.core.extensions

import android.content.Context
import android.graphics.Color
import android.net.UrlQuerySanitizer
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mimera.core.constants.Constants

import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Input is stripped of dots and dashes, and the last character is the check digit. Any exception,
 * such as from an empty or non-numeric body, yields false. For example, body 12345678 runs the
 * loop with cycling weights 9 to 4 from the rightmost digit and ends with S = 6, so "12.345.678-5"
 * is valid.
 */
fun String.validateRut(): Boolean {
    return try {
        val rut = uppercase().replace(".", "").replace("-", "")
        val tm = rut.length
        var t = rut.substring(0, tm - 1).toInt()
        val dv = rut[rut.length - 1]
        var M = 0
        var S = 1
        // Modulo 11 check digit; 'K' stands for 10
        while (t != 0) {
            S = (S + t % 10 * (9 - M++ % 6)) % 11
            t /= 10
        }
        // S + 47 maps S = 1 to '0' and S = 10 to '9', and 75 is 'K'. Only stripped lengths of 8 or
        // 9 pass.
        val validityRut = dv == (if (S != 0) S + 47 else 75).toChar() && rut.length > 7 && rut.length < 10
        try {
            // The check digit is included in this number, so bodies below roughly 400000 are
            // rejected. A trailing 'K' makes toInt throw, and the result then falls back to
            // validityRut.
            if (rut.toInt() < 4000000) {
                false
            } else {
                validityRut
            }
        } catch (e: Exception) {
            validityRut
        }
    } catch (e: Exception) {
        false
    }
}

fun String.toDayOfWeek(): String {
    return Constants.DAYS_OF_WEEK[toInt()]
}

/**
 * A valid input gets locale grouping, so 12345678-5 becomes 12.345.678-5. An invalid one is
 * reduced to its digits, which also drops any K.
 */
fun String.formatRut(): String {
    var rut = ""
    if (validateRut()) {
        val verificator = remove(".").remove("-").takeLast(1)
        rut = NumberFormat
            .getNumberInstance(Locale("es"))
            .format(remove(".").remove("-").dropLast(1).toInt()) + "-$verificator"
    } else
        rut = this.onlyNumbers()
    return rut
}

fun String.onlyNumbers(isRut: Boolean = false): String {
    return this.replace(Regex(if (isRut) "[^0-9kK]" else "[^0-9]"), "")
}

/**
 * Keeps ASCII and Latin-1 accented letters, leaving out the multiplication and division signs,
 * plus apostrophes, space, dot and hyphen.
 */
fun String.nameChars(): String {
    return this.replace(Regex("[^a-zA-Z\\u00C0-\\u00D6\\u00D8-\\u00f6\\u00f8-\\u00ff'´ `.’\\-]"), "")
}

fun String.passChars(): String {
    return this.replace(Regex("[^a-zA-Z0-9]"), "")
}

fun String.validateEmail(): Boolean {
    // The pattern is compiled again on every call.
    val emailString = Pattern.compile("^(?=.{1,256}@)[A-Za-z0-9_-]+(\\.[A-Za-z0-9_-]+)*(?!.*@.*@)[^-][A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
    val comparator = emailString.matcher(this)
    return comparator.matches()
}

val letterSet = Pattern.compile("[a-zA-Z]")

fun String.containsLetters(): Boolean {
    return letterSet.matcher(this).find()
}

fun String.validatePhone(): Boolean {
    // Needs 12 characters in total, with exactly 11 digits after the last '+', as in
    // "+12345678901".
    return this.length == 12 && this.split("+").last().onlyNumbers().length == 11
}

fun String.validatePassword(isLongPassword: Boolean = false): Boolean {
    // In short mode the string must be exactly 4 characters with no ASCII letter. Other symbols
    // still pass. Long mode only needs 4 or more characters.
    return if (isLongPassword) this.length >= 4 else isPasswordLengthValid() && !this.containsLetters()
}

fun String.isPasswordLengthValid(isLongPassword: Boolean = false): Boolean {
    return if (isLongPassword) this.length >= 4 else this.length == 4
}

fun String.isPinValid(): Boolean {
    return this.length == 6
}

fun String.isSafePassword(): Boolean {
    return true
}

fun String.parseParams(): UrlQuerySanitizer {
    val sanitizer = UrlQuerySanitizer()
    // Keeps every query key, not just registered ones. Read the values through getValue on the
    // returned sanitizer.
    sanitizer.allowUnregisteredParamaters = true
    sanitizer.parseUrl(this)
    return sanitizer
}

fun SpannableStringBuilder.append(
    context: Context,
    text: CharSequence,
    textColorRes: Int?,
    textSizeRes: Int? = null,
    underline: Boolean = false,
    clickAction: () -> Unit
) {
    // The start is captured before appending so each span covers only the new text. Colour is
    // applied only when textColorRes is set, and size only when both resources are set.
    val start = this.length
    this.append(text)
    this.setSpan(clickableSpan(clickAction), start, start + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    if (underline) this.underline(start, start + text.length)
    textColorRes?.let { this.setTextSizeAndColor(context, start, start + text.length, textColorRes, textSizeRes) }
}

fun SpannableStringBuilder.underline(from: Int, to: Int) {
    this.setSpan(UnderlineSpan(), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setTextSizeAndColor(context: Context, start: Int, end: Int, textColorRes: Int, textSizeRes: Int? = null) {
    this.setSpan(ForegroundColorSpan(context.getColorFromResources(textColorRes)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    textSizeRes?.let { this.setTextSize(context, start, end, it) }
}

fun SpannableStringBuilder.setTextSize(context: Context, start: Int, end: Int, textSizeRes: Int) {
    this.setSpan(AbsoluteSizeSpan(context.getDimensionPixelSize(textSizeRes)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setTextSize(start: Int, end: Int, size: Int) {
    this.setSpan(AbsoluteSizeSpan(size), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setTextLineThrough(start: Int, end: Int) {
    this.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun String.toAbsoluteSizeSpan(size: Int) = SpannableStringBuilder(this).apply { this.setTextSize(0, this@toAbsoluteSizeSpan.length, size) }

fun SpannableStringBuilder.appendBold(text: String): SpannableStringBuilder {
    val start = this.length
    this.append(text)
    // Style 1 is bold. Flag 0 uses the default span behaviour.
    this.setSpan(StyleSpan(1), start, start + text.length, 0)
    return this
}

fun SpannableStringBuilder.setTextBold(start: Int, end: Int) {
    this.setSpan(StyleSpan(1), start, end, 0)
}

fun clickableSpan(action: () -> Unit) = object : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Turns off ClickableSpan's default underline, so links are underlined only through the
        // underline flag of append.
        ds.isUnderlineText = false
    }
}

fun String.toSha512(): String {
    val bytes = MessageDigest
        .getInstance("SHA-512")
        .digest(this.toByteArray())
    // Gives 128 uppercase hex characters. Kotlin's toByteArray encodes as UTF-8.
    return bytes.joinToString("") { "%02X".format(it) }
}

fun List<CharSequence>.showTos(root: ViewGroup?) {
    // Existing children are cleared first. With a null root nothing happens.
    root?.removeAllViews()
    forEach { term ->
        root?.let { viewGroup ->
            TextView(viewGroup.context).apply {
                text = term
                // Inter-word justification is only available from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            }.run { viewGroup.addView(this) }
        }
    }
}

fun String.parseColor(): Int? {
    val finalColor = replace("\\s".toRegex(), "")
    if (finalColor.startsWith("rgba(") && finalColor.endsWith(")")) {
        finalColor.substring(5, finalColor.length - 1).split(",").also {
            // The alpha fraction is scaled to 0–255 and truncated, so "rgba(255, 0, 0, 0.5)" gives
            // alpha 127 with red. Any other format returns null.
            return if (it.size == 4) Color.argb((it[3].toFloat() * 255).toInt(), it[0].toInt(), it[1].toInt(), it[2].toInt())
            else null
        }
    }
    return null
}

/**
 * Removes every occurrence, not just the first.
 */
fun String.remove(value: String, ignoreCase: Boolean = false) = replace(value, "", ignoreCase)
