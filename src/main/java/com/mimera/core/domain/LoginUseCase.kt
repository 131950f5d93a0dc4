/*
 * Runs a two-step sign-in inside one Observable: a login call, whose response is then used to
 * request a token, with both calls waited on synchronously inside fromCallable.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.AuthApiResponse
import com.mimera.core.data.entity.LoginRequest
import com.mimera.core.data.entity.TokenRequest
import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.extensions.toSha512
import io.reactivex.rxjava3.core.Observable

class LoginUseCase(
    private val authRepository: AuthDataSource
) : UseCase<AuthApiResponse, LoginUseCase.Params>() {
    class Params(
        val rut: String? = null,
        val pass: String? = null,
        val idToken: String? = null,
        val grantType: String,
        val captcha: String? = null
    )

    override fun run(params: Params): Observable<AuthApiResponse> =
        Observable.fromCallable {
            /**
             * Only the password is hashed with toSha512 here; rut, idToken and captcha go through
             * unchanged, and a null pass stays null.
             */
            authRepository.login(
                LoginRequest(
                    rut = params.rut,
                    password = params.pass?.toSha512(),
                    idToken = params.idToken,
                    type = params.grantType
                ),
                params.captcha
            ).blockingGet().apply {
                // Inside apply, idToken and accessToken are read from the login response; the
                // token result is discarded, so the value emitted is the login response itself.
                authRepository.getToken(
                    TokenRequest(
                        grantType = "authorization_cognito",
                        clientId = "CLIENT_ID_PLACEHOLDER",
                        clientSecret = "CLIENT_SECRET_PLACEHOLDER",
                        idToken = idToken,
                        accessToken = accessToken
                    )
                ).blockingGet()
            }
        }
}
