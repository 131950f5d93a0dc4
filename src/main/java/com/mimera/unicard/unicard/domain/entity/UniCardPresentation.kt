/*
 * Groups a card's figures for display, with most amounts and dates held as nullable strings.
 */
package com.mimera.unicard.unicard.domain.entity

/**
 * Only cardNumber, percentageAmountUsed and existsDocument are non-null, so readers must handle a
 * missing value in every other field.
 */
data class UniCardPresentation(
    val cardNumber: String,
    val amountTotal: String?,
    val amountAvailable: String?,
    val amountUsed: String?,
    val purchaseAmountAvailable: String?,
    val purchaseAmountUsed: String?,
    val percentageAmountUsed: Int,
    val amountBilled: String?,
    val cashAdvance: String?,
    val cashSuperAdvance: String?,
    val expirationDate: String?,
    val billingDate: String?,
    val existsDocument: Boolean
)
