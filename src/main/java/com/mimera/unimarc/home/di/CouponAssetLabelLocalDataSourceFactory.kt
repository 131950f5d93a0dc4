/*
 * Creates the local CouponsAssetLabelDataSource, a CouponAssetLabelLocalDataSource backed by the
 * scope's HomePreferences. It returns the same interface type that the remote and repository
 * factories produce, and it ignores the definition parameters.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import com.mimera.unimarc.home.data.source.local.CouponAssetLabelLocalDataSource
import com.mimera.unimarc.home.util.HomePreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CouponAssetLabelLocalDataSourceFactory : (Scope, DefinitionParameters) -> CouponsAssetLabelDataSource {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CouponsAssetLabelDataSource {
        return CouponAssetLabelLocalDataSource(
            scope.get<HomePreferences>(),
        )
    }
}
