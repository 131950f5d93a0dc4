@file:JvmName("CouponsResponseKt")

package com.mimera.core.data.entity

val UnicardOptions?.isUnicard: Boolean
    get() {
        // Null options, or status NOTHING, mean not Unicard.
        return this != null && approved != UnicardStatus.NOTHING
    }

val UnicardOptions?.isPreApproved: Boolean
    get() {
        return this?.approved == UnicardStatus.PREAPPROVED
    }

/**
 * Shows only for PREAPPROVED; null options give false.
 */
fun UnicardOptions?.shouldShowBanner(): Boolean {
    return isPreApproved
}

// Function forms of the two properties above, as home's callers write them.
@JvmName("isUnicardOf")
fun UnicardOptions?.isUnicard(): Boolean = isUnicard
@JvmName("isPreApprovedOf")
fun UnicardOptions?.isPreApproved(): Boolean = isPreApproved
