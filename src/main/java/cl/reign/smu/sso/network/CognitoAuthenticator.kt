/*
 * Refreshes the stored tokens when OkHttp asks to re-authenticate after a challenge response, then
 * returns the failed request rebuilt with the new access token for a retry. authenticate blocks
 * the calling thread on the refresh call, saves the result through tokenDao and tells the optional
 * listener. On failure it returns null, and only a token-expired SsoError triggers onUnauthorized.
 */
package cl.reign.smu.sso.network

import cl.reign.smu.sso.data.data
import cl.reign.smu.sso.data.error
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.data.local.TokenDao
import cl.reign.smu.sso.datasource.Tokens
import cl.reign.smu.sso.network.AuthInterceptor.Companion.AUTH
import cl.reign.smu.sso.network.AuthInterceptor.Companion.BEARER
import cl.reign.smu.sso.ui.login.data.AccessDataSource
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class CognitoAuthenticator(
    private val accessDataSource: AccessDataSource,
    private val tokenDao: TokenDao
) : Authenticator {

    /**
     * Optional; when null, refreshes and expiry happen without notification.
     */
    var tokenListener: OnTokenUpdatedListener? = null

    override fun authenticate(route: Route?, response: Response): Request? {
        // Locking on this lets only one refresh run at a time; each waiting caller then runs its
        // own refresh in turn.
        synchronized(this) {
            // runBlocking bridges the coroutine call into OkHttp's synchronous callback and holds
            // this thread until it returns.
            runBlocking {
                accessDataSource.refreshToken(tokenDao.getTokens().refreshToken)
            }.let { tokensResponse ->
                if (tokensResponse.isSuccess) {
                    val accessTokens = tokensResponse.data
                    // Saved before the request is rebuilt so AuthInterceptor sends the new token
                    // on later requests.
                    tokenDao.saveTokens(accessTokens)
                    notifyUpdated(accessTokens)
                    // removeHeader first drops every existing Authorization value so the retried
                    // request carries only the fresh bearer token.
                    return response
                        .request
                        .newBuilder()
                        .removeHeader(AUTH)
                        .addHeader(
                            AUTH,
                            String.format(
                                BEARER,
                                accessTokens.accessToken
                            )
                        ).build()
                } else {
                    // Si el refresh token expiró, se notifica que la sesión ya no está autorizada.
                    val error = tokensResponse.error
                    if (error is SsoError && error.code == SsoError.TokenExpired.code) {
                        tokenListener?.onUnauthorized()
                    }
                    // Returning null tells OkHttp not to retry and to hand the challenge response
                    // back to the caller.
                    return null
                }
            }
        }
    }

    private fun notifyUpdated(accessTokens: AccessTokens) {
        tokenListener?.onUpdated(Tokens(accessTokens.accessToken, accessTokens.idToken, accessTokens.refreshToken))
    }
}
