package com.mimera.unimarc.home.util.extension

import com.mimera.core.data.entity.FlowType
import com.mimera.unimarc.home.data.AccumulateOffer

/**
 * It will returns true if the [AccumulateOffer.countUsed] >= [AccumulateOffer.nFree]
 * (nFree - 1 for [FlowType.DISCRETE] offers)
 */
fun AccumulateOffer.isPendingExchange(): Boolean {
    // In DISCRETE coupons, the nFree must show nFree-1
    val fixNfree = if (flowType == FlowType.DISCRETE) nFree - 1 else nFree
    // For DISCRETE offers with nFree 5, this becomes true once countUsed reaches 4; for other
    // offers, once it reaches 5.
    return countUsed >= fixNfree
}

/**
 * It will returns the number of total coupons that must be sent to the user.
 */
val AccumulateOffer.totalDisplay: Int
    get() {
        // In DISCRETE coupons, the nFree must show nFree-1
        return if (flowType == FlowType.DISCRETE) nFree - 1 else nFree
    }
