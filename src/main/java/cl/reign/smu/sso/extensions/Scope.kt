package cl.reign.smu.sso.extensions

import okhttp3.OkHttpClient

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Name id for the Simple Client bean. */
const val SIMPLE_CLIENT = "simpleClient"
/** Name id for the Authorized Client bean. */
const val AUTHORIZED_CLIENT = "authorizedClient"

fun Scope.getSimpleClient(): OkHttpClient {
    // Koin throws if no OkHttpClient is registered under this qualifier.
    return get(named(SIMPLE_CLIENT))
}

fun Scope.getAuthorizedClient(): OkHttpClient {
    return get(named(AUTHORIZED_CLIENT))
}
