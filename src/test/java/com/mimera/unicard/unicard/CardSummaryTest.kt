/*
 * Walks the card's summary after SMS authorisation. It checks the amounts, and the statement and
 * due dates computed from today. It opens the advance dialogs and reads the captured console for
 * the dial and WhatsApp intents handed to other apps.
 */
package com.mimera.unicard.unicard

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import com.mimera.unicard.openAuthorisedCard
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The card's summary (credit line, billed amount, the statement's and due dates), the advance
 * and super-advance dialogs, WhatsApp contact after its confirmation, and the support call.
 */
@RunWith(RobolectricTestRunner::class)
class CardSummaryTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun theSummaryShowsAmountsDatesAndContacts() {
        val device = startAtHome()
        device.tap("Tarjeta Unimarc")
        // The support call is tapped before authorisation, and its DIAL intent is checked at the
        // end.
        device.tap("support_number")
        device.back()
        device.openAuthorisedCard(messages)

        val today = LocalDate.now(ZoneOffset.UTC)
        // The statement falls on the 25th: this month's from the 25th on, otherwise last month's.
        // For example, on the 10th it is the previous month's 25th.
        val billing = today.withDayOfMonth(25).let { if (it.isAfter(today)) it.minusMonths(1) else it }
        val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        device.assertShows("#amount_available \"$554.700\"")
        device.assertShows("#total_amount \"$600.000\"")
        device.assertShows("#billed \"$152.340\"")
        // The due date is expected 15 days after that statement date.
        device.assertShows("#due_date \"${billing.plusDays(15).format(day)}\"")
        device.assertShows("Ver detalle de tu estado de cuenta al ${billing.format(day)}")

        device.tap("advance")
        device.assertShows("Pide tu avance en efectivo en las cajas de Unimarc.")
        device.back()
        device.tap("super_advance_layout")
        device.assertShows("Pide tu súper avance y págalo en cuotas.")
        device.back()

        device.tap("Contáctanos por WhatsApp")
        device.tap("Aceptar")
        // Only the first tap is followed by Aceptar, yet two WhatsApp VIEW intents are expected,
        // one per tap.
        device.tap("Contáctanos por WhatsApp")
        val output = messages.toString()
        assertTrue(output, output.contains("→ another app: android.intent.action.DIAL tel:6000000000"))
        assertTrue(output, Regex("→ another app: android.intent.action.VIEW https://wa.me/56900000000").findAll(output).count() == 2)
    }
}
