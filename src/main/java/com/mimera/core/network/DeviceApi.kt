package com.mimera.core.network

import com.mimera.core.data.entity.DeviceSafetyRequest
import com.mimera.core.data.entity.DeviceSafetyResponse
import com.mimera.core.util.network.FlipperInterceptorProvider
import com.mimera.core.util.network.RetrofitProvider
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {

    companion object Factory {

        private const val SAFETY = "safety"

        fun create(): DeviceApi {
            val okHttpClient = OkHttpClient.Builder().apply {
                val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
                    .setLevel(HttpLoggingInterceptor.Level.NONE)
                    .apply {
                        redactHeader("Authorization")
                    }
                // Used both as an interceptor and as the authenticator, which OkHttp consults on
                // 401 responses.
                val interceptor = RetrofitProvider.getKoin().get<UnauthorizedInterceptor>()
                addInterceptor(interceptor)
                authenticator(interceptor)
                addInterceptor(RetrofitProvider.getKoin().get<Interceptor>())
                addInterceptor(logging)
                connectTimeout(1, TimeUnit.MINUTES)
                readTimeout(1, TimeUnit.MINUTES)
                writeTimeout(1, TimeUnit.MINUTES)
                // Added last, so it runs after the other application interceptors have altered the
                // request.
                addInterceptor(FlipperInterceptorProvider.getInterceptor())
            }.build()

            return Retrofit.Builder().apply {
                addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create())
                // The trailing slash lets SAFETY be appended after device/.
                baseUrl("https://auth-service.example/device/")
                client(okHttpClient)
            }.build().create(DeviceApi::class.java)
        }
    }

    /**
     * Emits DeviceSafetyResponse on a 2xx response and errors with an HttpException otherwise.
     */
    @POST(SAFETY)
    fun getToken(@Body request: DeviceSafetyRequest): Single<DeviceSafetyResponse>
}
