/*
 * Starts a password reset identified by rut plus document number. Both go in the body and the
 * optional captcha goes beside it, and the confirmation response is emitted as an Observable.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.ResetPasswordRutRequest
import com.mimera.core.data.entity.SignConfirmationApiResponse
import com.mimera.core.data.source.AuthDataSource

import io.reactivex.rxjava3.core.Observable

class ResetPasswordRutUseCase(private val authRepository: AuthDataSource) : UseCase<SignConfirmationApiResponse, ResetPasswordRutUseCase.Params>() {
    override fun run(params: Params): Observable<SignConfirmationApiResponse> {
        return authRepository.resetPasswordRut(
            body = ResetPasswordRutRequest(
                rut = params.rut,
                documentNumber = params.documentNumber
            ),
            recaptchaToken = params.captcha
        ).toObservable()
    }

    /**
     * documentNumber is required here, unlike the email and phone resets that send only the rut.
     */
    class Params(
        val rut: String,
        val documentNumber: String,
        val captcha: String?
    )
}
