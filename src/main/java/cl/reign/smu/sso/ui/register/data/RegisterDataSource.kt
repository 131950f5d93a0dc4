/*
 * Declares the suspending registration steps, each returning a Result: an initial attempt with a
 * rut and optional email and phone, sending the full details, resending, and confirming a code for
 * access tokens.
 */
package cl.reign.smu.sso.ui.register.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.register.data.entities.RegisterInfo

interface RegisterDataSource {
    suspend fun tryRegister(rut: String, email: String?, phone: String?): Result<Unit>
    suspend fun confirm(rut: String, code: String): Result<AccessTokens>
    suspend fun register(info: RegisterInfo): Result<Method>
    suspend fun retry(rut: String): Result<Method>
}
