/*
 * Retrofit interface that fetches the user's accumulate offers with one GET and emits the parsed
 * list as an RxJava Single. The Factory companion builds a new OkHttp client and Retrofit instance
 * on each create call, pulling the unauthorized interceptor and a general Interceptor from Koin.
 */
package com.mimera.unimarc.home.network

import com.mimera.core.data.entity.Offer
import com.mimera.core.util.network.FlipperInterceptorProvider
import com.mimera.core.util.network.RetrofitProvider
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The "accumulate" (buy N, get one free) offers of the user, served by the coupon service with the
 * same counters as its coupons (nFree, flowType, exchanges, countUsed).
 */
interface AccumulateOffersApi {

    /**
     * The RxJava3 adapter runs the call on subscription and emits one parsed response, or an error
     * for a transport failure or non-2xx status.
     */
    @GET(OFFERS)
    fun getOffers(): Single<AccumulateOffersResponse>

    companion object Factory {
        // Built like TemporaryCouponApi: the same authorization and headers interceptors.
        fun create(): AccumulateOffersApi {
            // The same instance serves as interceptor and as OkHttp authenticator, so one object
            // handles both outgoing requests and 401 challenges.
            val unauthorizedInterceptor = RetrofitProvider.getKoin().get<UnauthorizedInterceptor>()

            // Application interceptors run in the order added, so the one from
            // FlipperInterceptorProvider, added last, sees the request after the earlier two
            // changed it.
            val client = OkHttpClient.Builder()
                .addInterceptor(unauthorizedInterceptor)
                .authenticator(unauthorizedInterceptor)
                .addInterceptor(RetrofitProvider.getKoin().get<Interceptor>())
                .addInterceptor(FlipperInterceptorProvider.interceptor)
                .connectTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .build()

            // Gson maps the JSON body onto AccumulateOffersResponse.
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://coupon-service.example/")
                .client(client)
                .build()
                .create(AccumulateOffersApi::class.java)
        }

        // The leading slash makes Retrofit resolve this path from the host root of the base URL.
        private const val OFFERS = "/coupon/nfree"
    }
}

/**
 * Gson fills offers from the JSON field of the same name.
 */
data class AccumulateOffersResponse(val offers: List<Offer>)
