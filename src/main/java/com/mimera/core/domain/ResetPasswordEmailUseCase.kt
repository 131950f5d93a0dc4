package com.mimera.core.domain

import com.mimera.core.data.entity.ResetPasswordRequest
import com.mimera.core.data.entity.ResetPasswordResponse
import com.mimera.core.data.source.AuthDataSource

import io.reactivex.rxjava3.core.Observable

class ResetPasswordEmailUseCase(private val authRepository: AuthDataSource) : UseCase<ResetPasswordResponse, ResetPasswordEmailUseCase.Params>() {
    override fun run(params: Params): Observable<ResetPasswordResponse> {
        // Same request as the phone reset; only deliveryMedium differs, here "EMAIL". The
        // captcha goes beside the body and may be null.
        return authRepository.resetPasswordEmail(
            body = ResetPasswordRequest(
                rut = params.rut,
                deliveryMedium = "EMAIL"
            ),
            recaptchaToken = params.captcha
        ).toObservable()
    }

    class Params(
        val rut: String,
        val captcha: String?
    )
}
