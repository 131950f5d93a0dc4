/*
 * Completes a password reset in two blocking steps inside one deferred callable. First it confirms
 * the code and the new password to get a token response. Then it passes that response's id and
 * access tokens to getToken. The confirmation response is cached on the instance and is what the
 * Observable emits.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.AuthApiResponse
import com.mimera.core.data.entity.ResetPasswordPhoneConfirmation
import com.mimera.core.data.entity.TokenRequest
import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.extensions.toSha512

import io.reactivex.rxjava3.core.Observable

class ResetPasswordUseCase(
    private val auth: AuthDataSource
) : UseCase<AuthApiResponse, ResetPasswordUseCase.Params>() {

    /**
     * Once set, later runs on this instance skip the confirmation call, whatever rut, code or
     * captcha they carry.
     */
    private var cognitoToken: AuthApiResponse? = null

    override fun run(params: Params): Observable<AuthApiResponse> {
        return Observable.fromCallable {
            // Reuse the token from an earlier confirmation, if any
            val _cognitoToken = cognitoToken ?: auth.resetPasswordPhoneConfirmation(ResetPasswordPhoneConfirmation(params.rut, params.code, params.password.toSha512()), params.captcha).blockingGet()
            cognitoToken = _cognitoToken

            // Blocks until getToken finishes, so a failure there becomes the stream's error, but
            // its result is not emitted.
            auth.getToken(
                    TokenRequest(
                            clientId = "CLIENT_TOKEN_PLACEHOLDER",
                            clientSecret = "CLIENT_SECRET_PLACEHOLDER",
                            grantType = "authorization_cognito",
                            idToken = _cognitoToken.idToken,
                            accessToken = cognitoToken!!.accessToken
                    )
            ).blockingGet()

            cognitoToken!!
        }
    }

    class Params(
            val rut: String,
            val code: String,
            val password: String,
            val captcha: String?
    )
}
