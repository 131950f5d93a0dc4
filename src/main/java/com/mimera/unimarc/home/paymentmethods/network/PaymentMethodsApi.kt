/*
 * Declares the Retrofit endpoints for listing, adding, deleting and marking as default the user's
 * payment inscriptions, plus a companion factory that builds the client. The factory wires an
 * OkHttp client with interceptors and one-minute timeouts into Retrofit with an RxJava3 call
 * adapter and Gson conversion, so each endpoint returns a Single or Completable that performs its
 * request when subscribed.
 */
package com.mimera.unimarc.home.paymentmethods.network

import com.mimera.core.extensions.log
import com.mimera.core.util.network.FlipperInterceptorProvider
import com.mimera.core.util.network.RetrofitProvider
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod
import com.mimera.unimarc.home.paymentmethods.data.entity.CreatePaymentMethodRequest
import com.mimera.unimarc.home.paymentmethods.data.entity.FavoriteRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentMethodsApi {

	companion object Factory {

		private const val ARG_ID = "id"
		private const val GET = "inscriptions"
		private const val CREATE = "oneclick/inscriptions"
		private const val DELETE = "oneclick/inscriptions/{${ARG_ID}}"
		private const val FAVORITE = "inscriptions/{${ARG_ID}}/set-default"

		fun create(): PaymentMethodsApi {

			val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
				override fun log(message: String) {
					this.log(message, "HttpRequest")
				}
			})
			// Authorization header values are masked in any logged output.
			loggingInterceptor.redactHeader("Authorization")
			// Level NONE makes this interceptor write nothing until the level is raised.
			val interceptor = loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

			val okHttpClient = OkHttpClient.Builder().apply {
				// The same instance handles both the request interception and the re-authentication
				val unauthorizedInterceptor: UnauthorizedInterceptor = RetrofitProvider.getKoin().get()
				// Application interceptors run in the order they are added, so this one sees each
				// request before the Koin-provided and logging interceptors.
				addInterceptor(unauthorizedInterceptor)
				authenticator(unauthorizedInterceptor)
				addInterceptor(RetrofitProvider.getKoin().get<Interceptor>())
				addInterceptor(interceptor)
				addInterceptor(FlipperInterceptorProvider.interceptor)
				// Each timeout applies separately to connecting, reading and writing.
				connectTimeout(1, TimeUnit.MINUTES)
				readTimeout(1, TimeUnit.MINUTES)
				writeTimeout(1, TimeUnit.MINUTES)
			}.build()

			return with(Retrofit.Builder()) {
				addCallAdapterFactory(RxJava3CallAdapterFactory.create())
				addConverterFactory(GsonConverterFactory.create())
				baseUrl(" https://api-backend.example/api/")
				client(okHttpClient)
				build().create(PaymentMethodsApi::class.java)
			}
		}
	}

	@GET(GET)
	fun get(): Single<List<PaymentMethod>>

	@POST(CREATE)
	fun create(@Body request: CreatePaymentMethodRequest): Single<ResponseBody>

	@PATCH(FAVORITE)
	fun favorite(@Path(ARG_ID) id: String, @Body requesst: FavoriteRequest): Completable

	@DELETE(DELETE)
	fun delete(@Path(ARG_ID) id: String): Completable

}
