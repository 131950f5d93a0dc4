/*
 * Implements AuthDataSource by forwarding login, registration, password-reset and token requests
 * to AuthApi, passing each request and its optional captcha through. Most methods return the API's
 * Single unchanged. Three differ: login picks one of two endpoints by whether an id token is
 * present, tryAuthorize replaces a missing flow id, and registerConfirm turns the API's completion
 * into a Single of Unit. No state is kept beyond the injected AuthApi, so the methods can be
 * called in any order.
 */
package com.mimera.core.data.source.remote

import com.mimera.core.data.entity.AuthApiResponse
import com.mimera.core.data.entity.Flow
import com.mimera.core.data.entity.GetResetMethodsResponse
import com.mimera.core.data.entity.LoginRequest
import com.mimera.core.data.entity.NewPasswordRequest
import com.mimera.core.data.entity.RegisterApiResponse
import com.mimera.core.data.entity.RegisterEmailRequest
import com.mimera.core.data.entity.RegisterFirebaseRequest
import com.mimera.core.data.entity.RegisterFirebaseRetryRequest
import com.mimera.core.data.entity.RegisterRequest
import com.mimera.core.data.entity.RegisterRetryRequest
import com.mimera.core.data.entity.ResetPasswordPhoneConfirmation
import com.mimera.core.data.entity.ResetPasswordRequest
import com.mimera.core.data.entity.ResetPasswordResponse
import com.mimera.core.data.entity.ResetPasswordRutRequest
import com.mimera.core.data.entity.SignConfirmationApiResponse
import com.mimera.core.data.entity.TokenRequest
import com.mimera.core.data.entity.TokenResponse
import com.mimera.core.data.entity.TryAuthorizeRequest
import com.mimera.core.data.entity.TryAuthorizeResponse
import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.network.AuthApi

import io.reactivex.rxjava3.core.Single

class AuthRemoteDataSource(
    private val authService: AuthApi
) : AuthDataSource {
    /**
     * Routing depends only on idToken. A null or empty idToken goes to the plain login endpoint,
     * and any other value goes to loginWithFirebase. The captcha is passed along in both cases.
     */
    override fun login(loginRequest: LoginRequest, captcha: String?): Single<AuthApiResponse> =
        if (loginRequest.idToken.isNullOrEmpty()) {
            authService.login(loginRequest, captcha)
        } else {
            authService.loginWithFirebase(loginRequest, captcha)
        }

    override fun tryAuthorize(
        tryAuthorizeRequest: TryAuthorizeRequest,
        captcha: String?
    ): Single<TryAuthorizeResponse> =
        authService.tryAuthorize(tryAuthorizeRequest, captcha)
			// A response without a flow is treated as blocked
			.map {
				// copy keeps every other field of the response and its behavior. For example, a
				// null flowId becomes Flow.BLOCKED, while a non-null flowId is returned untouched.
				if (it.behavior.flowId == null) {
					it.copy(behavior = it.behavior.copy(flowId = Flow.BLOCKED))
				} else it
			}

    override fun register(registerRequest: RegisterRequest, captcha: String?): Single<RegisterApiResponse> =
        authService.register(registerRequest, captcha)

    override fun registerRetry(request: RegisterRetryRequest, captcha: String?): Single<ResetPasswordResponse> =
        authService.registerRetry(request, captcha)

    override fun registerFirebase(
        request: RegisterFirebaseRequest, captcha: String?
    ): Single<RegisterApiResponse> =
        authService.registerFirebase(request, captcha)

    override fun registerEmail(request: RegisterEmailRequest, captcha: String?): Single<Unit> =
        authService.registerEmail(request, captcha)

    override fun registerEmailRetry(request: RegisterRetryRequest, captcha: String?): Single<ResetPasswordResponse> =
        authService.registerEmailRetry(request, captcha)

    /**
     * This retry takes no captcha, so captcha is always sent as null.
     */
    override fun registerFirebaseRetry(request: RegisterFirebaseRetryRequest): Single<ResetPasswordResponse> =
        authService.registerFirebaseRetry(
            request = request,
            captcha = null
        )

    override fun registerConfirm(
        registerConfirmRequest: ResetPasswordPhoneConfirmation,
        captcha: String?,
        pendingId: String
    ): Single<Unit> =
		Single.fromCallable {
			// The call starts only on subscribe. blockingAwait then waits on the subscribing
			// thread for the API to complete and rethrows any error, so the Single emits Unit on
			// success or fails with that error.
			authService.registerConfirm(registerConfirmRequest, captcha, pendingId)
				.blockingAwait()
		}

    override fun resetPasswordRut(
        resetPasswordRutRequest: ResetPasswordRutRequest,
        captcha: String?
    ): Single<SignConfirmationApiResponse> =
        authService.resetPasswordRut(resetPasswordRutRequest, captcha)

    override fun resetPasswordEmail(
        resetPasswordEmailRequest: ResetPasswordRequest,
        captcha: String?
    ): Single<ResetPasswordResponse> =
        authService.resetPasswordEmail(resetPasswordEmailRequest, captcha)

    override fun resetPasswordPhone(
        resetPasswordPhoneRequest: ResetPasswordRequest,
        captcha: String?
    ): Single<ResetPasswordResponse> =
        authService.resetPasswordPhone(resetPasswordPhoneRequest, captcha)

    /**
     * Forwards to the API's resetPasswordConfirmation, which yields a full AuthApiResponse.
     */
    override fun resetPasswordPhoneConfirmation(
        resetPasswordPhoneConfirmation: ResetPasswordPhoneConfirmation,
        captcha: String?
    ): Single<AuthApiResponse> =
        authService.resetPasswordConfirmation(resetPasswordPhoneConfirmation, captcha)

    /**
     * signConfirmation goes as a separate argument beside the request, and no captcha is sent.
     */
    override fun newPassword(
        signConfirmation: String,
        newPasswordRequest: NewPasswordRequest
    ): Single<AuthApiResponse> =
        authService.newPassword(signConfirmation, newPasswordRequest)

    /**
     * Forwards to the API's resetPassword call under a different name, passing the request and
     * captcha unchanged.
     */
    override fun getResetPasswordMethods(
        resetPasswordRequest: ResetPasswordRequest,
        captcha: String?
    ): Single<GetResetMethodsResponse> =
        authService.resetPassword(resetPasswordRequest, captcha)

    /**
     * Token requests carry no captcha.
     */
    override fun getToken(tokenRequest: TokenRequest): Single<TokenResponse> =
        authService.getToken(tokenRequest)
}
