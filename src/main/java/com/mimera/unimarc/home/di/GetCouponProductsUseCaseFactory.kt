/*
 * Creates the coupon products use case for Koin from the scope's CouponDataSource. Definition
 * parameters are ignored, so callers pass none.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.domain.GetCouponProductsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCouponProductsUseCaseFactory : (Scope, DefinitionParameters) -> GetCouponProductsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetCouponProductsUseCase = GetCouponProductsUseCase(
            scope.get<CouponDataSource>())
}
