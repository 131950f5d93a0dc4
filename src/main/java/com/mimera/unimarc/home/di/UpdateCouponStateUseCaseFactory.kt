/*
 * Supplies UpdateCouponStateUseCase to Koin by resolving the CouponDataSource from the scope. The
 * definition parameters are never read, so callers pass nothing.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.domain.UpdateCouponStateUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object UpdateCouponStateUseCaseFactory : (Scope, DefinitionParameters) -> UpdateCouponStateUseCase {
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        UpdateCouponStateUseCase(factory.get<CouponDataSource>(), )
}
