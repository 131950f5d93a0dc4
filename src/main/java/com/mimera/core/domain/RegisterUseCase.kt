/*
 * Registers a user through one of two data-source calls chosen from the params. Without an id
 * token it sends the credentials form with a hashed password. With a token it sends the Firebase
 * form carrying that token. Either call's result is turned into an Observable to meet the UseCase
 * contract.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.RegisterApiResponse
import com.mimera.core.data.entity.RegisterFirebaseRequest
import com.mimera.core.data.entity.RegisterRequest
import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.extensions.toSha512

import io.reactivex.rxjava3.core.Observable

class RegisterUseCase(private val authRepository: AuthDataSource) :
    UseCase<RegisterApiResponse, RegisterUseCase.Params>() {

    override fun run(params: Params): Observable<RegisterApiResponse> {
        // isNullOrEmpty treats an empty idToken like null, so it also takes the password path. On
        // that path pass must be non-null, or the !! throws before any request is made.
        val requestCall = if (params.idToken.isNullOrEmpty()) {
            authRepository.register(
                body = RegisterRequest(
                    rut = params.rut,
                    phone = params.phone,
                    email = params.email,
                    password = params.pass!!.toSha512(),
                    idToken = params.idToken,
                    grantType = params.grantType,
                    notificationMode = params.notifMode
                ),
                recaptchaToken = params.captcha
            )
        } else {
            // The Firebase form has no password, grantType or notifMode, so those params are
            // ignored on this path.
            authRepository.registerFirebase(
                body = RegisterFirebaseRequest(
                    rut = params.rut,
                    phone = params.phone,
                    email = params.email,
                    firebaseIdToken = params.idToken
                ),
                recaptchaToken = params.captcha
            )
        }

        return requestCall.toObservable()
    }

    class Params(
        val rut: String,
        val phone: String,
        val email: String?,
        val pass: String?,
        val idToken: String?,
        val grantType: String,
        val captcha: String?,
        val notifMode: String? = null
    )
}
