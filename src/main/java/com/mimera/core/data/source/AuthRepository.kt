/*
 * Decorates another AuthDataSource: every call is forwarded to remote, and the emitted response is
 * returned to the caller. Four calls also save tokens from a successful response into
 * UserPreferences. Login, phone reset confirmation and newPassword save the Cognito refresh,
 * access and id tokens, and getToken saves the app refresh and access tokens. The saves happen
 * inside map, so they finish before any subscriber sees the response. If a save throws, RxJava's
 * map turns the exception into an error for the subscriber. Errors from remote skip the saves and
 * pass through unchanged, as do all other calls.
 */
package com.mimera.core.data.source

import com.mimera.core.data.UserPreferences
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

/**
 * The remote source does the actual work. userPreferences receives the tokens from the four calls
 * that store them.
 */
class AuthRepository (
    private val remote: AuthDataSource,
    private val userPreferences: UserPreferences
) : AuthDataSource {
    /**
     * The three Cognito tokens are saved in the order refresh, access, id, and the response object
     * is returned as is.
     */
    override fun login(loginRequest: LoginRequest, captcha: String?): Single<AuthApiResponse> {
        return remote.login(loginRequest, captcha).map {
            userPreferences.saveCognitoRefreshToken(it.refreshToken)
            userPreferences.saveCognitoAccessToken(it.accessToken)
            userPreferences.saveCognitoIdToken(it.idToken)
            it
        }
    }
    /**
     * Pass-through: nothing is stored, even on success.
     */
    override fun tryAuthorize(tryAuthorizeRequest: TryAuthorizeRequest, captcha: String?): Single<TryAuthorizeResponse> {
        return  remote.tryAuthorize(tryAuthorizeRequest, captcha)
    }
    override fun register (registerRequest: RegisterRequest, captcha: String?): Single<RegisterApiResponse> {
        return  remote.register(registerRequest, captcha)
    }
    override fun registerRetry(request: RegisterRetryRequest, captcha: String?): Single<ResetPasswordResponse>{
        return remote.registerRetry(request, captcha)
    }
    override fun registerFirebase(request: RegisterFirebaseRequest, captcha: String?): Single<RegisterApiResponse>{
        return remote.registerFirebase(request, captcha)
    }
    override fun registerEmail(request: RegisterEmailRequest, captcha: String?): Single<Unit>{
        return remote.registerEmail(request, captcha)
    }
    override fun registerEmailRetry(request: RegisterRetryRequest, captcha: String?): Single<ResetPasswordResponse>{
        return remote.registerEmailRetry(request, captcha)
    }
    /**
     * No captcha parameter exists here, so the request is forwarded alone.
     */
    override fun registerFirebaseRetry (request: RegisterFirebaseRetryRequest): Single<ResetPasswordResponse>{
        return remote.registerFirebaseRetry(request)
    }
    /**
     * pendingId is forwarded unchanged beside the request and captcha.
     */
    override fun registerConfirm(registerConfirmRequest: ResetPasswordPhoneConfirmation, captcha: String?, pendingId: String): Single<Unit>{
        return remote.registerConfirm(registerConfirmRequest, captcha, pendingId)
    }
    override fun resetPasswordEmail (resetPasswordEmailRequest: ResetPasswordRequest, captcha: String?): Single<ResetPasswordResponse>{
        return remote.resetPasswordEmail(resetPasswordEmailRequest, captcha)
    }
    override fun resetPasswordRut (resetPasswordRutRequest: ResetPasswordRutRequest, captcha: String?): Single<SignConfirmationApiResponse>{
        return remote.resetPasswordRut(resetPasswordRutRequest, captcha)
    }
    override fun resetPasswordPhone (resetPasswordPhoneRequest: ResetPasswordRequest, captcha: String?): Single<ResetPasswordResponse>{
        return remote.resetPasswordPhone(resetPasswordPhoneRequest, captcha)
    }
    /**
     * Saves the Cognito tokens the same way login does, so a successful phone confirmation leaves
     * the user with stored credentials.
     */
    override fun resetPasswordPhoneConfirmation (resetPasswordPhoneConfirmation: ResetPasswordPhoneConfirmation, captcha: String?): Single<AuthApiResponse>{
        return remote.resetPasswordPhoneConfirmation(resetPasswordPhoneConfirmation, captcha).map {
            userPreferences.saveCognitoRefreshToken(it.refreshToken)
            userPreferences.saveCognitoAccessToken(it.accessToken)
            userPreferences.saveCognitoIdToken(it.idToken)
            it
        }
    }
    /**
     * Like login, this replaces the stored Cognito tokens with those from the response.
     */
    override fun newPassword (signConfirmation: String, newPasswordRequest: NewPasswordRequest): Single<AuthApiResponse>{
        return remote.newPassword(signConfirmation, newPasswordRequest).map {
            userPreferences.saveCognitoRefreshToken(it.refreshToken)
            userPreferences.saveCognitoAccessToken(it.accessToken)
            userPreferences.saveCognitoIdToken(it.idToken)
            it
        }
    }

    override fun getResetPasswordMethods (resetPasswordRequest: ResetPasswordRequest, captcha: String?): Single<GetResetMethodsResponse> {
        return remote.getResetPasswordMethods(resetPasswordRequest, captcha)
    }
    /**
     * Stores only the app refresh and access tokens, separate from the Cognito ones. No id token
     * is saved here.
     */
    override fun getToken(tokenRequest: TokenRequest): Single<TokenResponse> {
        return remote.getToken(tokenRequest).map {
            userPreferences.saveAppRefreshToken(it.refreshToken)
            userPreferences.saveAppAccessToken(it.accessToken)
            it
        }
    }
}
