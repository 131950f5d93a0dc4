/*
 * Builds a GetCustomCouponUseCase for Koin over the unqualified CouponDataSource in the scope;
 * nothing is taken from the definition parameters.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.domain.GetCustomCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCustomCouponUseCaseFactory : (Scope, DefinitionParameters) -> GetCustomCouponUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCustomCouponUseCase {
        return GetCustomCouponUseCase(
            scope.get<CouponDataSource>()
        )
    }
}
