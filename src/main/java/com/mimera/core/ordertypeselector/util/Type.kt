/*
 * Holds two constants, PHONE and WHATSAPP, with no fields or behavior attached.
 */
package com.mimera.core.ordertypeselector.util

enum class Type {
    PHONE,
    WHATSAPP
}
