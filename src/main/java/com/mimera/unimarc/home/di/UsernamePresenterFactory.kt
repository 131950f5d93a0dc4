/*
 * Koin definition function for the username presenter. It combines the view passed at request time
 * with three dependencies resolved from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.myInfo.username.UsernameContract
import com.mimera.unimarc.home.myInfo.username.UsernamePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UsernamePresenterFactory : (Scope, DefinitionParameters) -> UsernameContract.Presenter {
	override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UsernameContract.Presenter {
		// The first definition parameter is taken as the view, so callers must supply it when
		// requesting the presenter.
		val (view: UsernameContract.View) = parametersHolder
		return UsernamePresenter(
			view,
			scope.get(),
			scope.get(),
			scope.get()
		)
	}
}
