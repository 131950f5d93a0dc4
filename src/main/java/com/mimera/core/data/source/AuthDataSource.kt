/*
 * Declares the authentication calls for login, registration, password reset and token retrieval,
 * each returning an RxJava Single that emits one response or an error. AuthRepository implements
 * this interface and also wraps another implementation, so a maintainer who changes a signature
 * here must update both sides. Most calls take a nullable captcha or recaptcha token. Only
 * registerFirebaseRetry, newPassword and getToken take none.
 */
package com.mimera.core.data.source

import com.mimera.core.data.entity.AuthApiResponse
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

import io.reactivex.rxjava3.core.Single

interface AuthDataSource {
    /**
     * Both the request and the nullable captcha are handed to the implementation; this interface
     * sets no rule for when captcha is null.
     */
    fun login(loginRequest: LoginRequest, captcha: String?): Single<AuthApiResponse>
    fun tryAuthorize(body: TryAuthorizeRequest, recaptchaToken: String?): Single<TryAuthorizeResponse>
    fun register(body: RegisterRequest, recaptchaToken: String?): Single<RegisterApiResponse>
    /**
     * Retry calls reuse ResetPasswordResponse as their result type, not a register-specific one.
     */
    fun registerRetry(request: RegisterRetryRequest, captcha: String?): Single<ResetPasswordResponse>
    fun registerFirebase (body: RegisterFirebaseRequest, recaptchaToken: String?): Single<RegisterApiResponse>
    /**
     * Emits Unit on success, so callers learn only whether the call completed or failed.
     */
    fun registerEmail(request: RegisterEmailRequest, captcha: String?): Single<Unit>
    fun registerEmailRetry(request: RegisterRetryRequest, captcha: String?): Single<ResetPasswordResponse>
    fun registerFirebaseRetry (request: RegisterFirebaseRetryRequest): Single<ResetPasswordResponse>
    /**
     * Takes a third argument, pendingId, beside the captcha. Its meaning is left to the
     * implementation.
     */
    fun registerConfirm(registerConfirmRequest: ResetPasswordPhoneConfirmation, captcha: String?, pendingId: String): Single<Unit>
    fun resetPasswordEmail(body: ResetPasswordRequest, recaptchaToken: String?): Single<ResetPasswordResponse>
    /**
     * Unlike the email and phone variants, this one returns a SignConfirmationApiResponse.
     */
    fun resetPasswordRut(body: ResetPasswordRutRequest, recaptchaToken: String?): Single<SignConfirmationApiResponse>
    fun resetPasswordPhone(body: ResetPasswordRequest, recaptchaToken: String?): Single<ResetPasswordResponse>
    fun resetPasswordPhoneConfirmation(resetPasswordPhoneConfirmation: ResetPasswordPhoneConfirmation, captcha: String?): Single<AuthApiResponse>
    /**
     * Takes a signConfirmation string instead of a captcha and emits an AuthApiResponse, the same
     * type login returns.
     */
    fun newPassword(signConfirmation: String, newPasswordRequest: NewPasswordRequest): Single<AuthApiResponse>
    fun getResetPasswordMethods(resetPasswordRequest: ResetPasswordRequest, captcha: String?): Single<GetResetMethodsResponse>
    /**
     * Takes no captcha and emits a TokenResponse.
     */
    fun getToken(tokenRequest: TokenRequest): Single<TokenResponse>
}
