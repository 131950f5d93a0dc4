/*
 * Holds one card's balances, credit limits, billing dates and statement-document details as read
 * from JSON by Gson. Each @SerializedName string fixes which JSON key fills a property. All
 * properties are nullable, so a missing key leaves that property null.
 */
package com.mimera.unicard.domain.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Several keys differ from their property names, such as cupoTotalCompras feeding
 * purchaseAmountAvailable. Properties can be renamed freely, but editing an annotation string
 * changes which JSON key is read.
 */
data class UniCard(
    @SerializedName("cardNumber") val cardNumber: String?,
    @SerializedName("amountTotal") val amountTotal: Int?,
    @SerializedName("amountAvailable") val amountAvailable: Int?,
    @SerializedName("amountUsed") val amountUsed: Int?,
    @SerializedName("cupoTotalCompras") val purchaseAmountAvailable: Int?,
    @SerializedName("cupoUtilizadoCompras") val purchaseAmountUsed: Int?,
    @SerializedName("percentageAmountUsed") val percentageAmountUsed: Int?,
    @SerializedName("amountBilled") val amountBilled: Int?,
    @SerializedName("minimunAmountToPay") val minimumAmountToPay: Int?,
    @SerializedName("cashAdvance") val cashAdvance: Int?,
    @SerializedName("cashSuperAdvance") val cashSuperAdvance: Int?,
    @SerializedName("expirationDate") val expirationDate: Date?,
    @SerializedName("billingDate") val billingDate: Date?,
    @SerializedName("effectiveSuperAdvanceDate") val effectiveSuperAdvanceDate: Date?,
    @SerializedName("channelAdvance") val channelAdvance: String?,
    @SerializedName("existDocumentEECC") val existsDocument: Boolean?,
    @SerializedName("nameDocumentEECC") val documentName: String?
)
