/*
 * Value holder for an offer id, share link and two flags.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer

data class AccumulateExtraOfferInfo(
    val id: String,
    val isFromCatalog: Boolean,
    val shareLink: String,
    val shouldChangePrefix: Boolean
)
