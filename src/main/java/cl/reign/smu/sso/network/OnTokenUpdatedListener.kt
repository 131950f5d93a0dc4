package cl.reign.smu.sso.network

import cl.reign.smu.sso.datasource.Tokens

interface OnTokenUpdatedListener {
    /**
     * Receives new tokens after a successful refresh, once they are stored.
     */
    fun onUpdated(tokens: Tokens)

    // Se llama cuando el refresh token expiró.
    fun onUnauthorized() {}
}
