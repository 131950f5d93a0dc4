package com.mimera.core.constants

import androidx.annotation.DrawableRes
import com.mimera.core.R

/**
 * Coupon groups offered as options in the coupons grid, each with its title, a short description
 * and an icon.
 */
enum class CouponsOptionType(val title: String, val description: String, @DrawableRes val image: Int) {
    FOR_YOU(Settings.CouponTypes.FOR_YOU.value, "Cupones elegidos según tus compras", R.drawable.ic_ticket),
    LIKE_YOU(Settings.CouponTypes.LIKE_YOU.value, "Cupones parecidos a los que ya usas", R.drawable.ic_details_like),
    BILL(Settings.CouponTypes.BILL.value, "Descuentos que se aplican a tu boleta", R.drawable.ic_dollar),
    UNIPAY(Settings.CouponTypes.UNIPAY.value, "Descuentos pagando con tu tarjeta Unipay", R.drawable.ic_money)
}
