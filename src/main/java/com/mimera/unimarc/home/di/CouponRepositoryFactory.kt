/*
 * Builds a CouponRepository for Koin from a remote and a local CouponDataSource, picked by
 * qualifier names given at construction, and HomePreferences.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.CouponRepository
import com.mimera.unimarc.home.util.HomePreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CouponRepositoryFactory(
    private val couponsRemote: String,
    private val couponsLocal: String
) : (Scope, DefinitionParameters) -> CouponDataSource {
    /**
     * Each name must match the qualifier its source was registered under; swapped names put each
     * source in the other's slot.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CouponDataSource =
        CouponRepository(
            scope.get<CouponDataSource>(named(couponsRemote)),
            scope.get<CouponDataSource>(named(couponsLocal)),
            scope.get<HomePreferences>()
        )
}
