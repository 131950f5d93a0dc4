/*
 * Exposes fetching the UniCard options as a use case: each run asks the auth data source for them
 * and returns the result as an Observable.
 */
package com.mimera.unicard.auth.domain.usecase

import com.mimera.core.data.entity.UnicardOptions
import com.mimera.core.domain.UseCase
import com.mimera.unicard.auth.data.source.AuthDataSource

import io.reactivex.rxjava3.core.Observable

class UniCardOptionsUseCase(private val repository: AuthDataSource) : UseCase<UnicardOptions, UniCardOptionsUseCase.Params>() {
    override fun run(params: Params): Observable<UnicardOptions> = repository.getUniCardOptions().toObservable()

    class Params
}
