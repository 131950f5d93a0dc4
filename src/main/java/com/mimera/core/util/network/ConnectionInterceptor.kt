/*
 * OkHttp interceptor that passes each request on unchanged. When proceeding throws a connection
 * error, it publishes a Disconnected event on the RxBus and then rethrows.
 */
package com.mimera.core.util.network

import com.mimera.core.di.InjectionComponent
import com.mimera.core.extensions.isConnectionError
import com.mimera.core.util.RxBus

import kotlin.LazyThreadSafetyMode

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.component.get

class ConnectionInterceptor : Interceptor, InjectionComponent {

    /**
     * Resolved from the injector only on first use. SYNCHRONIZED guards against OkHttp threads
     * racing to create it.
     */
    private val bus: RxBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            if (e.isConnectionError()) {
                sendDisconnectedEvent()
            }
            // Rethrown so callers still see the failure; the event only notifies listeners.
            throw e
        }
    }

    private fun sendDisconnectedEvent() {
        bus.publish(RxBus.Disconnected())
    }
}
