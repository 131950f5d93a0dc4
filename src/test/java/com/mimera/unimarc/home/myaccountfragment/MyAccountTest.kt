/*
 * Drives the signed-in app through my account against the stub server: the avatar upload,
 * unlinking Google and linking Facebook, then logout. The upload is checked on the server's stored
 * user and the logout on the activity left open. Each tap works on the screen the previous step
 * opened, so the steps must keep this order.
 */
package com.mimera.unimarc.home.myaccountfragment

import cl.reign.smu.sso.SsoActivity
import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * From my account the avatar is picked from the gallery and uploaded, the linked
 * Google account is unlinked and Facebook linked (success screen), then the user logs out.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountTest {

    /**
     * Each test gets the stub server started before it and stopped after it.
     */
    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun avatarSocialNetworksAndLogout() {
        val device = startAtHome()
        device.tap("Mi cuenta")
        device.assertShows("Mi información")

        device.tap("Foto de perfil")
        device.tap("Elegir de la galería")
        device.pick(File("stubs/data/contentful/files/beneficio-cine.png"))
        // The upload is checked on the stub server's stored account, not on the screen. Its avatar
        // field must hold a path under /avatars/.
        val user = StubServer.cognito!!.accounts.byRut("11111111-1")!!.user
        assertTrue(user.get("avatar").asString.contains("/avatars/"))

        device.tap("Redes sociales")
        device.tap("Google")
        device.tap("Desconectar")
        device.assertShows("Desconectaste tu red social")
        // Linking Facebook needs an e-mail typed and sent with Continuar before the success screen
        // shows.
        device.tap("Facebook")
        device.type("Correo", "x@mail.example")
        device.tap("Continuar")
        device.assertShows("¡Conectaste tu cuenta de Facebook!")

        device.tap("Ir a mi cuenta")
        device.tap("Cerrar sesión")
        // After logout the activity on top must be the SSO's, which is checked by its type.
        assertTrue(device.activity is SsoActivity)
    }
}
