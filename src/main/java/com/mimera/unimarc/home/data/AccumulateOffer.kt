/*
 * Holds one offer's display and usage data; only mongoId is var, so it alone can be reassigned
 * after construction.
 */
package com.mimera.unimarc.home.data

import com.mimera.core.data.entity.FlowType

data class AccumulateOffer(
    var mongoId: String,
    val title: String,
    val description: String,
    val banner: String?,
    val icon: String?,
    val expDate: Long,
    val id: String,
    val legal: List<CharSequence>,
    val successText: String,
    val rankOffer: Int,
    val nFree: Int,
    val flowType: FlowType,
    val exchanges: Int,
    val countUsed: Int
)
