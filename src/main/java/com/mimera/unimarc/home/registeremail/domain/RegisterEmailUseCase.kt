/*
 * Registers an email for a rut through AuthDataSource and returns the result as an Observable, as
 * the UseCase run contract requires.
 */
package com.mimera.unimarc.home.registeremail.domain

import com.mimera.core.data.entity.RegisterEmailRequest
import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.domain.UseCase

import io.reactivex.rxjava3.core.Observable

class RegisterEmailUseCase (private val authDataSource: AuthDataSource) : UseCase<Unit,
        RegisterEmailUseCase.Params>(){

    data class Params(
        val rut: String,
        val email: String,
        val captcha: String
    )

    public override fun run(params: Params): Observable<Unit> {
        /**
         * The captcha is passed beside the request, not inside it, and toObservable adapts
         * whatever the data source returns.
         */
        return authDataSource.registerEmail(
            RegisterEmailRequest(params.rut, params.email), params.captcha
        ).toObservable()
    }
}
