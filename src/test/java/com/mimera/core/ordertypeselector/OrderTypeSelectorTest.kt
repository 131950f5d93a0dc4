/*
 * Shows the order-type selector dialog in a host activity, clicks its item views and reads the
 * intents the activity was asked to start. setUp stores an app token and three delivery options in
 * the preferences for the fragment to use. The second option is the only one flagged true, and it
 * appears only when couponParams are given. In an option's URL, {TOKEN} becomes the stored app
 * token and {DATAPRODUCT} becomes the coupon parameters. The help option's relative path leads to
 * a dial intent instead of a browser one.
 */
package com.mimera.core.ordertypeselector

import android.content.Intent
import android.view.ViewGroup
import com.mimera.core.R
import androidx.core.view.children
import com.mimera.core.data.DeliveryOption
import com.mimera.core.data.UserPreferences
import com.mimera.core.ordertypeselector.view.ItemView
import com.mimera.smuunimarcapp.createorder.ordertypeselector.OrderTypeSelectorCreateOrderFragment
import com.mimera.smuunimarcapp.createorder.ordertypeselector.OrderTypeSelectorCreateOrderFragmentArgs
import com.mimera.testing.AppKoin
import com.mimera.testing.HostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OrderTypeSelectorTest {

    private lateinit var preferences: UserPreferences

    @Before
    fun setUp() {
        preferences = AppKoin.start().get()
        preferences.saveAppAccessToken("app-token")
        // The last field is true only for "Pedido sugerido", which is the option missing when the
        // dialog opens with null couponParams.
        preferences.saveDeliveryOptions(listOf(
            DeliveryOption(null, "https://shop.example/despacho?t={TOKEN}", "Despacho", false),
            DeliveryOption(null, "https://shop.example/sugerido?p={DATAPRODUCT}", "Pedido sugerido", true),
            DeliveryOption(null, "/servicio-al-cliente", "Ayuda", false)
        ))
    }

    @After
    fun tearDown() = stopKoin()

    private fun open(couponParams: String?): Pair<HostActivity, List<ItemView>> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = OrderTypeSelectorCreateOrderFragment().apply {
            arguments = OrderTypeSelectorCreateOrderFragmentArgs(couponParams).toBundle()
        }
        fragment.show(activity.supportFragmentManager, null)
        // Runs the queued main-looper work so that the dialog's view and its item rows exist
        // before requireView is called.
        ShadowLooper.idleMainLooper()
        val items = fragment.requireView().findViewById<ViewGroup>(R.id.items)
        // Every child of the items container is cast to ItemView, so any other kind of view there
        // throws ClassCastException.
        return activity to items.children.map { it as ItemView }.toList()
    }

    @Test
    fun optionsNeedingCouponsAreHiddenWithoutThemAndUrlsGetTheTokens() {
        val (activity, items) = open(null)
        assertEquals(listOf("Despacho", "Ayuda"), items.map { it.text })

        // items[0] is "Despacho". Its {TOKEN} is replaced by "app-token", the value saved in
        // setUp.
        items[0].performClick()
        assertEquals("https://shop.example/despacho?t=app-token",
            shadowOf(activity).nextStartedActivity.dataString)

        // With the coupon option hidden, items[1] is "Ayuda". Its path "/servicio-al-cliente"
        // starts ACTION_DIAL instead of a link.
        items[1].performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5550100200", dial.dataString)
    }

    @Test
    fun couponProductsGoIntoTheSuggestedOrderUrl() {
        // With a coupon list all three options show, so items[1] is the suggested order. Its
        // {DATAPRODUCT} is replaced by the JSON text exactly as given.
        val (activity, items) = open("[\"7801\"]")
        assertEquals(3, items.size)
        items[1].performClick()
        assertEquals("https://shop.example/sugerido?p=[\"7801\"]",
            shadowOf(activity).nextStartedActivity.dataString)
    }
}
