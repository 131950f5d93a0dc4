/*
 * Koin definition function that assembles the account-screen presenter from a view supplied by the
 * caller plus seven dependencies. Each dependency is looked up from the scope by the type the
 * constructor expects.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.myaccountfragment.MyAccountContract
import com.mimera.unimarc.home.myaccountfragment.MyAccountPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyAccountPresenterFactory : (Scope, DefinitionParameters) -> MyAccountContract.Presenter {
	override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MyAccountContract.Presenter {
		// The view comes from the parameters rather than the scope, so callers must supply it as
		// the first parameter.
		val (view: MyAccountContract.View) = parametersHolder
		return MyAccountPresenter(
			view,
				scope.get(),
				scope.get(),
				scope.get(),
				scope.get(),
				scope.get(),
				scope.get(),
				scope.get()
			)
	}
}
