/*
 * Creates the Tos presenter from three values the caller supplies plus one dependency resolved
 * from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.util.tos.TosContract
import com.mimera.core.util.tos.TosPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TosPresenterDefinition : Function2<Scope, DefinitionParameters, TosContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TosContract.Presenter {
        // Parameters are positional: the view, the name String, then the Boolean flag. Passing
        // them in any other order breaks this typed destructuring.
        val (view: TosContract.View, contentfulName: String, isContentfulRemote: Boolean) = parameters
        return TosPresenter(
            view,
            contentfulName,
            isContentfulRemote,
            scope.get()
        )
    }
}
