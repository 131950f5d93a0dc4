/*
 * Builds a LikeCouponUseCase for Koin around the scope's unqualified CouponDataSource; definition
 * parameters are not read.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.domain.LikeCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LikeCouponUseCaseFactory : (Scope, DefinitionParameters) -> LikeCouponUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LikeCouponUseCase =
        LikeCouponUseCase(
            scope.get<CouponDataSource>()
        )
}
