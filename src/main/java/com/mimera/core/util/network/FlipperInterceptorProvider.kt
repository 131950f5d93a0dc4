package com.mimera.core.util.network

import okhttp3.Interceptor

/**
 * Interceptor slot for the network inspector. In this build it hands every request on unchanged.
 */
object FlipperInterceptorProvider {

    val interceptor: Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }

    @JvmName("provideInterceptor")
    fun getInterceptor(): Interceptor = interceptor
}
