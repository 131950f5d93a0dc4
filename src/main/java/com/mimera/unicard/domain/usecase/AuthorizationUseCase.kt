/*
 * Fetches a fresh UniCardAuthorization from the user data source and exposes it as an Observable
 * through the shared UseCase base; Params carries no values.
 */
package com.mimera.unicard.domain.usecase

import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase

import io.reactivex.rxjava3.core.Observable

class AuthorizationUseCase(
    private val repository: UserDataSource
): UseCase<UniCardAuthorization, AuthorizationUseCase.Params>() {

    class Params

    override fun run(params: Params): Observable<UniCardAuthorization> =
        repository.getUniCardAuthorization().toObservable()
}
