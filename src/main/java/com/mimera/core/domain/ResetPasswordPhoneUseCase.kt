package com.mimera.core.domain

import com.mimera.core.data.entity.ResetPasswordRequest
import com.mimera.core.data.entity.ResetPasswordResponse
import com.mimera.core.data.source.AuthDataSource

import io.reactivex.rxjava3.core.Observable

class ResetPasswordPhoneUseCase(private val authRepository: AuthDataSource) : UseCase<ResetPasswordResponse, ResetPasswordPhoneUseCase.Params>() {
    override fun run(params: Params): Observable<ResetPasswordResponse> {
        // Mirrors the email reset but with deliveryMedium "SMS". The captcha is passed beside
        // the body and may be null.
        return authRepository.resetPasswordPhone(
            body = ResetPasswordRequest(
                rut = params.rut,
                deliveryMedium = "SMS"
            ),
            recaptchaToken = params.captcha
        ).toObservable()
    }

    class Params(
        val rut: String,
        val captcha: String?
    )
}
