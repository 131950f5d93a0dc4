/*
 * Confirms a pending registration with a code and, when a non-empty password was given, logs the
 * user in straight away, blocking on each call inside fromCallable.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.LoginRequest
import com.mimera.core.data.entity.ResetPasswordPhoneConfirmation
import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.extensions.toSha512
import io.reactivex.rxjava3.core.Observable

class RegisterConfirmUseCase(private val authRepository: AuthDataSource) :
    UseCase<Unit, RegisterConfirmUseCase.Params>() {
    class Params(
        val pendingId: String,
        val code: String,
        val rut: String,
        val password: String?,
        val captcha: String? = null
    )

    override fun run(params: Params): Observable<Unit> = Observable.fromCallable {
        /**
         * The confirmation request always carries an empty password; the real password is used
         * only for the follow-up login.
         */
        authRepository.registerConfirm(
            ResetPasswordPhoneConfirmation(
                code = params.code,
                rut = params.rut,
                password = ""
            ), params.captcha, params.pendingId
        ).blockingGet().run {
            params.password?.run {
                // A null or empty password skips the login; the login response is discarded, so
                // the Observable emits Unit.
                if (isNotEmpty()) {
                    authRepository.login(
                        LoginRequest(
                            rut = params.rut,
                            password = toSha512(),
                            type = "rut"
                        ), params.captcha
                    ).blockingGet()
                }
            }
        }
    }
}
