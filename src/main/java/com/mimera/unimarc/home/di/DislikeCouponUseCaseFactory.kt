/*
 * Builds a DislikeCouponUseCase for Koin around the scope's unqualified CouponDataSource binding;
 * definition parameters are ignored and a missing binding fails resolution.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.domain.DislikeCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DislikeCouponUseCaseFactory : (Scope, DefinitionParameters) -> DislikeCouponUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DislikeCouponUseCase =
        DislikeCouponUseCase(
            scope.get<CouponDataSource>()
        )
}
