/*
 * Relays each success flag and NotrosError, unchanged, to the wrapped response lambda.
 */
package core

import enums.NotrosError

class InitTokensCallback(
    private val response: (Boolean, NotrosError?) -> Unit
) : (Boolean, NotrosError?) -> Unit {
    override fun invoke(success: Boolean, error: NotrosError?) {
        response.invoke(success, error)
    }
}
