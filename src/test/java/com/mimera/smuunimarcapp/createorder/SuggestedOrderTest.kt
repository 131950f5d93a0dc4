package com.mimera.smuunimarcapp.createorder

import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        device.assertShows("#continueNoSuggestedBtn \"Continuar sin pedido sugerido\" [tap]\n")

        device.tap("Seleccionar todos")
        device.tap("Agregar uno")
        device.tap("Agregar uno")
        device.assertShows("#input \"2\" [tap field]")
        device.assertShows("#continueNoSuggestedBtn \"Continuar sin pedido sugerido\" [tap disabled]")
        device.tap("Continuar")
    }
}
