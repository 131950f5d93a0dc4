/*
 * Builds the remote CouponDataSource for Koin by combining a Contentful CDAClient and a
 * TemporaryCouponApi, both resolved from the scope; definition parameters are ignored.
 */
package com.mimera.unimarc.home.di

import com.contentful.java.cda.CDAClient
import com.mimera.core.network.TemporaryCouponApi
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.remote.CouponRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponRemoteDataSourceFactory : (Scope, DefinitionParameters) -> CouponDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CouponDataSource {
        // Each call creates a new instance; whether it is shared depends on how the definition is
        // registered.
        return CouponRemoteDataSource(
            scope.get<CDAClient>(),
            scope.get<TemporaryCouponApi>()
        )
    }
}
