/*
 * Declares the card service's HTTP endpoints and builds their Retrofit implementation. create
 * assembles an OkHttp client whose interceptors and authenticator come partly from Koin, then
 * binds this interface to it with Gson parsing and RxJava Single results. Each endpoint is a path
 * under the customer's own profile segment.
 */
package com.mimera.unicard.network

import com.mimera.core.extensions.log
import com.mimera.core.util.network.FlipperInterceptorProvider
import com.mimera.core.util.network.RetrofitProvider
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unicard.billingDocument.domain.entity.BillingDocument
import com.mimera.unicard.domain.entity.UniCard
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.util.concurrent.TimeUnit

interface UniCardApi {
    companion object Factory {
        private const val PROFILE: String = "me"
        private const val CONSOLIDATED: String = "consolidated-financial-statement"
        private const val UNICARD: String = "$PROFILE/consolidated-financial-statement"
        private const val BILLING_DOCUMENT: String = "$PROFILE/consolidated-financial-statement/pdf"

        fun create(): UniCardApi {
            val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    this.log(message, "HttpRequest")
                }
            })
            // The Authorization header is masked in any logged output, though at level NONE this
            // interceptor logs nothing until the level is raised.
            loggingInterceptor.redactHeader("Authorization")
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

            // The unauthorized interceptor also acts as the client's authenticator
            val unauthorizedInterceptor = RetrofitProvider.getKoin().get<UnauthorizedInterceptor>()
            // OkHttp runs application interceptors in the order they are added, so the
            // unauthorized check sees each request first and the Flipper one sees it last; the
            // same object also serves as authenticator when a response asks for credentials.
            val client = OkHttpClient.Builder().apply {
                addInterceptor(unauthorizedInterceptor)
                authenticator(unauthorizedInterceptor)
                addInterceptor(RetrofitProvider.getKoin().get<Interceptor>())
                addInterceptor(loggingInterceptor)
                addInterceptor(FlipperInterceptorProvider.interceptor)
                connectTimeout(1L, TimeUnit.MINUTES)
                readTimeout(1L, TimeUnit.MINUTES)
                writeTimeout(1L, TimeUnit.MINUTES)
            }.build()

            // The endpoint paths below are relative, so they resolve under this base URL, which
            // ends with a slash as Retrofit requires.
            return with(Retrofit.Builder()) {
                addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create())
                baseUrl("https://cards-service.example/api/customers/")
                client(client)
                build().create(UniCardApi::class.java)
            }
        }
    }

    @GET(UNICARD)
    fun getUniCard(): Single<UniCard>

    @GET(BILLING_DOCUMENT)
    fun getBillingDocument(): Single<BillingDocument>
}
