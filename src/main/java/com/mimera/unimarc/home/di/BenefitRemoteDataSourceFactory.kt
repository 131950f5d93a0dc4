/*
 * Builds the benefit data source for Koin by wrapping the CDAClient resolved from the scope, so a
 * request for BenefitDataSource yields this remote implementation; no definition parameters are
 * read.
 */
package com.mimera.unimarc.home.di

import com.contentful.java.cda.CDAClient
import com.mimera.unimarc.home.data.source.BenefitDataSource
import com.mimera.unimarc.home.data.source.remote.BenefitRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object BenefitRemoteDataSourceFactory : (Scope, DefinitionParameters) -> BenefitDataSource {
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        BenefitRemoteDataSource(factory.get<CDAClient>(), )
}
