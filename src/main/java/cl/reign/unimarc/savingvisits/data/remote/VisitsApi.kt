/*
 * Declares a Retrofit client for a GraphQL endpoint that reads the user's current visit card and
 * card history and activates a promotion. All three calls POST a JSON body to the same path. Each
 * returns an RxJava Single of the reply wrapped in GraphQlResponse. create() builds the OkHttp
 * client and the Retrofit instance. The companion also holds the prebuilt query bodies used as
 * defaults, and builds the mutation body from a template by swapping a placeholder for the
 * promotion id.
 */
package cl.reign.unimarc.savingvisits.data.remote

import cl.reign.unimarc.savingvisits.data.remote.entity.ActivatePromotionResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.GetVisitCardResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.GetVisitsCardHistoryResponse
import cl.reign.unimarc.savingvisits.data.remote.entity.GraphQlResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mimera.core.extensions.log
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

interface VisitsApi {

    /**
     * Sends the prebuilt GetVisits query as the body unless a caller passes another one.
     */
    @POST(BASE)
    fun getVisitCard(@Body request: JsonObject = GET_VISIT_CARD_QUERY ): Single<GraphQlResponse<GetVisitCardResponse>>

    /**
     * Sends the prebuilt GetVisitsHistory query by default.
     */
    @POST(BASE)
    fun getVisitsCardHistory(@Body request: JsonObject = GET_VISITS_HISTORY ): Single<GraphQlResponse<GetVisitsCardHistoryResponse>>

    /**
     * Has no default body; createActivatePromotionRequestBody builds a matching one.
     */
    @POST(BASE)
    fun activatePromotion(@Body request: JsonObject): Single<GraphQlResponse<ActivatePromotionResponse>>

    companion object {
        // A relative path, resolved against the base URL set in create().
        private const val BASE = "graphql/"

        fun create(): VisitsApi {
            val logging = HttpLoggingInterceptor(
                object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        this.log(message = message, tag = "HttpRequest")
                    }
                }
            ).apply {
                redactHeader("Authorization")
                // At level NONE the interceptor passes requests through without logging anything.
                // The Authorization header stays redacted if the level is raised.
                level = HttpLoggingInterceptor.Level.NONE
            }

            val client = OkHttpClient.Builder().apply {
                // Koin must have an UnauthorizedInterceptor and an Interceptor bound before
                // create() runs, or these lookups fail.
                val unauthorizedInterceptor = RetrofitProvider.getKoin().get<UnauthorizedInterceptor>()
                addInterceptor(unauthorizedInterceptor)
                // The same object is both interceptor and authenticator, so it also receives the
                // 401 challenges that OkHttp hands to the authenticator.
                authenticator(unauthorizedInterceptor)
                addInterceptor(RetrofitProvider.getKoin().get<Interceptor>())
                // Application interceptors run in the order they are added, so logging and Flipper
                // see the request after the two Koin interceptors have changed it.
                addInterceptor(logging)
                addInterceptor(FlipperInterceptorProvider.getInterceptor())
                // Connect, read and write each wait up to one minute.
                connectTimeout(1, TimeUnit.MINUTES)
                readTimeout(1, TimeUnit.MINUTES)
                writeTimeout(1, TimeUnit.MINUTES)
            }.build()

            return Retrofit.Builder().apply {
                addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create())
                baseUrl("https://loyalty-api.example")
                client(client)
            }.build().create(VisitsApi::class.java)
        }

        // Parsed once, when the companion loads. The query asks for the card id, the start and end
        // dates, and each stamp's state and promotion fields.
        private val GET_VISIT_CARD_QUERY: JsonObject = JsonParser().parse(
            "{\n  \"operationName\": \"GetVisits\",\n  \"variables\": {},\n  \"query\": \"query GetVisits {\\n  \n    getVisitCard(userId: \\\"me\\\") {\\n\n        visitCardId\\n\n        start\\n   \n        end\\n    \n        stamps {\\n      \n        state\\n      \n        promotion {\\n\n            id\\n\n            promotionId\\n      \n            state\\n \n            expiredDate\\n\n            isSurprise\\n \n        }\\n    \n    }\\n \n  }\\n}\\n\"}"
        ).asJsonObject

        // Asks for the same fields as GET_VISIT_CARD_QUERY, except stamp state, for every card
        // under getHistoryVisitsCards.
        private val GET_VISITS_HISTORY: JsonObject = JsonParser().parse(
            "\n            {\n               \"operationName\":\"GetVisitsHistory\",\n               \"variables\":{},\n               \"query\":\"query GetVisitsHistory {\\n  \n                    getHistoryVisitsCards(userId: \\\"me\\\") {\\n    \n                        start\\n\n                        end\\n\n                        visitCardId\\n\n                        stamps {\\n\n                            promotion {\\n\n                                id\\n\n                                promotionId\\n\n                                state\\n\n                                expiredDate\\n\n                                isSurprise\\n\n                            }\\n\n                        }\\n\n                    }\\n\n               }\\n\"\n            }\n        "
        ).asJsonObject

        // A marker inside the mutation template that is replaced with the real promotion id.
        private const val PROMOTION_ARG = "##promo###"
        private val activatePromotionMutation = "{\n            \"operationName\": \"ActivatePromotion\",\n            \"variables\": {},\n            \"query\": \"mutation ActivatePromotion {\\n  \n                activatePromotion(promotionId: \\\"$PROMOTION_ARG\\\")\\n\n            }\\n\"\n        }\n        "

        fun createActivatePromotionRequestBody(promotionId: String): JsonObject {
            // The template is parsed again on each call, so addProperty below changes a fresh
            // object and the template string stays reusable.
            val body = JsonParser().parse(activatePromotionMutation).asJsonObject
            // The id ends up inside a GraphQL string literal, so quotes and backslashes are escaped
            val escapedId = promotionId.replace("\\", "\\\\").replace("\"", "\\\"")
            // Example: for the id ab"c the escaped text is ab\"c, which gives
            // activatePromotion(promotionId: "ab\"c") in the query.
            body.addProperty("query", body.get("query").asString.replace(PROMOTION_ARG, escapedId))
            return body
        }
    }
}
