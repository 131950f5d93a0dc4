package cl.reign.unimarc.savingvisits.ui.main

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home's visits card, the month's stamps, an earned prize opened, activated and its legals,
 * how to win, the card's terms, the details, and the pending and previous prizes of past cards.
 */
@RunWith(RobolectricTestRunner::class)
class SavingVisitsTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun aPrizeIsActivatedFromTheVisitsCard() {
        val device = startAtHome()
        device.assertShows("#visits_card_seals \"4 sellos\"")
        device.assertShows("En tu próxima visita ganas un premio")
        device.tap("Ver mi tarjeta")
        device.assertShows("Quedan 14 días")

        device.tap("image[3]")
        device.assertShows("Café de grano gratis")
        // legals closed before the activation leave the prize dialog in use
        device.tap("see_legals")
        device.back()
        device.tap("Activar premio")
        device.assertShows("Premio activado")
        device.assertShows("Canjéalo hasta el")
        device.tap("see_legals")
        device.assertShows("No canjeable por dinero.")
        device.back()
        device.back()
        assertEquals(0, device.screen().lines().count { it.startsWith("dialog:") })

        device.tap("image[5]")
        device.assertShows("¡Premio sorpresa!")
        device.back()
        device.tap("¿Cómo ganar premios?")
        device.assertShows("Activa tu premio en la app y canjéalo en caja antes de que venza.")
        device.back()
        device.tap("Ver detalle")
        device.assertShows("Detalle de tu tarjeta de visitas")
        device.back()
        device.tap("Ver bases de la tarjeta")
        device.assertShows("Cada compra del mes en un local Unimarc suma una visita")
        device.back()

        device.tap("Tarjeta de visitas de noviembre")
        device.assertShows("#title \"Tarjeta de visitas de noviembre\"")
        device.tap("Tarjeta de visitas de octubre")
        device.assertShows("#title \"Tarjeta de visitas de octubre\"")
    }
}
