/*
 * Declares the Retrofit contract for a coupon service and builds its implementation; every call
 * returns an RxJava type that performs the HTTP request when subscribed. Factory.create builds an
 * OkHttp client from interceptors and an authenticator taken from Koin, then binds the interface
 * to it with Gson for bodies. Each path constant starts with a slash and is resolved against the
 * coupon-service host, and {couponId} placeholders are filled from the call argument.
 */
package com.mimera.core.network

import com.google.gson.JsonElement
import com.mimera.core.data.entity.CouponProductsRequest
import com.mimera.core.data.entity.CouponProductsResponse
import com.mimera.core.data.entity.CouponState
import com.mimera.core.data.entity.CouponsResponse
import com.mimera.core.data.entity.EnabledResponse
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.util.network.FlipperInterceptorProvider
import com.mimera.core.util.network.RetrofitProvider
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TemporaryCouponApi {

    @GET(COUPONS)
    fun getCoupons(): Single<CouponsResponse>

    /**
     * Same endpoint as getCoupons; the fixed x-format-id header is the only difference in the
     * request.
     */
    @Headers("x-format-id: 0")
    @GET(COUPONS)
    fun getCustomCoupons(): Single<CouponsResponse>

    /**
     * Gson serializes the request object as the POST body, so the query content lives entirely in
     * CouponProductsRequest.
     */
    @POST(COUPONS_GRAPHQL)
    fun getCouponProducts(@Body query: CouponProductsRequest): Single<CouponProductsResponse>

    @GET(COUPONS_STATE)
    fun getCouponsState(): Single<List<CouponState>>

    /**
     * Sends the whole list in one PUT; the reply is kept as a raw JsonElement rather than mapped
     * to a class.
     */
    @PUT(COUPONS_STATE)
    fun updateCouponState(@Body coupons: List<CouponState>): Single<JsonElement>

    @GET(LIKE_COUPON)
    fun getLikedCoupons(): Single<LikedCoupons>

    @PUT(LIKE_COUPON)
    fun likeCoupons(@Body likedCoupons: LikedCoupons): Single<JsonElement>

    @DELETE(UNLIKE_COUPON)
    fun unlikeCoupon(@Path(COUPON_ID) couponId: String): Single<JsonElement>

    /**
     * Unlike the other calls this returns an Observable, which Retrofit completes after emitting
     * the one response.
     */
    @POST(ACTIVATE_COUPON)
    fun activateCoupon(@Path(COUPON_ID) couponId: String): Observable< EnabledResponse>

    companion object Factory {
        fun create(): TemporaryCouponApi {
            // At level NONE nothing is logged; redacting Authorization matters only if the level
            // is raised.
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                redactHeader("Authorization")
            }.setLevel(HttpLoggingInterceptor.Level.NONE)

            // The same instance acts as interceptor and authenticator
            val unauthorizedInterceptor = RetrofitProvider.getKoin().get<UnauthorizedInterceptor>()

            // Application interceptors run in the order added, so the unauthorized interceptor
            // wraps all the others; OkHttp consults the authenticator when a response is 401. Each
            // timeout is one minute.
            val client = OkHttpClient.Builder()
                .addInterceptor(unauthorizedInterceptor)
                .authenticator(unauthorizedInterceptor)
                .addInterceptor(RetrofitProvider.getKoin().get<Interceptor>())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(FlipperInterceptorProvider.interceptor)
                .connectTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .build()

            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://coupon-service.example/")
                .client(client)
                .build()
                .create(TemporaryCouponApi::class.java)
        }

        private const val COUPONS = "/coupon"
        private const val COUPONS_STATE = "/coupon/states"
        private const val COUPONS_GRAPHQL = "/graphql"
        private const val LIKE_COUPON = "/coupon/favourite"
        private const val UNLIKE_COUPON = "/delete/{couponId}"
        private const val ACTIVATE_COUPON = "/coupon/{couponId}/activate"
        // Must match the {couponId} placeholders in UNLIKE_COUPON and ACTIVATE_COUPON.
        private const val COUPON_ID = "couponId"
    }
}
