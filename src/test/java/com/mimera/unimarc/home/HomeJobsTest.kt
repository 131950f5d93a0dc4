package com.mimera.unimarc.home

import com.mimera.testing.AppKoin
import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import com.mimera.core.util.view.PdfView
import com.mimera.unimarc.home.util.HomePreferences
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The coupon jobs as a signed-in user reaches them from the home of Unimarc, and the rule of the
 * recent searches.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val printed = ByteArrayOutputStream()

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    /**
     * One signed-in session (the SSO's screens load once a test class) walking each job from the
     * home of Unimarc, past its exchange-ready sheet and in-app notice.
     */
    @Test
    fun homeJobs() {
        val device = startAtHome(PrintStream(printed, true))
        fun home() {
            repeat(3) { if (!device.screen().contains("(Inicio)")) device.back() }
            device.tap("Inicio")
        }

        // search, the search kept in the recent ones
        device.tap("search")
        device.type("search_searchEditText", "arroz")
        device.assertShows("1 resultados")
        device.assertShows("Arroz grado 1 1 kg")
        device.back()
        device.tap("search")
        device.assertShows("Búsquedas recientes")
        device.assertShows("#searchText \"arroz\"")
        device.back()

        // details: share, legal text, products
        device.open("https://shop.example/coupon-details/cpn-3")
        device.assertShows("Canjes usados: 1 de 3")
        device.tap("Compartir")
        assertTrue(printed.toString(), printed.toString().contains("https://www.unimarc.example/cupones/cpn-3"))
        device.tap("Ver legales")
        device.assertShows("Cupón personal e intransferible")
        device.back()
        device.tap("Ver todos los productos")
        device.assertShows("Café molido Cabrales 250 g")
        device.back()

        // like: reopened, the coupon is still liked (its heart offers to hide it)
        device.tap("coupon_like_button")
        device.back()
        device.open("https://shop.example/coupon-details/cpn-3")
        device.tap("coupon_like_button")
        device.assertShows("¿Quieres ocultar este cupón?")
        device.tap("Cancelar")
        device.back()

        // not interested, from a coupon of the list: confirmed, it leaves the list
        device.tap("Mis cupones")
        device.tap("Leche entera 1 L")
        // the list shows its cards one under another: the "Ver detalle" of Leche entera's own card
        val leche = ArrayList<android.view.View>()
        device.activity!!.window.decorView.findViewsWithText(leche, "Leche entera 1 L", android.view.View.FIND_VIEWS_WITH_TEXT)
        generateSequence(leche.first()) { it.parent as? android.view.View }
            .firstNotNullOf { it.findViewById<android.view.View>(R.id.details) }.performClick()
        device.tap("No me interesa este cupón")
        device.tap("No me interesa")
        device.assertShows("#filter_button")
        device.tap("Inicio")
        device.tap("Mis cupones")
        assertEquals("nothing to tap: Leche entera 1 L", device.tap("Leche entera 1 L"))

        // filter: only the activated coupons
        device.tap("Mis cupones")
        device.tap("filter_button")
        device.tap("Activados")
        device.tap("Aplicar")
        device.assertShows("#filterSortNumber \"1\"")
        device.assertShows("Café molido 250 g")
        assertFalse(device.screen().contains("Arroz grado 1 1 kg"))

        // star coupons from their highlight button, then My list
        home()
        device.tap("highlight_image")
        device.assertShows("Galletas de avena 120 g")
        device.back()
        device.tap("Mi lista")
        device.assertShows("Café molido 250 g")
        assertFalse(device.screen().contains("Galletas de avena 120 g"))

        // accumulate offers with their progress
        home()
        device.tap("accumulate")
        device.assertShows("¡Felicitaciones! Ya puedes canjear tu café gratis.")
        // the offers' cards are one under another: the last one is shown after a scroll
        device.activity!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.accumulateOffers)
            .run { scrollToPosition(adapter!!.itemCount - 1) }
        device.assertShows("2 de 5")

        // catalog: the PDF's page drawn
        home()
        device.tap("Catálogo")
        device.assertShows("1 / 1")
        device.wait(2000)
        val pager = device.activity!!.findViewById<android.view.ViewGroup>(R.id.pager)
        val page = (0 until pager.childCount).map(pager::getChildAt).filterIsInstance<PdfView>().single()
        assertTrue(page.drawable != null)

        // a benefit's details and its attachment
        home()
        device.tap("benefits")
        device.tap("CONCURSO")
        device.assertShows("Gana un viaje en familia")
        device.tap("Ver bases del concurso")
        assertTrue(printed.toString().contains("bases-club-ahorro.pdf"))

        // the tutorial video from its tile
        home()
        device.tap("¿Cómo usar la app?")
        device.assertShows("dialog: VideoDialog")
    }

    @Test
    fun recentSearchesKeepTheNewestThreeOnce() {
        val preferences = AppKoin.start().get<HomePreferences>()
        listOf("arroz", "café", " arroz ", "yogur", "pan", "  ").forEach(preferences::setRecentSearches)
        assertEquals(listOf("pan", "yogur", "arroz"), preferences.getRecentSearches())
    }
}
