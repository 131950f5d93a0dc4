/*
 * Sends a UniCard validation for one authorization id through the user data source and adapts the
 * result to an Observable of Unit, the shape UseCase expects.
 */
package com.mimera.unicard.enterPin.domain.usecase

import com.mimera.core.data.entity.UniCardValidation
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class ValidationUseCase(private val repository: UserDataSource) : UseCase<Unit, ValidationUseCase.Params>() {
    override fun run(params: Params): Observable<Unit> = repository
        .validateAuthorization(params.authorizeId, params.uniCardValidation)
        .toObservable()

    class Params(val authorizeId: String, val uniCardValidation: UniCardValidation)
}
