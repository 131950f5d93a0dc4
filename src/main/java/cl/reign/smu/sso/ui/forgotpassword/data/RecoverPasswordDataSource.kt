/*
 * Contract for recovering a password: request a code for a rut using a Type, then confirm with the
 * new password and that code to get access tokens.
 */
package cl.reign.smu.sso.ui.forgotpassword.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Type
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens

interface RecoverPasswordDataSource {

    suspend fun recoverPasswordBy(rut: String, type: Type): Result<Unit>

    suspend fun confirm(rut: String, password: String, code: String): Result<AccessTokens>

}
