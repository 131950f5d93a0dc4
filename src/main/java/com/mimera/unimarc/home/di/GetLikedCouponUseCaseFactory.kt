/*
 * Builds a GetLikedCouponUseCase for Koin over the scope's unqualified CouponDataSource;
 * definition parameters are ignored and a missing binding fails resolution.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.domain.GetLikedCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLikedCouponUseCaseFactory : (Scope, DefinitionParameters) -> GetLikedCouponUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLikedCouponUseCase =
        GetLikedCouponUseCase(
            scope.get<CouponDataSource>()
        )
}
