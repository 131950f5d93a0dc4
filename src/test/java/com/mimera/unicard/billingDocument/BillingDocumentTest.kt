package com.mimera.unicard.billingDocument

import com.mimera.testing.Messages
import com.mimera.testing.startAtHome
import com.mimera.unicard.openAuthorisedCard
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The last statement's PDF, sent in base64, decoded and shown page by page. */
@RunWith(RobolectricTestRunner::class)
class BillingDocumentTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun theStatementIsShown() {
        val device = startAtHome()
        device.openAuthorisedCard(messages)
        device.tap("Estado de cuenta")
        device.wait(2000)
        // the statement's one page drawn as an image in the PDF view
        val pdf = device.activity!!.findViewById<android.view.View>(com.mimera.unicard.R.id.pdfView)
        fun pages(view: android.view.View): List<android.widget.ImageView> = when (view) {
            is android.widget.ImageView -> listOfNotNull(view.takeIf { it.drawable != null })
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { pages(view.getChildAt(it)) }
            else -> emptyList()
        }
        org.junit.Assert.assertEquals(1, pages(pdf).size)
    }
}
