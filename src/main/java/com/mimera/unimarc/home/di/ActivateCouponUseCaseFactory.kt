/*
 * Builds an ActivateCouponUseCase for Koin from the scope's CouponDataSource and AnalyticsTracker,
 * ignoring definition parameters.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.domain.ActivateCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivateCouponUseCaseFactory : (Scope, DefinitionParameters) -> ActivateCouponUseCase {
    /**
     * Both lookups are unqualified and fail at resolution if the scope lacks a matching
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivateCouponUseCase =
        ActivateCouponUseCase(
            scope.get<CouponDataSource>(),
            scope.get<AnalyticsTracker>()
        )
}
