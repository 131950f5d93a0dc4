package com.mimera.unicard.billingDocument.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Domain model to BillingDocument.
 */
data class BillingDocument constructor(

    /**
     * Name of document.
     */
    @SerializedName("nameDocumentEECC") val documentName: String?,

    /**
     * File encoded in B64.
     */
    @SerializedName("base64DocumentEECCC") val documentBase64: String?
)
