/*
 * Builds the branch repository around one BranchDataSource. The qualifier name is taken as a
 * constructor argument, so the module that registers this definition picks which named binding the
 * repository wraps.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.BranchDataSource
import com.mimera.unimarc.home.data.source.BranchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class BranchRepositoryDefinition(
    private val branchRemote: String
) : Function2<Scope, DefinitionParameters, BranchDataSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BranchDataSource {
        return BranchRepository(
            scope.get(qualifier = named(branchRemote))
        )
    }
}
