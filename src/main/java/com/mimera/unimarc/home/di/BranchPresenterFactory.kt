/*
 * Builds the branch screen presenter for Koin, pairing a View handed in by the caller with a
 * GetBranchesUseCase resolved from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.branch.BranchContract
import com.mimera.unimarc.home.branch.BranchPresenter
import com.mimera.unimarc.home.domain.GetBranchesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BranchPresenterFactory : (Scope, DefinitionParameters) -> BranchContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BranchContract.Presenter {
        // Definition parameter 0 must be the BranchContract.View; if it is absent or of another
        // type, the lookup fails.
        return BranchPresenter(
            parameters.elementAt<BranchContract.View>(0, BranchContract.View::class),
            scope.get<GetBranchesUseCase>(),
        )
    }
}
