/*
 * Keeps access tokens both in a field and as a Koin property, so getTokens can read the property
 * when this instance has nothing cached.
 */
package cl.reign.smu.sso.data.local

import cl.reign.smu.sso.ui.SsoKoinComponent
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens

internal class TokenKoin: TokenDao, SsoKoinComponent {


    private var cachedTokens: AccessTokens? = null

    override fun saveTokens(tokens: AccessTokens) {
        cachedTokens = tokens
        getKoin().setProperty(TOKENS, tokens)
    }

    // Falls back to the Koin property when nothing is cached yet
    override fun getTokens(): AccessTokens {
        // The !! throws if the TOKENS property was never set.
        return cachedTokens ?: getKoin().getProperty<AccessTokens>(TOKENS)!!.also { cachedTokens = it }
    }

    companion object {
        private const val TOKENS = "TOKENS"
    }

}
