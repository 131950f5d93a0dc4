package com.mimera.unimarc.home

import com.airbnb.lottie.LottieCompositionFactory
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.testing.AppKoin
import com.mimera.testing.signIn
import com.mimera.testing.waitUntil
import com.mimera.unimarc.home.coupons.ViewOptions
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.isUsed
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.util.GetDataFromHomeHelper
import com.mimera.unimarc.home.filteredCoupons.coupon.CouponFilteredContract
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.RLottie
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.RLottieAnimationType
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.Sizes
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.toJackson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import unnamed.Vector2D

/**
 * The rules under the home and coupon jobs: the build-version rule of the home's items, the
 * coupons of the service joined to their Contentful texts, the filter and order of the coupon
 * list, and the Lottie an accumulate offer's progress is drawn with.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    /** Camila signed in at Unimarc (format 1), without the SSO's screens. */
    private fun atUnimarc(): Koin = AppKoin.start().apply {
        signIn()
        UnauthorizedInterceptor.FORMAT_ID_VALUE = 1
    }

    @Test
    fun aHomeItemShowsOnlyWhenItsBuildRuleHoldsForThisBuild() {
        val home = AppKoin.start().get<CDAClient>().fetch(CDAEntry::class.java)
            .withContentType("appView").where("fields.viewId", "home").where("fields.idFormato", "1")
            .where("include", "10").all()
        val helper = GetDataFromHomeHelper().apply { contentfulEntity = home.items().single() as CDAEntry }
        val tutorial = home.entries().getValue("acceso-tutorial")
        fun shown(rule: String) = tutorial.setField("es-CL", "androidSupportBuildVersion", rule).let {
            helper.getNavigationItems(null, null).any { it.label == "¿Cómo usar la app?" }
        }
        // This build is 3264; the operators are OR-ed; no operator hides, no '|' shows
        val rules = listOf(">=|3000", "<=|3264", "<|3300", ">|3264", "<|3264", "=|3300", "|3000", "3000")
        assertEquals(listOf(true, true, true, false, false, false, false, true), rules.map(::shown))
        // an item without a rule is shown
        assertTrue(helper.getNavigationItems(null, null).any { it.label == "Locales y horarios" })
        // a home without a promotions carousel still has its block items
        helper.contentfulEntity.setField("es-CL", "promotionsCarousel", null)
        assertTrue(helper.getNavigationItems(null, null).any { it.label == "Locales y horarios" })
    }

    @Test
    fun theServiceCouponsAreJoinedToTheirContentfulTexts() {
        val coupons = atUnimarc().get<CouponDataSource>(named("couponsRemote")).getCoupons().blockingFirst()
            .associateBy { it.mongoId }
        // the format's coupons and the cross-format custom one; M10's cpn-9 is not listed
        assertEquals((1..8).map { "cpn-$it" }.toSet(), coupons.keys)
        val cafe = coupons.getValue("cpn-3")
        assertEquals("Café molido 250 g", cafe.description)
        assertEquals(1, cafe.countUsed)
        assertEquals(3, cafe.maximumUses)
        assertTrue(cafe.activated)
        // the cycle's end (12 days) comes before Contentful's period end (2030)
        assertTrue(cafe.expDate - System.currentTimeMillis() in 11 * DAY..13 * DAY)
        assertTrue(coupons.getValue("cpn-4").isUsed)
        val rice = coupons.getValue("cpn-1")
        assertFalse(rice.activated)
        assertEquals(0, rice.countUsed)
        assertNotNull(coupons.getValue("cpn-8").btnActivationTextUnactive)
    }

    @Test
    fun theCouponListIsFilteredAndOrdered() {
        val koin = atUnimarc()
        var shown: List<Coupon>? = null
        val view = object : CouponFilteredContract.View {
            override lateinit var presenter: CouponFilteredContract.Presenter
            override fun showFilteredCoupons(coupons: List<Coupon>, numbersFilter: Int) { shown = coupons }
            override fun goToDetails(coupon: Coupon) {}
            override fun goToFilter(order: Int, filter: Int) {}
            override fun goToLegal(legal: String) {}
        }
        fun list(order: ViewOptions.Order, filter: ViewOptions.Filter): List<String> {
            shown = null
            koin.get<CouponFilteredContract.Presenter> { parametersOf(view, order.value, filter.value, true) }.subscribe()
            waitUntil { shown != null }
            return shown!!.map { it.mongoId }
        }
        assertEquals(listOf("cpn-4"), list(ViewOptions.Order.NONE, ViewOptions.Filter.USED))
        // the biggest discount first, ties in the service's rank
        assertEquals(listOf("cpn-8", "cpn-2", "cpn-5", "cpn-1", "cpn-6", "cpn-7"),
            list(ViewOptions.Order.DISCOUNT, ViewOptions.Filter.INACTIVE))
        assertEquals(listOf("cpn-4", "cpn-7", "cpn-6", "cpn-3", "cpn-2", "cpn-1", "cpn-5", "cpn-8"),
            list(ViewOptions.Order.EXPIRATION, ViewOptions.Filter.NONE))
    }

    @Test
    fun theProductSlidesFromTheStartToTheStepsDoneAndLeavesWhenTheGoalIsMet() {
        // as AccumulateExtraOfferView builds it: a 600 x 48 frame, 16 of margin, frames 5 to 75
        fun product(nFree: Int, countUsed: Int, type: RLottieAnimationType): Pair<String, List<Double>> {
            val json = RLottie(nFree, 0.0, countUsed.toDouble(), 16.0, 5.0, 75.0,
                animationViewFrameSize = Vector2D(600.0, 48.0), productImage = Sizes(48.0, 48.0),
                animationType = type, checkImage = Sizes(48.0, 48.0)).makeLottie().toJackson(false)
            val layer = JsonParser.parseString(json).asJsonObject.getAsJsonArray("layers")
                .map { it.asJsonObject }.single { it.get("refId")?.asString == "productImage" }
            val first = layer.getAsJsonObject("ks").getAsJsonObject("p").getAsJsonArray("k")[0].asJsonObject
            return json to listOf(first.get("t").asDouble, x(first, "s"), x(first, "e"))
        }
        // discrete: 5 to get one free lays 3 steps over 600 - 2 x 16, the product 48 wide
        val (json, partial) = product(5, 2, RLottieAnimationType.discrete)
        assertEquals(listOf(5.0, 40.0, 40.0 + 2 * (568.0 - 48.0) / 3), partial)
        assertNotNull(LottieCompositionFactory.fromJsonStringSync(json, null).value)
        // continuous, goal met: past the right border
        assertEquals(listOf(5.0, 40.0, 648.0), product(5000, 6500, RLottieAnimationType.continuous).second)
    }

    private fun x(frame: JsonObject, key: String) = frame.getAsJsonArray(key)[0].asDouble

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
