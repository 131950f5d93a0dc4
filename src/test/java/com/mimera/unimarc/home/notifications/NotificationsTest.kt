/*
 * Opens the inbox from the home's notifications button while the badge counts one unread message,
 * then taps that message. The stub server must then store it as read, and the home must show no
 * badge.
 */
package com.mimera.unimarc.home.notifications

import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The inbox from the home's bar; a tapped unread notification is marked read and leaves the badge. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aTappedNotificationIsReadAndTheBadgeFalls() {
        val device = startAtHome()
        // The badge starts at 1, before anything is tapped.
        device.assertShows("(Notificaciones) [tap badge 1]")
        device.tap("notifications")
        device.tap("Cupones nuevos")
        val inbox = StubServer.cognito!!.accounts.byRut("11111111-1")!!.messages
        // single throws unless exactly one stored message has the id msg-1, so a missing or
        // duplicated message fails the test.
        val read = inbox.map { it.asJsonObject }.single { it.get("inboxMessageId").asString == "msg-1" }
        assertTrue(read.get("isRead").asBoolean)

        device.tap("Inicio")
        // Asserting the home's card first makes sure the badge check below reads the home's screen
        // and not the inbox.
        device.assertShows("Tarjeta Unimarc")
        assertFalse(device.screen().contains("badge 1"))
    }
}
