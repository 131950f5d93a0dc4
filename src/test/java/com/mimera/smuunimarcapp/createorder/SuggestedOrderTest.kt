/*
 * Drives the suggested order in two ways. The first test goes through the whole app, from the
 * signed-in home to selecting every product, raising a quantity and continuing. The second uses
 * ProductsAdapter alone and rebinds one row holder to different positions, to check that a
 * selection belongs to the product and not to the reused view.
 */
package com.mimera.smuunimarcapp.createorder

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.mimera.smuunimarcapp.R
import com.mimera.smuunimarcapp.createorder.suggestedorder.adapter.Listener
import com.mimera.smuunimarcapp.createorder.suggestedorder.adapter.ProductsAdapter
import com.mimera.smuunimarcapp.createorder.suggestedorder.util.Product
import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The suggested order, reached from My list's delivery button through the create-order type
 * selector (its options from Contentful): every product selected, a quantity picked, continue.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestedOrderTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun productsAreSelectedWithTheirQuantities() {
        val device = startAtHome()
        device.tap("Mi lista")
        device.tap("delivery")
        device.tap("Pedido sugerido")
        device.assertShows("Lomo vetado envasado 2 KG")
        // Before anything is selected, the continue-without-suggestion button can be tapped and is
        // enabled.
        device.assertShows("#continueNoSuggestedBtn \"Continuar sin pedido sugerido\" [tap]\n")

        device.tap("Seleccionar todos")
        device.tap("Agregar uno")
        device.tap("Agregar uno")
        // After selecting all, two increments lead to 2 in the quantity field.
        device.assertShows("#input \"2\" [tap field]")
        // Once there is a selection, the same button turns disabled.
        device.assertShows("#continueNoSuggestedBtn \"Continuar sin pedido sugerido\" [tap disabled]")
        device.tap("Continuar")
    }

    @Test
    fun aRecycledRowKeepsEachProductsSelection() {
        // The listener ignores check changes, so the test reads the row's enabled state instead.
        val adapter = ProductsAdapter(object : Listener {
            override fun onProductCheckChanged(atLeastOneEnabled: Boolean) {}
        })
        val checked = Product("1", 9990, "Lomo vetado", "https://images.example/1.png")
        val unchecked = Product("2", 1990, "Pan amasado", "https://images.example/2.png")
        adapter.submitList(mutableListOf(checked, unchecked), false)
        // The parent is themed with the accent style so that the row's layout inflates with that
        // theme's attributes.
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Accent)), 0)
        adapter.onBindViewHolder(row, 0)
        // Enabling the item view marks the first product as selected on this holder.
        row.itemView.isEnabled = true
        // the row is recycled for the other product, then shows the first one again
        adapter.onBindViewHolder(row, 1)
        assertEquals(false, row.itemView.isEnabled)
        adapter.onBindViewHolder(row, 0)
        assertEquals(true, row.itemView.isEnabled)
    }
}
