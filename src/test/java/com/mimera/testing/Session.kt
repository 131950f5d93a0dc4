package com.mimera.testing

import com.mimera.core.domain.GetTokenUseCase
import org.koin.core.Koin
import stubs.server.StubServer

/**
 * Signs in at the replacement sign-in and trades its tokens for the app's, as the splash does
 * after the SSO hands them back.
 */
fun Koin.signIn(rut: String = "11111111-1", password: String = "Prueba.2024") {
    val session = StubServer.cognito!!.signIn(rut, password)!!
    var done = false
    get<GetTokenUseCase>()(GetTokenUseCase.Params(session.idToken, session.accessToken)) { done = true }
    waitUntil { done }
}

/** The phone with the app started and signed in from the SSO's log-in screen, at the switcher. */
fun startSignedIn(out: java.io.PrintStream = System.out): stubs.device.Device = stubs.device.Device(out).apply {
    start()
    tap("Iniciar sesión")
    type("user_text", "11111111-1")
    type("password_text", "Prueba.2024")
    tap("submit_button")
    // The first sign-in of a run can outlast one settle (TLS set-up, class loading)
    repeat(40) { if (activity !is com.mimera.smuunimarcapp.MainActivity) wait(250) }
}

/** The signed-in home of Unimarc (the exchange sheet and the switcher's notice closed). */
fun startAtHome(out: java.io.PrintStream = System.out): stubs.device.Device = startSignedIn(out).apply {
    tap("Unimarc")
    back()
    tap("Cerrar")
    assertShows("Tarjeta Unimarc")
}

/** Fails unless the screen comes to show [text], letting time pass while the app works (up to 10 s). */
fun stubs.device.Device.assertShows(text: String) {
    repeat(40) { if (screen().contains(text)) return else wait(250) }
    throw AssertionError("the screen does not show $text:\n${screen()}")
}

/**
 * Runs the replacement servers for a test and keeps what the phone shows of the SMS and e-mails it
 * receives (the replacements print them), in [toString]; [console] is the output before it.
 */
class Messages : org.junit.rules.ExternalResource() {
    private val captured = java.io.ByteArrayOutputStream()
    val console: java.io.PrintStream = System.out

    override fun before() {
        System.setOut(java.io.PrintStream(captured, true))
        stubs.server.StubServer.start()
    }

    override fun after() {
        stubs.server.StubServer.stop()
        System.setOut(console)
    }

    override fun toString() = captured.toString()
}
