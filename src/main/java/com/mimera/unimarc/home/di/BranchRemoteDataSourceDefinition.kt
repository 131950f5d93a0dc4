/*
 * Builds the remote branch data source and exposes it only through the BranchDataSource interface,
 * resolving its one constructor argument from the Koin scope by the parameter's inferred type.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.BranchDataSource
import com.mimera.unimarc.home.data.source.remote.BranchRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BranchRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, BranchDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BranchDataSource {
        return BranchRemoteDataSource(
            scope.get()
        )
    }
}
