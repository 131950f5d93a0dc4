/*
 * Builds a new Retrofit service of type T for a base URL, and each call creates its own OkHttp
 * client. Requests pass through the unauthorized interceptor, the injected Interceptor, the logger
 * and the Flipper interceptor, in that order. Responses are converted with Gson, and calls are
 * adapted to RxJava 3.
 */
package com.mimera.core.util.network

import com.mimera.core.di.InjectionComponent
import com.mimera.core.extensions.log
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.component.get

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider : InjectionComponent {

    /**
     * Measured in minutes and used for the connect, read and write timeouts alike.
     */
    const val TIMEOUT = 1L

    /**
     * Reified so T::class.java is known at the call site. The injector must provide an
     * UnauthorizedInterceptor and an Interceptor.
     */
    inline fun <reified T> getService(url: String): T {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // The two-argument call resolves to the imported log helper, not this one-argument
                // method, so it does not recurse.
                this.log(message, "HttpRequest")
            }
        }).apply {
            // Masks Authorization values in logged headers; with level NONE nothing is logged
            // until the level is raised.
            redactHeader("Authorization")
            level = HttpLoggingInterceptor.Level.NONE
        }.let { logger ->
            OkHttpClient.Builder()
                .apply {
                    val unauthorizedInterceptor = get<UnauthorizedInterceptor>()
                    addInterceptor(unauthorizedInterceptor)
                    // The same object is also the authenticator, so OkHttp passes authentication
                    // challenges to it.
                    authenticator(unauthorizedInterceptor)
                    addInterceptor(get<Interceptor>())
                    addInterceptor(logger)
                    addInterceptor(FlipperInterceptorProvider.getInterceptor())
                    connectTimeout(TIMEOUT, TimeUnit.MINUTES)
                    readTimeout(TIMEOUT, TimeUnit.MINUTES)
                    writeTimeout(TIMEOUT, TimeUnit.MINUTES)
                }
                .build()
        }.run {
            Retrofit.Builder()
                .apply {
                    addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    addConverterFactory(GsonConverterFactory.create())
                    // Retrofit rejects a base URL whose path does not end in a slash.
                    baseUrl(url)
                    // this@run is the OkHttp client built in the previous step.
                    client(this@run)
                }
                .build()
                .create(T::class.java)
        }
    }
}
