package com.mimera.core.domain

import com.mimera.core.data.entity.TokenRequest
import com.mimera.core.data.entity.TokenResponse
import com.mimera.core.data.source.AuthDataSource
import io.reactivex.rxjava3.core.Observable

class GetTokenUseCase(
    private val authDataSource: AuthDataSource
) : UseCase<TokenResponse, GetTokenUseCase.Params>() {
    class Params(val idToken: String, val accessToken: String)

    /**
     * The arguments are positional. idToken fills idToken and accessToken fills accessToken,
     * matching the named call in LoginUseCase.
     */
    override fun run(params: Params): Observable<TokenResponse> = authDataSource.getToken(
        TokenRequest(
            "authorization_cognito",
            "CLIENT_ID_PLACEHOLDER",
            "CLIENT_SECRET_PLACEHOLDER",
            params.idToken,
            params.accessToken
        )
    ).toObservable()
}
