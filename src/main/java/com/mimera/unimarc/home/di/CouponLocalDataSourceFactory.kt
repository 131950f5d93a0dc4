/*
 * Builds the local CouponDataSource for Koin from the scope's HomePreferences, exposing it only
 * through the CouponDataSource interface; definition parameters are unused.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.local.CouponLocalDataSource
import com.mimera.unimarc.home.util.HomePreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponLocalDataSourceFactory : (Scope, DefinitionParameters) -> CouponDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CouponDataSource =
        CouponLocalDataSource(
            scope.get<HomePreferences>()
        )
}
