/*
 * Creates the branch details presenter entirely from caller-supplied definition parameters.
 * Nothing is resolved from the Koin scope, so each injection site must pass all four values.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.unimarc.home.branch.details.DetailsContract
import com.mimera.unimarc.home.branch.details.DetailsPresenter
import com.mimera.unimarc.home.data.Branch

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object DetailsPresenterFactory : (Scope, DefinitionParameters) -> DetailsContract.Presenter {
    /**
     * The order is fixed: view, branch, position and position bounds at indices 0 to 3. Each
     * value's type must match the class named for its index.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) = DetailsPresenter(
        parameters.elementAt(0, DetailsContract.View::class),
        parameters.elementAt(1, Branch::class),
        parameters.elementAt(2, Position::class),
        parameters.elementAt(3, PositionBounds::class)
    )
}
