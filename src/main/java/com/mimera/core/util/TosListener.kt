/*
 * Exposes a single Boolean result that implementers can read and set.
 */
package com.mimera.core.util

interface TosListener {
    var resultValue: Boolean
}
