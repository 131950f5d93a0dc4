/*
 * Creates the branch search presenter from a caller-supplied view and four helpers resolved from
 * the scope: the place prediction and place detail use cases, the branches use case and a position
 * helper.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.domain.GetPlaceDetailsUseCase
import com.mimera.core.domain.GetPlacePredictionsUseCase
import com.mimera.core.util.PositionHelper
import com.mimera.unimarc.home.branch.search.SearchContract
import com.mimera.unimarc.home.branch.search.SearchPresenter
import com.mimera.unimarc.home.domain.GetBranchesUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object SearchPresenterFactory : (Scope, DefinitionParameters) -> SearchContract.Presenter {
    /**
     * The argument order follows the presenter's constructor: the view first, then the two place
     * use cases, then the branches use case and the position helper. Only the view comes from the
     * parameters.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) = SearchPresenter(
        parameters.elementAt(0, SearchContract.View::class),
        factory.get<GetPlacePredictionsUseCase>(),
        factory.get<GetPlaceDetailsUseCase>(),
        factory.get<GetBranchesUseCase>(),
        factory.get<PositionHelper>()
    )
}
