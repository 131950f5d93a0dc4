package com.mimera.unicard.billingDocument

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import com.mimera.unicard.openAuthorisedCard
import com.mimera.unicard.startAtHome
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** U3: the last statement's PDF, sent in base64, decoded and shown page by page. */
@RunWith(RobolectricTestRunner::class)
class BillingDocumentTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun theStatementIsShown() {
        val device = startAtHome()
        device.openAuthorisedCard(messages)
        device.tap("Estado de cuenta")
        device.assertShows("Estado de cuenta Tarjeta Unimarc / Monto facturado: $152.340 / Pago minimo: $30.468")
    }
}
