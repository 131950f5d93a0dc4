/*
 * Creates the branch list presenter from three caller-supplied values plus the branches use case
 * resolved from the Koin scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.unimarc.home.branch.list.ListContract
import com.mimera.unimarc.home.branch.list.ListPresenter
import com.mimera.unimarc.home.domain.GetBranchesUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object ListPresenterFactory : (Scope, DefinitionParameters) -> ListContract.Presenter {
    /**
     * Callers must pass the view, position and position bounds at indices 0, 1 and 2. Unlike the
     * details presenter, no branch is passed here.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) = ListPresenter(
        parameters.elementAt(0, ListContract.View::class),
        parameters.elementAt(1, Position::class),
        parameters.elementAt(2, PositionBounds::class),
        factory.get<GetBranchesUseCase>()
    )
}
