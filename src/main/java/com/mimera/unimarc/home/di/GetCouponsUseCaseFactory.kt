/*
 * Builds a GetCouponsUseCase for Koin from two scope lookups, the unqualified CouponDataSource and
 * the CouponsAssetLabelDataSource; definition parameters are not read.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCouponsUseCaseFactory : (Scope, DefinitionParameters) -> GetCouponsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCouponsUseCase {
        // If either lookup fails, the use case is not created.
        return GetCouponsUseCase(
            scope.get<CouponDataSource>(),
            scope.get<CouponsAssetLabelDataSource>()
        )
    }
}
