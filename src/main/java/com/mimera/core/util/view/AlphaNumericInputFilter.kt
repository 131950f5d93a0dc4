/*
 * Keeps letters, digits, whitespace and any given extra characters, and drops everything else from
 * the text being inserted.
 */
package com.mimera.core.util.view

import android.text.InputFilter
import android.text.Spanned

class AlphaNumericInputFilter @JvmOverloads constructor(
  extraChars: String = ""
) : InputFilter {

  private val extraChars = extraChars.toCharArray()

  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    val builder = StringBuilder()
    for (i in start until end) {
      val char = source[i]
      if (Character.isLetterOrDigit(char) ||
          Character.isWhitespace(char) ||
          extraChars.contains(char)) {
        builder.append(char)
      }
    }

    return when {
      // Null tells Android to accept the source unchanged, which keeps its spans. For example,
      // "a-b" with no extras returns "ab".
      builder.length == end - start -> null
      else -> builder.toString()
    }
  }
}
