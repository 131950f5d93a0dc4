/*
 * Builds a GetHomeItemsUseCase for Koin by resolving five data sources from the scope: home items,
 * coupons, coupon asset labels, accumulated offers and visits, the last from the savingvisits data
 * package.
 */
package com.mimera.unimarc.home.di

import cl.reign.unimarc.savingvisits.data.VisitsDataSource
import com.mimera.unimarc.home.data.source.AccumulateOffersDataSource
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import com.mimera.unimarc.home.data.source.HomeItemsDataSource
import com.mimera.unimarc.home.domain.GetHomeItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHomeItemsUseCaseFactory : (Scope, DefinitionParameters) -> GetHomeItemsUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHomeItemsUseCase {
        // All lookups are unqualified and run in argument order; the first missing definition
        // stops construction.
        return GetHomeItemsUseCase(
            scope.get<HomeItemsDataSource>(),
            scope.get<CouponDataSource>(),
            scope.get<CouponsAssetLabelDataSource>(),
            scope.get<AccumulateOffersDataSource>(),
            scope.get<VisitsDataSource>()
        )
    }
}
