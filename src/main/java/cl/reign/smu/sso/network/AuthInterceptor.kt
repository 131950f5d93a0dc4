/*
 * Adds a bearer Authorization header carrying the stored access token to every outgoing request.
 */
package cl.reign.smu.sso.network

import cl.reign.smu.sso.data.local.TokenDao
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenDao: TokenDao
) : Interceptor {

    /**
     * Read from tokenDao on each access, so a token saved after a refresh is used by the next
     * request.
     */
    private val accessToken: String
        get() = tokenDao.getTokens().accessToken

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .newBuilder()

        // addHeader appends rather than replaces, so any Authorization header already on the
        // request stays.
        request.addHeader(
            AUTH,
            String.format(
                BEARER,
                accessToken
            )
        )

        return chain.proceed(request.build())
    }

    companion object {
        const val AUTH = "Authorization"
        /**
         * Shared with CognitoAuthenticator; an access token "abc" gives "Bearer abc".
         */
        const val BEARER = "Bearer %s"
    }
}
