/*
 * Sends an authorization attempt built from an optional rut and a required grant type. The
 * optional captcha goes beside the body, and the data source's response is emitted.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.TryAuthorizeRequest
import com.mimera.core.data.entity.TryAuthorizeResponse
import com.mimera.core.data.source.AuthDataSource

import io.reactivex.rxjava3.core.Observable

class TryAuthorizeUseCase(
    private val authRepository: AuthDataSource
) : UseCase<TryAuthorizeResponse, TryAuthorizeUseCase.Params>() {
    override fun run(params: Params): Observable<TryAuthorizeResponse> {
        return authRepository.tryAuthorize(
            body = TryAuthorizeRequest(
                rut = params.rut,
                grantType = params.grant
            ),
            recaptchaToken = params.captcha
        ).toObservable()
    }

    /**
     * Only grant lacks a default, so it is the one value every caller must supply.
     */
    class Params(
        val rut: String? = null,
        val grant: String,
        val captcha: String? = null
    )
}
