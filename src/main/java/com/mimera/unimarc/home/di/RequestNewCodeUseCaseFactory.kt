/*
 * Builds a RequestNewCodeUseCase backed by the scope's UserDataSource. It ignores the definition
 * parameters.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.unimarc.home.myInfo.entrypin.domain.RequestNewCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RequestNewCodeUseCaseFactory : (Scope, DefinitionParameters) -> RequestNewCodeUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestNewCodeUseCase {
        return RequestNewCodeUseCase(scope.get<UserDataSource>())
    }

}
