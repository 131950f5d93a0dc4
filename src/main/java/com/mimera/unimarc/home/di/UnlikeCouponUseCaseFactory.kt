/*
 * Builds an UnlikeCouponUseCase for Koin around the scope's unqualified CouponDataSource binding;
 * definition parameters are not read.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.domain.UnlikeCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnlikeCouponUseCaseFactory : (Scope, DefinitionParameters) -> UnlikeCouponUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnlikeCouponUseCase =
        UnlikeCouponUseCase(
            scope.get<CouponDataSource>()
        )
}
