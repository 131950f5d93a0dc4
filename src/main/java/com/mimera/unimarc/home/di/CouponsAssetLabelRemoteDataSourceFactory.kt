/*
 * Creates the remote CouponsAssetLabelDataSource by pairing the scope's Contentful CDAClient with
 * a CDADocumentProcessor. It ignores the definition parameters.
 */
package com.mimera.unimarc.home.di

import com.contentful.java.cda.CDAClient
import com.mimera.core.util.CDADocumentProcessor
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import com.mimera.unimarc.home.data.source.remote.CouponsAssetLabelRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CouponsAssetLabelRemoteDataSourceFactory : (Scope, DefinitionParameters) -> CouponsAssetLabelDataSource {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CouponsAssetLabelDataSource {
        // Both dependencies must already be bound in the container. The result is typed as the
        // shared interface, which lets CouponAssetLabelRepositoryFactory fetch it by qualifier.
        return CouponsAssetLabelRemoteDataSource(
            scope.get<CDAClient>(),
            scope.get<CDADocumentProcessor>()
        )
    }
}
