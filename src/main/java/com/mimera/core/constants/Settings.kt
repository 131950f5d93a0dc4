package com.mimera.core.constants

import com.mimera.core.R

/**
 * App-wide settings: which deep links are handled outside a store, how store themes map to the
 * format ids sent to the services, the Contentful space of each store and the coupon tab titles.
 */
object Settings {

    private const val DEFAULT_FORMAT_ID = 0
    private const val UNIMARC_FORMAT_ID = 1
    private const val M10_FORMAT_ID = 4

    /**
     * Path fragments of the deep links that are opened without a signed-in store (log in,
     * register, password recovery, terms). Matched with String.indexOfAny.
     */
    val unauthenticatedSectionDeeplinks = listOf(
        "/login",
        "/register",
        "/reset_password",
        "/enterPin",
        "/newPassword",
        "/email_sent",
        "/tos",
        "/user/email/verify"
    )

    /**
     * Path fragments of the deep links whose content depends on the store, so a formatId query
     * parameter on them switches the store. Matched with String.indexOfAny.
     */
    val storeToggleDeeplinks = listOf(
        "/home",
        "/coupons",
        "/coupon-details",
        "/coupon-products-details",
        "/locales-y-horarios",
        "/club-beneficios",
        "/create-order"
    )

    /**
     * Format id for a theme style resource: Unimarc 1, M10 4, anything else 0.
     */
    fun getFormat(themeResId: Int): Int = when (themeResId) {
        R.style.AppTheme_Accent -> UNIMARC_FORMAT_ID
        R.style.AppTheme_M10 -> M10_FORMAT_ID
        else -> DEFAULT_FORMAT_ID
    }

    /**
     * Theme style resource for a format id: the inverse of getFormat.
     */
    fun getTheme(formatId: Int): Int = when (formatId) {
        UNIMARC_FORMAT_ID -> R.style.AppTheme_Accent
        M10_FORMAT_ID -> R.style.AppTheme_M10
        else -> R.style.AppTheme_NoActionBar
    }

    /**
     * Each store's theme and the Contentful space and delivery token its content lives in.
     */
    enum class Stores(val theme: Int, val spaceId: String, val cfToken: String) {
        M10(R.style.AppTheme_M10, "m10-space", "m10-token"),
        UNIMARC(R.style.AppTheme_Accent, "unimarc-space", "unimarc-token")
    }

    /**
     * Coupon groups: value is the tab or screen title shown for the group, microcopyResource the
     * string shown above its coupons (R.string.empty for none).
     */
    enum class CouponTypes(val value: String, val microcopyResource: Int) {
        FOR_YOU("Para ti", R.string.explanation_generic_text),
        LIKE_YOU("Te podría gustar", R.string.explanation_generic_text),
        STARRED("Destacados", R.string.empty),
        BEST("Los mejores", R.string.empty),
        BILL("Descuentos en tu boleta", R.string.empty),
        UNIPAY("Unipay", R.string.empty),
        ALL("Todos", R.string.empty)
    }
}
