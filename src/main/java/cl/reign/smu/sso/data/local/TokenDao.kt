/*
 * Contract for storing and retrieving the current access tokens.
 */
package cl.reign.smu.sso.data.local

import cl.reign.smu.sso.ui.login.data.entities.AccessTokens

interface TokenDao {
    fun saveTokens(tokens: AccessTokens)

    fun getTokens(): AccessTokens
}
