/*
 * Creates the catalog presenter from a view supplied at injection time plus one dependency
 * resolved from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.catalog.CatalogContract
import com.mimera.unimarc.home.catalog.CatalogPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CatalogPresenterDefinition : Function2<Scope, DefinitionParameters, CatalogContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CatalogContract.Presenter {
        // The view is destructured from the first definition parameter, so callers must pass it
        // when they request the presenter.
        val (view: CatalogContract.View) = parameters

        return CatalogPresenter(
            view,
            scope.get()
        )
    }
}
