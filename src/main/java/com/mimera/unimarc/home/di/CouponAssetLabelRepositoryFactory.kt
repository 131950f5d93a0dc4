/*
 * Builds a CouponAssetLabelRepository that combines two CouponsAssetLabelDataSource instances, one
 * remote and one local. Because the repository is returned as that same interface, the two sources
 * are told apart only by qualifier names.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CouponAssetLabelRepository
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * This is a class rather than an object, because it needs the two qualifier strings given at
 * construction to pick the right bindings.
 */
class CouponAssetLabelRepositoryFactory(
    private val labelsRemote: String,
    private val labelsLocal: String
) : (Scope, DefinitionParameters) -> CouponsAssetLabelDataSource {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CouponsAssetLabelDataSource {
        // The lookups go remote first, then local, matching the repository's constructor. If both
        // names are equal, both arguments resolve to the same definition.
        return CouponAssetLabelRepository(
            scope.get<CouponsAssetLabelDataSource>(named(labelsRemote)),
            scope.get<CouponsAssetLabelDataSource>(named(labelsLocal))
        )
    }
}
