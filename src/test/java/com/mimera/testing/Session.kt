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

/**
 * The phone with the app started by a user who signed in before: app tokens stored by the
 * sign-in, the SSO's token kept, as the splash leaves them.
 */
fun startSignedIn(out: java.io.PrintStream = System.out): stubs.device.Device {
    val koin = AppKoin.start()
    koin.signIn()
    koin.get<com.mimera.core.data.UserPreferences>().saveCognitoAccessToken("cognito")
    return stubs.device.Device(out).apply { start() }
}
