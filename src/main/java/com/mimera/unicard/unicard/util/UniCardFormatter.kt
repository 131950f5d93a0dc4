/*
 * Maps a UniCard entity to a UniCardPresentation for display, formatting money amounts with
 * toCurrency and the expiration and billing dates with toDate.
 */
package com.mimera.unicard.unicard.util

import com.mimera.core.extensions.toCurrency
import com.mimera.core.extensions.toDate
import com.mimera.unicard.domain.entity.UniCard
import com.mimera.unicard.unicard.domain.entity.UniCardPresentation

object UniCardFormatter {

    private const val timezonePatch = 18000000 //Five hours in milliseconds, added to dates before formatting

    fun UniCard.formatToUniCardPresentation(): UniCardPresentation {
        // Null amounts and dates stay null, while a missing card number becomes an empty string, a
        // missing percentage becomes 0, and existsDocument counts only when it is exactly true.
        return UniCardPresentation(
            cardNumber ?: "",
            amountTotal?.toCurrency(),
            amountAvailable?.toCurrency(),
            amountUsed?.toCurrency(),
            purchaseAmountAvailable?.toCurrency(),
            purchaseAmountUsed?.toCurrency(),
            percentageAmountUsed ?: 0,
            amountBilled?.toCurrency(),
            cashAdvance?.toCurrency(),
            cashSuperAdvance?.toCurrency(),
            expirationDate?.time?.plus(timezonePatch)?.toDate(),
            billingDate?.time?.plus(timezonePatch)?.toDate(),
            existsDocument == true
        )
    }

}
