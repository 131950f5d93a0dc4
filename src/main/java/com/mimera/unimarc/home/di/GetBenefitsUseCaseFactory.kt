/*
 * Supplies GetBenefitsUseCase to Koin, backed by whichever BenefitDataSource the scope holds, such
 * as the remote source built by BenefitRemoteDataSourceFactory; parameters are ignored.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.benefitsclub.domain.GetBenefitsUseCase
import com.mimera.unimarc.home.data.source.BenefitDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object GetBenefitsUseCaseFactory : (Scope, DefinitionParameters) -> GetBenefitsUseCase {
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        GetBenefitsUseCase(factory.get<BenefitDataSource>(), )
}
