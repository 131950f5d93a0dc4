/*
 * Holds the String.format templates that the technique classes fill; %d placeholders need Int
 * arguments, %% prints a literal percent sign, and arguments beyond the placeholders are ignored.
 */
package com.mimera.unimarc.home.data.coupon.technique

internal object FormatConstants {
    const val FIXED_PRICE_DISCOUNT = "$%s"
    const val FIXED_PRICE_DISCOUNT_FULL = "$%s \nAntes $%s"
    const val PERCENTAGE = "%d%% descuento"
    const val COMBINATION_DISCOUNT = "%d x $%s"
    const val COMBINATION_DISCOUNT_FULL = "%d x $%s \nAntes $%s c/u"
    const val COMBINATION_DISCOUNT_FROM = "%s x $%s %s"
    const val COMBINATION_SMALL_TEXT_DIVIDER = "Antes"
    const val COMBINATION_NXM_DISCOUNT = "%d x %s"
    const val COMBINATION_TAKE_N = "%s x $%s"
    const val COMBINATION_TAKE_N_PERCENTAGE = "%s%% en $%s"

}
